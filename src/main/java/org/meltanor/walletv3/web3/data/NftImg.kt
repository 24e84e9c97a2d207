package org.meltanor.walletv3.web3.data

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/** An NFT image: a link ([NftImgType.HTTP]) or SVG markup ([NftImgType.SVG]) in [value]. */
@Keep
@Serializable
data class NftImg(val type: NftImgType, val value: String)
