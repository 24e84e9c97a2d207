package app.token

/**
 * A transaction kind as the record API names it ("tx_type"); its text is that name, so filters
 * are written as "${TxType.SWAP}" and joined with '|'.
 */
enum class TxType(private val type: String) {
    TRANSFER("Transfer"),
    SWAP("Swap"),
    DEPOSIT("Deposit"),
    ECO_DEPOSIT("EcoDeposit"),
    WITHDRAW("Withdraw"),
    FAST_WITHDRAW("FastWithdraw"),
    ADD_LIQUIDITY("AddLiquidity"),
    REMOVE_LIQUIDITY("RemoveLiquidity"),
    NFT_DEPOSIT("NFTDeposit"),
    NFT_TRANSFER("NFTTransfer"),
    NFT_WITHDRAW("NFTWithdraw"),
    NFT_MINT("NFTMint"),
    NFT_APPROVE("NFTApprove"),
    NFT_EXCHANGE("NFTExchange");

    /**
     * Returns the API name, so templates and '|'-joined filters carry e.g. "FastWithdraw", never
     * "FAST_WITHDRAW".
     */
    override fun toString(): String = type
}
