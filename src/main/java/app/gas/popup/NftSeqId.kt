package app.gas.popup

import org.meltanor.walletv3.data.nft.NftL2Info

/** An NFT's seq id as the int that the Java NFT popups hand on (Java can't call a UInt getter). */
object NftSeqId {
    @JvmStatic
    fun of(info: NftL2Info): Int = info.seqId.toInt()
}
