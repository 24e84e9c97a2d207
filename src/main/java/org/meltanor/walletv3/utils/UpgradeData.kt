/*
 * Holds one upgrade notice as a serializable record; every field has a default, so keys missing
 * from the input decode to empty strings, zero or false.
 */
package org.meltanor.walletv3.utils

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class UpgradeData(
    val title: String = "",
    val content: String = "",
    val version: String = "", // 版本名称
    val code: Int = 0,
    val download: String = "", // 下载地址
    val open: Boolean = false,
    val force: Boolean = false, // 是否强制更新
)
