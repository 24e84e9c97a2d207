package app.transfer.ui

/**
 * What [TransferHostFragment] offers the token and NFT transfer pages it holds: which one shows,
 * and a switch to either.
 */
interface TransferPageSwitcher {
    /**
     * True while the NFT page is the one shown; false means the token page.
     */
    fun getNftShown(): Boolean

    fun showNftPage()

    fun showTokenPage()
}
