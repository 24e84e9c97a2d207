package app.nft.ui

import org.meltanor.walletv3.app.data.TransRecord

/**
 * One row of an NFT's records tab: its kind, time, "from → to", the price where the kind has one,
 * the record, and its place in the list (1 first, 2 in between, 3 last, 4 the only one).
 */
class NFTTabRecordItem(
    @JvmField val type: String,
    @JvmField val time: String,
    accounts: String,
    detailsInfo: String,
    @JvmField val record: TransRecord,
    flag: Int
) {
    /**
     * The constructor's accounts, detailsInfo and flag are exposed as fromTo, price and indexFlag.
     */
    @JvmField val fromTo = accounts
    @JvmField val price = detailsInfo
    @JvmField val indexFlag = flag
}
