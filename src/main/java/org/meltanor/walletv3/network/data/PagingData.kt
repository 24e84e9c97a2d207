/*
 * Pairs one page of items with its Pagination metadata.
 */
package org.meltanor.walletv3.network.data

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class PagingData<T>(
    val pagination: Pagination,
    val data: List<T>
)
