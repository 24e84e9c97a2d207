package app.transaction.component

import app.channel.utils.result.Result
import app.channel.utils.result.Result2

/**
 * Each alias is the same type under a second name, so either name refers to one class.
 */
typealias LiquidityToken = TxComponentAddLiquidity
typealias CancelTransactionRequest = TxComponentNFTApprove
typealias WalletAccount = TxComponentFastWithdraw

/**
 * The layer-2 methods suspend (a Kotlin interface, so that Kotlin callers can suspend on them); the
 * three layer-1 contract methods run synchronously and return a result directly.
 */
interface TxComponentExecutor {
    /**
     * Add and remove liquidity, swap, transfer and withdraw return Result2. Fast withdraw and the
     * NFT calls return Result.
     */
    suspend fun addLiquidity(request: TxComponentAddLiquidity): Result2<String>

    suspend fun approveNFT(request: TxComponentNFTApprove): Result<String>

    suspend fun fastWithdraw(request: TxComponentFastWithdraw): Result<String>

    suspend fun mintNFT(request: TxComponentNFTMint): Result<String>

    suspend fun removeLiquidity(request: TxComponentRemoveLiquidity): Result2<String>

    suspend fun exchangeNFT(request: TxComponentNFTExchange): Result<String>

    suspend fun swap(request: TxComponentSwap): Result2<String>

    suspend fun transfer(request: TxComponentTransfer): Result2<String>

    suspend fun transferNft(request: TxComponentTransferNft): Result<String>

    suspend fun withdraw(request: TxComponentWithdraw): Result2<String>

    suspend fun withdrawNft(request: TxComponentWithdrawNft): Result<String>

    /**
     * This L1 method returns a Result2 like transferL1, while depositNft returns the plain Result
     * type.
     */
    fun approve(request: AuthRequest): Result2<String>

    fun transferL1(request: TxComponentTransferL1): Result2<String>

    fun depositNft(request: TxComponentDepositNft): Result<String>
}
