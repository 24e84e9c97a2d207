/*
 * Turns wallet requests into submitted layer-2 transactions, and also makes three direct contract
 * calls. approve, transferL1 and depositNft go straight to Web3ServiceRepository with the
 * account's credentials and the caller's gas provider. Each of the other transaction methods runs
 * the same pipeline. First, ensureChangePubicKeyChanged fetches the account id and nonce and, when
 * needed, registers account.changedPubKeyHash. Next, amounts and fees are packed. The openWallet
 * object then signs intoDecimal forms of the packed values, while the findAccountStore signer
 * signs the transaction built from the packed strings. Both signatures travel together to a
 * WalletService submit call, whose data string becomes a success value; caught exceptions and
 * unsuccessful responses become failure values.
 */
package app.transaction.component

import app.channel.utils.result.Result
import app.channel.utils.result.Result2
import app.chain.Chain
import app.chain.Web3ServiceRepository
import app.callback.WalletService
import app.ui.liquidity.dataOrThrow as stateOrThrow
import app.errors.ServerException
import app.repository.AccountRepository
import app.util.bits.AmountFormatter
import kotlinx.coroutines.delay
import org.apache.commons.codec.binary.Base58
import org.web3j.crypto.Credentials
import org.web3j.tx.gas.ContractGasProvider
import org.web3j.utils.Numeric
import org.meltanor.walletv3.database.Account
import org.meltanor.walletv3.tx.data.EthSignature
import org.meltanor.walletv3.tx.data.L2AccountInfo
import org.meltanor.walletv3.tx.data.TxAddLiquidity
import org.meltanor.walletv3.tx.data.TxAddLiquidityData
import org.meltanor.walletv3.tx.data.TxChangePubKey
import org.meltanor.walletv3.tx.data.TxChangePubKeyData
import org.meltanor.walletv3.tx.data.TxNFTApprove
import org.meltanor.walletv3.tx.data.TxNFTApproveData
import org.meltanor.walletv3.tx.data.TxNFTExchange
import org.meltanor.walletv3.tx.data.TxNFTExchangeData
import org.meltanor.walletv3.tx.data.TxNftMint
import org.meltanor.walletv3.tx.data.TxNftMintData
import org.meltanor.walletv3.tx.data.TxNftTransfer
import org.meltanor.walletv3.tx.data.TxNftTransferData
import org.meltanor.walletv3.tx.data.TxNftWithdraw
import org.meltanor.walletv3.tx.data.TxNftWithdrawData
import org.meltanor.walletv3.tx.data.TxRemoveLiquidity
import org.meltanor.walletv3.tx.data.TxRemoveLiquidityData
import org.meltanor.walletv3.tx.data.TxSwap
import org.meltanor.walletv3.tx.data.TxSwapData
import org.meltanor.walletv3.tx.data.TxTransfer
import org.meltanor.walletv3.tx.data.TxTransferData
import org.meltanor.walletv3.tx.data.TxWithdraw
import org.meltanor.walletv3.tx.data.TxWithdrawData
import java.math.BigInteger
import java.util.LinkedList
import java.util.Locale

/**
 * Has no state of its own beyond the three injected collaborators. accountRepo supplies signing
 * objects looked up by the account's private key, web3ServiceRepo carries the contract calls, and
 * service handles account queries and transaction submits.
 */
class MeltaNorTxWalletImpl(
    private val accountRepo: AccountRepository,
    private val web3ServiceRepo: Web3ServiceRepository,
    private val service: WalletService,
) : TxComponentExecutor {
    /**
     * Sends a contract call, not a layer-2 transaction. The request's toAddress becomes the
     * contract address and the token's address fills the approve slot; amount and gas provider
     * pass through unchanged. There is no try here, so anything the repository throws reaches the
     * caller, and its Result2 is returned as is.
     */
    override fun approve(request: AuthRequest): Result2<String> {
        val chain = Chain.fromChainId(request.account.chainId)
        return web3ServiceRepo.sendContractCall(
            chain = chain,
            credentials = request.account.credentials,
            contractAddress = request.toAddress,
            approve = request.token.address,
            amount = request.amount,
            gasProvider = request.gasProvider,
        )
    }

    /**
     * Builds, double-signs and submits an add-liquidity transaction for tokenA and tokenB into the
     * pool at lpToken.address. The desired and minimum amounts for both tokens, and the fee, are
     * each packed once. The packed values go into the transaction as strings, while intoDecimal of
     * the same packed values goes to the wallet signature, so both signatures cover identical
     * quantities.
     */
    override suspend fun addLiquidity(request: LiquidityToken): Result2<String> {
        return try {
            val account = request.account
            // Must run before anything is signed: it may submit a key change and wait for it, and
            // the id and nonce it returns are what both signatures commit to. Anything
            // stateOrThrow throws lands in the catch below as Result2.Failure.
            val accountInfo = ensureChangePubicKeyChanged(account).stateOrThrow()
            // Both signing objects come from the same private key. The wallet produces the type
            // and value later wrapped as EthSignature, and the signer signs the transaction object
            // itself.
            val wallet = accountRepo.openWallet(account.privateKey)
            val signer = accountRepo.findAccountStore(account.privateKey)
            val chain = Chain.fromChainId(account.chainId)
            // chainId here is chain.info.id, used in both signatures and in the transaction, while
            // the submit call below passes account.chainId.
            val chainId = chain.info.id

            // Packing comes before intoDecimal, so the signed decimal is derived from the packed
            // value rather than the raw request amount; whatever packing changes shows up
            // identically in both signatures.
            val amountA = AmountFormatter.packAmount(request.amountA)
            val decodeAmountA = request.tokenA.intoDecimal(amountA)
            val minAmountA = AmountFormatter.packAmount(request.amountAMin)
            val decodeMinAmountA = request.tokenA.intoDecimal(minAmountA)

            val amountB = AmountFormatter.packAmount(request.amountB)
            val decodeAmountB = request.tokenB.intoDecimal(amountB)
            val minAmountB = AmountFormatter.packAmount(request.amountBMin)
            val decodeMinAmountB = request.tokenB.intoDecimal(minAmountB)

            // Fees use packFee instead of packAmount and are converted with the fee token's own
            // intoDecimal, not with either pool token's.
            val fee = AmountFormatter.packFee(request.fee)
            val decodeFee = request.feeToken.intoDecimal(fee)
            val signature = wallet.signAddLiquidity(
                accountId = accountInfo.id,
                nonce = accountInfo.nonce,
                chainId = chainId,
                tokenA = request.tokenA.symbol,
                tokenB = request.tokenB.symbol,
                lpToken = request.lpToken.symbol,
                pair = request.lpToken.address.lowercase(Locale.getDefault()),
                amountDesiredA = decodeAmountA,
                amountDesiredB = decodeAmountB,
                amountAMin = decodeMinAmountA,
                amountBMin = decodeMinAmountB,
                feeToken = request.feeToken.symbol,
                fee = decodeFee,
            )
            // The pair address is lowercased with the default locale here and in the signature
            // above, so both carry the same text; from is lowercased the same way.
            val tx = TxAddLiquidity(
                type = "AddLiquidity",
                accountId = accountInfo.id,
                from = request.account.address.lowercase(Locale.getDefault()),
                to = request.lpToken.address.lowercase(Locale.getDefault()),
                tokenA = request.tokenA.id.toInt(),
                tokenB = request.tokenB.id.toInt(),
                tokenLiquidity = request.lpToken.id.toInt(),
                amountADesired = amountA.toString(),
                amountBDesired = amountB.toString(),
                amountAMin = minAmountA.toString(),
                amountBMin = minAmountB.toString(),
                fee = fee.toString(),
                feeToken = request.feeToken.id.toInt(),
                chainId = chainId.toInt(),
                nonce = accountInfo.nonce
            ).run {
                // run makes the unsigned TxAddLiquidity the receiver, so tx is whatever
                // signAddLiquidity returns, and that value is what gets submitted.
                signer.signAddLiquidity(this)
            }

            // apiVersion is read from the account's own chain, not from the Chain resolved above.
            val response = service.submitAddLiquidity(
                account.chain.apiVersion,
                account.chainId,
                TxAddLiquidityData(tx, EthSignature(signature.type, signature.signature))
            )
            val data = response.data
            // Success needs both a true success flag and non-null data; a success flag with null
            // data still counts as a failure.
            if (response.success && data != null) {
                return Result2.Success<String>(data)
            } else {
                // error throws IllegalStateException with the server's message or a fixed
                // fallback, and the catch below turns it into Result2.Failure, so server
                // rejections reach the caller as a value.
                error(response.error?.message ?: "tx unknown error.")
            }
        } catch (e: Exception) {
            Result2.Failure(e)
        }
    }

    /**
     * Moves tokens through the token's contract: token.address is the contract and toAddress the
     * recipient. Like approve, it has no try, so repository exceptions propagate to the caller.
     */
    override fun transferL1(request: TxComponentTransferL1): Result2<String> {
        val chain = Chain.fromChainId(request.account.chainId)
        return web3ServiceRepo.sendContractTransaction(
            chain = chain,
            credentials = request.account.credentials,
            contractAddress = request.token.address,
            to = request.toAddress,
            amount = request.amount,
            gasProvider = request.gasProvider,
        )
    }

    /**
     * Swaps amountIn of tokenIn through the pool at pairAddress for at least amountOutMin of
     * tokenOut. Each side is converted by its own token's intoDecimal, and the fee by feeToken's.
     * The wallet signature comes from signTrade and the transaction from signSwap, and both carry
     * the same lowercased pair.
     */
    override suspend fun swap(request: TxComponentSwap): Result2<String> {
        return try {
            val account = request.account
            val accountInfo = ensureChangePubicKeyChanged(account).stateOrThrow()
            val wallet = accountRepo.openWallet(account.privateKey)
            val signer = accountRepo.findAccountStore(account.privateKey)
            val chain = Chain.fromChainId(account.chainId)
            val chainId = chain.info.id

            val amountIn = AmountFormatter.packAmount(request.amountIn)
            val amountInDecode = request.tokenIn.intoDecimal(amountIn)
            // amountOut holds the packed minimum output, and the transaction sends it as
            // amountOutMin.
            val amountOut = AmountFormatter.packAmount(request.amountOutMin)
            val amountOutDecode = request.tokenOut.intoDecimal(amountOut)

            val fee = AmountFormatter.packFee(request.fee)
            val feeDecode = request.feeToken.intoDecimal(fee)
            val signature = wallet.signTrade(
                accountId = accountInfo.id,
                nonce = accountInfo.nonce,
                chainId = chainId,
                pair = request.pairAddress.lowercase(Locale.getDefault()),
                amountIn = amountInDecode,
                amountOutMin = amountOutDecode,
                tokenIn = request.tokenIn.symbol,
                tokenOut = request.tokenOut.symbol,
                feeToken = request.feeToken.symbol,
                fee = feeDecode,
            )
            // from is the numeric account id taken from accountInfo, while fromAddress is the
            // lowercased address.
            val tx = TxSwap(
                txType = "Swap",
                from = accountInfo.id,
                fromAddress = request.account.address.lowercase(Locale.getDefault()),
                pair = request.pairAddress.lowercase(Locale.getDefault()),
                tokenIn = request.tokenIn.id.toInt(),
                tokenOut = request.tokenOut.id.toInt(),
                amountIn = amountIn.toString(),
                amountOutMin = amountOut.toString(),
                fee = fee.toString(),
                feeToken = request.feeToken.id.toInt(),
                chainId = chainId.toInt(),
                nonce = accountInfo.nonce
            ).run {
                signer.signSwap(this)
            }

            val response = service.submitSwap(
                account.chain.apiVersion,
                account.chainId,
                TxSwapData(tx, EthSignature(signature.type, signature.signature))
            )
            val data = response.data
            if (response.success && data != null) {
                return Result2.Success<String>(data)
            } else {
                error(response.error?.message ?: "tx unknown error.")
            }
        } catch (e: Exception) {
            Result2.Failure(e)
        }
    }

    /**
     * Builds an NFTApprove transaction that names the NFT by globalId, the address to, and an
     * amount of approveToken, then signs and submits it like the other layer-2 methods. It returns
     * Result instead of Result2 and catches Throwable, so Errors as well as Exceptions become
     * Result.Failure.
     */
    override suspend fun approveNFT(request: CancelTransactionRequest): Result<String> {
        return try {
            val account = request.account
            val accountInfo = ensureChangePubicKeyChanged(account).stateOrThrow()
            val wallet = accountRepo.openWallet(account.privateKey)
            val signer = accountRepo.findAccountStore(account.privateKey)
            val chain = Chain.fromChainId(account.chainId)
            val chainId = chain.info.id

            val amount = AmountFormatter.packAmount(request.approveAmount)
            val amountDecode = request.approveToken.intoDecimal(amount)

            val fee = AmountFormatter.packFee(request.fee)
            val feeDecode = request.feeToken.intoDecimal(fee)
            // The wallet signature comes from signWithdraw, with globalId, to and the decimal
            // amount; to is passed here as given, while the transaction below lowercases it.
            val signature = wallet.signWithdraw(
                accountId = accountInfo.id,
                nonce = accountInfo.nonce,
                chainId = chainId,
                globalId = request.globalId,
                address = request.to,
                amount = amountDecode,
                token = request.approveToken.symbol,
                feeToken = request.feeToken.symbol,
                fee = feeDecode,
            )
            // address is the account address without lowercasing. globalId goes through toString
            // and toLong, so an id beyond Long's range throws NumberFormatException, which the
            // catch turns into Result.Failure.
            val tx = TxNFTApprove(
                txType = "NFTApprove",
                id = accountInfo.id,
                address = request.account.address,
                to = request.to.lowercase(Locale.getDefault()),
                globalId = request.globalId.toString().toLong(),
                approveToken = request.approveToken.id.toInt(),
                approveAmount = amount.toString(),
                feeToken = request.feeToken.id.toInt(),
                fee = fee.toString(),
                chainId = chainId.toInt(),
                nonce = accountInfo.nonce
            ).run {
                signer.signNftApprove(this)
            }

            val response = service.submitNftApprove(
                account.chain.apiVersion,
                account.chainId,
                TxNFTApproveData(tx, EthSignature(signature.type, signature.signature))
            )
            val data = response.data
            if (response.success && data != null) {
                // On this Result path, success is wrapped in Result.ResultSuccess rather than
                // Result2.Success.
                return Result.ResultSuccess(data)
            } else {
                error(response.error?.message ?: "tx unknown error.")
            }
        } catch (e: Throwable) {
            Result.Failure(e)
        }
    }

    /**
     * Submits a RemoveLiquidity transaction naming amountLiquidity of lpToken and minimum amounts
     * for tokenA and tokenB. The three amounts are packed, and each is converted by its own token
     * for the signOrder signature. The pair is lpToken.address, lowercased in both the signature
     * and the transaction.
     */
    override suspend fun removeLiquidity(request: TxComponentRemoveLiquidity): Result2<String> {
        return try {
            val account = request.account
            val accountInfo = ensureChangePubicKeyChanged(account).stateOrThrow()
            val wallet = accountRepo.openWallet(account.privateKey)
            val signer = accountRepo.findAccountStore(account.privateKey)
            val chain = Chain.fromChainId(account.chainId)
            val chainId = chain.info.id

            val minAmountA = AmountFormatter.packAmount(request.amountAMin)
            val decodeMinAmountA = request.tokenA.intoDecimal(minAmountA)

            val minAmountB = AmountFormatter.packAmount(request.amountBMin)
            val decodeMinAmountB = request.tokenB.intoDecimal(minAmountB)

            // The liquidity amount is packed with packAmount like a token amount and converted
            // with lpToken's own intoDecimal.
            val amountLiquidity = AmountFormatter.packAmount(request.amountLiquidity)
            val decodeAmountLiquidity = request.lpToken.intoDecimal(amountLiquidity)

            val fee = AmountFormatter.packFee(request.fee)
            val decodeFee = request.feeToken.intoDecimal(fee)
            val signature = wallet.signOrder(
                accountId = accountInfo.id,
                nonce = accountInfo.nonce,
                chainId = chainId,
                tokenA = request.tokenA.symbol,
                tokenB = request.tokenB.symbol,
                lpToken = request.lpToken.symbol,
                pair = request.lpToken.address.lowercase(Locale.getDefault()),
                amountLiquidity = decodeAmountLiquidity,
                amountAMin = decodeMinAmountA,
                amountBMin = decodeMinAmountB,
                feeToken = request.feeToken.symbol,
                fee = decodeFee,
            )
            // lpToken appears twice: its numeric id goes in as lpToken and its lowercased address
            // as pair.
            val tx = TxRemoveLiquidity(
                txType = "RemoveLiquidity",
                from = accountInfo.id,
                fromAddress = request.account.address.lowercase(Locale.getDefault()),
                pair = request.lpToken.address.lowercase(Locale.getDefault()),
                tokenA = request.tokenA.id.toInt(),
                tokenB = request.tokenB.id.toInt(),
                lpToken = request.lpToken.id.toInt(),
                amountLiquidity = amountLiquidity.toString(),
                amountAMin = minAmountA.toString(),
                amountBMin = minAmountB.toString(),
                fee = fee.toString(),
                feeToken = request.feeToken.id.toInt(),
                chainId = chainId.toInt(),
                nonce = accountInfo.nonce
            ).run {
                signer.signRemoveLiquidity(this)
            }

            val response = service.submitRemoveLiquidity(
                account.chain.apiVersion,
                account.chainId,
                TxRemoveLiquidityData(tx, EthSignature(signature.type, signature.signature))
            )
            val data = response.data
            if (response.success && data != null) {
                return Result2.Success<String>(data)
            } else {
                error(response.error?.message ?: "tx unknown error.")
            }
        } catch (e: Exception) {
            Result2.Failure(e)
        }
    }

    /**
     * Mints an NFT whose content hash comes from request.cid and charges only a fee. It can tag
     * the NFT with a collection id, which is sent as an extra parameter outside the signed
     * transaction.
     */
    override suspend fun mintNFT(request: TxComponentNFTMint): Result<String> {
        return try {
            // Decoding comes before any account lookup, so a cid whose decoding throws fails as
            // Result.Failure with no server call or key change.
            val contentHash = Base58().decode(request.cid)
            // skip the first two bytes of the decoded id
            val hexContent = Numeric.toHexString(contentHash.drop(2).toByteArray())
            val account = request.account
            val accountInfo = ensureChangePubicKeyChanged(account).stateOrThrow()
            val wallet = accountRepo.openWallet(account.privateKey)
            val signer = accountRepo.findAccountStore(account.privateKey)
            val chain = Chain.fromChainId(account.chainId)
            val chainId = chain.info.id

            val fee = AmountFormatter.packFee(request.fee)
            val decodeFee = request.feeToken.intoDecimal(fee)
            // signDeposit receives seq_id narrowed with toInt as account, while the transaction
            // below carries seq_id unconverted as nftSeqId.
            val signature = wallet.signDeposit(
                accountId = accountInfo.id,
                nonce = accountInfo.nonce,
                chainId = chainId,
                account = accountInfo.seq_id.toInt(),
                contentHash = hexContent,
                feeToken = request.feeToken.symbol,
                fee = decodeFee,
            )
            // A null collectionId yields an empty map, so extraParams is always supplied, though
            // it may be empty.
            val payload = request.collectionId?.let { collectionId ->
                mapOf("collectionId" to collectionId)
            } ?: emptyMap()
            val tx = TxNftMint(
                type = "NFTMint",
                accountId = accountInfo.id,
                from = account.address,
                nftSeqId = accountInfo.seq_id,
                tokenUri = hexContent,
                feeToken = request.feeToken.id.toInt(),
                fee = fee.toString(),
                chainId = chainId.toInt(),
                nonce = accountInfo.nonce
            ).run {
                signer.signNftMint(this)
            }
            // Unlike most other methods, this data wrapper carries an extra map beside the signed
            // tx and the signature.
            val txData = TxNftMintData(
                tx = tx,
                signature = EthSignature(signature.type, signature.signature),
                extraParams = payload,
            )
            val response = service.submitNftMint(
                account.chain.apiVersion,
                account.chainId,
                txData
            )
            val data = response.data
            if (response.success && data != null) {
                return Result.ResultSuccess(data)
            } else {
                error(response.error?.message ?: "tx unknown error.")
            }
        } catch (e: Throwable) {
            Result.Failure(e)
        }
    }

    /**
     * Builds an NFTWithdraw transaction that sends the NFT globalId to toAddress, paying only a
     * fee. The wallet signature comes from signTransferNft with the BigInteger id, and the
     * transaction from signNftWithdraw with the id converted to ULong.
     */
    override suspend fun withdrawNft(request: TxComponentWithdrawNft): Result<String> {
        // Checked before the try, so no account lookup or key change happens for a bad id. For
        // example, 0 or 1 returns this failure at once, while 2 goes on.
        if (request.globalId <= BigInteger.ONE) {
            return Result.Failure(IllegalArgumentException("invalid global id"))
        }
        return try {
            val globalId = request.globalId
            val account = request.account
            val accountInfo = ensureChangePubicKeyChanged(account).stateOrThrow()
            val wallet = accountRepo.openWallet(account.privateKey)
            val signer = accountRepo.findAccountStore(account.privateKey)
            val chain = Chain.fromChainId(account.chainId)
            val chainId = chain.info.id

            val fee = AmountFormatter.packFee(request.fee)
            val decodeFee = request.feeToken.intoDecimal(fee)
            // toAddress is used as given, with no lowercasing, in both the signature and the
            // transaction.
            val signature = wallet.signTransferNft(
                accountId = accountInfo.id,
                nftId = globalId,
                nonce = accountInfo.nonce,
                chainId = chainId,
                toAddress = request.toAddress,
                feeToken = request.feeToken.symbol,
                fee = decodeFee,
            )
            // The guard above has already excluded negative ids, so globalId.toString().toULong()
            // can only throw for an id above ULong's maximum, and the catch turns that into a
            // failure.
            val tx = TxNftWithdraw(
                type = "NFTWithdraw",
                accountId = accountInfo.id,
                from = account.address,
                to = request.toAddress,
                nftGlobalId = globalId.toString().toULong(),
                feeToken = request.feeToken.id.toInt(),
                fee = fee.toString(),
                chainId = chainId.toInt(),
                nonce = accountInfo.nonce
            ).run {
                signer.signNftWithdraw(this)
            }
            val txData = TxNftWithdrawData(
                tx = tx,
                signature = EthSignature(signature.type, signature.signature),
            )
            val response = service.submitNftWithdraw(
                account.chain.apiVersion,
                account.chainId,
                txData
            )
            val data = response.data
            if (response.success && data != null) {
                return Result.ResultSuccess(data)
            } else {
                error(response.error?.message ?: "tx unknown error.")
            }
        } catch (e: Throwable) {
            Result.Failure(e)
        }
    }

    /**
     * Sends amount of token to toAddress as a Transfer transaction, paying fee in feeToken. The
     * recipient is lowercased with the default locale both for the wallet signature from
     * signRemoveLiquidity and for the Transfer, so the two match.
     */
    override suspend fun transfer(request: TxComponentTransfer): Result2<String> {
        return try {
            val account = request.account
            val accountInfo = ensureChangePubicKeyChanged(account).stateOrThrow()
            val wallet = accountRepo.openWallet(account.privateKey)
            val signer = accountRepo.findAccountStore(account.privateKey)
            val chain = Chain.fromChainId(account.chainId)
            val chainId = chain.info.id

            val amount = AmountFormatter.packAmount(request.amount)
            val decodeAmount = request.token.intoDecimal(amount)

            val fee = AmountFormatter.packFee(request.fee)
            val decodeFee = request.feeToken.intoDecimal(fee)
            val signature = wallet.signRemoveLiquidity(
                accountId = accountInfo.id,
                nonce = accountInfo.nonce,
                chainId = chainId,
                token = request.token.symbol,
                recipient = request.toAddress.lowercase(Locale.getDefault()),
                amount = decodeAmount,
                feeToken = request.feeToken.symbol,
                fee = decodeFee,
            )
            // id is the numeric account id; from is this account's lowercased address.
            val tx = TxTransfer(
                txType = "Transfer",
                id = accountInfo.id,
                from = request.account.address.lowercase(Locale.getDefault()),
                to = request.toAddress.lowercase(Locale.getDefault()),
                token = request.token.id.toInt(),
                amount = amount.toString(),
                fee = fee.toString(),
                feeToken = request.feeToken.id.toInt(),
                chainId = chainId.toInt(),
                nonce = accountInfo.nonce
            ).run {
                signer.signTransfer(this)
            }

            val response = service.submitTransfer(
                account.chain.apiVersion,
                account.chainId,
                TxTransferData(tx, EthSignature(signature.type, signature.signature))
            )
            val data = response.data
            if (response.success && data != null) {
                return Result2.Success<String>(data)
            } else {
                error(response.error?.message ?: "tx unknown error.")
            }
        } catch (e: Exception) {
            Result2.Failure(e)
        }
    }

    /**
     * Builds an NFTExchange in which request.from is the from side and this account the to side,
     * for the NFT globalId with exchangeAmount of exchangeToken and request.creator in the address
     * field. creatorFee is packed with packFee and appears only in the transaction. The wallet
     * signature from signSwap covers from, globalId, the exchange amount and the regular fee, but
     * not creatorFee.
     */
    override suspend fun exchangeNFT(request: TxComponentNFTExchange): Result<String> {
        return try {
            val account = request.account
            val accountInfo = ensureChangePubicKeyChanged(account).stateOrThrow()
            val wallet = accountRepo.openWallet(account.privateKey)
            val signer = accountRepo.findAccountStore(account.privateKey)
            val chain = Chain.fromChainId(account.chainId)
            val chainId = chain.info.id

            val amount = AmountFormatter.packAmount(request.exchangeAmount)
            val decodeAmount = request.exchangeToken.intoDecimal(amount)

            val fee = AmountFormatter.packFee(request.fee)
            val creatorFee = AmountFormatter.packFee(request.creatorFee)
            val decodeFee = request.feeToken.intoDecimal(fee)
            val signature = wallet.signSwap(
                from = request.from,
                accountId = accountInfo.id,
                nonce = accountInfo.nonce,
                chainId = chainId,
                exchangeId = request.globalId,
                exchangeToken = request.exchangeToken.symbol,
                exchangeAmount = decodeAmount,
                feeToken = request.feeToken.symbol,
                fee = decodeFee,
            )
            // from, to and address are passed without lowercasing. globalId goes through toLong,
            // so an id beyond Long's range throws and becomes Result.Failure.
            val tx = TxNFTExchange(
                txType = "NFTExchange",
                id = accountInfo.id,
                from = request.from,
                to = account.address,
                address = request.creator,
                globalId = request.globalId.toString().toLong(),
                exchangeToken = request.exchangeToken.id.toInt(),
                exchangeAmount = amount.toString(),
                feeToken = request.feeToken.id.toInt(),
                fee = fee.toString(),
                creatorFee = creatorFee.toString(),
                chainId = chainId.toInt(),
                nonce = accountInfo.nonce
            ).run {
                signer.signNftExchange(this)
            }

            val response = service.submitNftExchange(
                account.chain.apiVersion,
                account.chainId,
                TxNFTExchangeData(tx, EthSignature(signature.type, signature.signature))
            )
            val data = response.data
            if (response.success && data != null) {
                return Result.ResultSuccess(data)
            } else {
                error(response.error?.message ?: "tx unknown error.")
            }
        } catch (e: Throwable) {
            Result.Failure(e)
        }
    }

    /**
     * Sends the amount as an ordinary Transfer to toOfficalAddress and passes request.toAddress
     * only as the fastWithdrawAddress extra parameter. Both the wallet signature and the signed
     * transaction name toOfficalAddress, so the address in the extra map is outside what either
     * signs. It returns Result but catches only Exception.
     */
    override suspend fun fastWithdraw(request: WalletAccount): Result<String> {
        return try {
            val account = request.account
            val accountInfo = ensureChangePubicKeyChanged(account).stateOrThrow()
            val wallet = accountRepo.openWallet(account.privateKey)
            val signer = accountRepo.findAccountStore(account.privateKey)
            val chain = Chain.fromChainId(account.chainId)
            val chainId = chain.info.id

            val amount = AmountFormatter.packAmount(request.amount)
            val decodeAmount = request.token.intoDecimal(amount)

            val fee = AmountFormatter.packFee(request.fee)
            val decodeFee = request.feeToken.intoDecimal(fee)
            val signature = wallet.signRemoveLiquidity(
                accountId = accountInfo.id,
                nonce = accountInfo.nonce,
                chainId = chainId,
                token = request.token.symbol,
                recipient = request.toOfficalAddress.lowercase(Locale.getDefault()),
                amount = decodeAmount,
                feeToken = request.feeToken.symbol,
                fee = decodeFee,
            )
            val tx = TxTransfer(
                txType = "Transfer",
                id = accountInfo.id,
                from = request.account.address.lowercase(Locale.getDefault()),
                to = request.toOfficalAddress.lowercase(Locale.getDefault()),
                token = request.token.id.toInt(),
                amount = amount.toString(),
                fee = fee.toString(),
                feeToken = request.feeToken.id.toInt(),
                chainId = chainId.toInt(),
                nonce = accountInfo.nonce
            ).run {
                signer.signTransfer(this)
            }
            // The third constructor argument carries the extra map. toAddress is not lowercased
            // there, while the Transfer's to field is.
            val txData = TxTransferData(
                tx,
                EthSignature(signature.type, signature.signature),
                mapOf("fastWithdrawAddress" to request.toAddress)
            )
            val response = service.submitTransfer(
                account.chain.apiVersion,
                account.chainId,
                txData
            )
            val data = response.data
            if (response.success && data != null) {
                return Result.ResultSuccess(data)
            } else {
                error(response.error?.message ?: "tx unknown error.")
            }
        } catch (e: Exception) {
            Result.Failure(e)
        }
    }

    /**
     * Builds an NFTTransfer moving globalId to toAddress. It mirrors withdrawNft, including the
     * guard that rejects ids of 1 or less before any server call, but it signs with
     * signCancelOrder and signNftTransfer and submits through submitNftTransfer.
     */
    override suspend fun transferNft(request: TxComponentTransferNft): Result<String> {
        if (request.globalId <= BigInteger.ONE) {
            return Result.Failure(IllegalArgumentException("invalid global id"))
        }
        return try {
            val globalId = request.globalId
            val account = request.account
            val accountInfo = ensureChangePubicKeyChanged(account).stateOrThrow()
            val wallet = accountRepo.openWallet(account.privateKey)
            val signer = accountRepo.findAccountStore(account.privateKey)
            val chain = Chain.fromChainId(account.chainId)
            val chainId = chain.info.id

            val fee = AmountFormatter.packFee(request.fee)
            val decodeFee = request.feeToken.intoDecimal(fee)
            val signature = wallet.signCancelOrder(
                accountId = accountInfo.id,
                nftId = globalId,
                nonce = accountInfo.nonce,
                chainId = chainId,
                toAddress = request.toAddress,
                feeToken = request.feeToken.symbol,
                fee = decodeFee,
            )
            // The ULong conversion can only fail above ULong's maximum, because the guard has
            // already excluded negatives.
            val tx = TxNftTransfer(
                type = "NFTTransfer",
                accountId = accountInfo.id,
                from = account.address,
                to = request.toAddress,
                nftGlobalId = globalId.toString().toULong(),
                feeToken = request.feeToken.id.toInt(),
                fee = fee.toString(),
                chainId = chainId.toInt(),
                nonce = accountInfo.nonce
            ).run {
                signer.signNftTransfer(this)
            }
            val txData = TxNftTransferData(
                tx,
                EthSignature(signature.type, signature.signature),
            )
            val response = service.submitNftTransfer(
                account.chain.apiVersion,
                account.chainId,
                txData
            )
            val data = response.data
            if (response.success && data != null) {
                return Result.ResultSuccess(data)
            } else {
                error(response.error?.message ?: "tx unknown error.")
            }
        } catch (e: Throwable) {
            Result.Failure(e)
        }
    }

    /**
     * Calls the repository's deployContract with request.contractAddress and tokenId under the
     * account's credentials. It is not suspending, has no try, and returns the repository's Result
     * directly.
     */
    override fun depositNft(request: TxComponentDepositNft): Result<String> {
        val chain = Chain.fromChainId(request.account.chainId)
        return web3ServiceRepo.deployContract(
            chain = chain,
            credentials = request.account.credentials,
            contractAddress = request.contractAddress,
            tokenId = request.tokenId,
            gasProvider = request.gasProvider,
        )
    }

    /**
     * Builds a Withdraw transaction sending amount of token to toAddress with a fee. The wallet
     * signature comes from signApprove with toAddress lowercased as spender, matching the
     * lowercased to field of the transaction.
     */
    override suspend fun withdraw(request: TxComponentWithdraw): Result2<String> {
        return try {
            val account = request.account
            val accountInfo = ensureChangePubicKeyChanged(account).stateOrThrow()
            val wallet = accountRepo.openWallet(account.privateKey)
            val signer = accountRepo.findAccountStore(account.privateKey)
            val chain = Chain.fromChainId(account.chainId)
            val chainId = chain.info.id

            val amount = AmountFormatter.packAmount(request.amount)
            val decodeAmount = request.token.intoDecimal(amount)

            val fee = AmountFormatter.packFee(request.fee)
            val decodeFee = request.feeToken.intoDecimal(fee)
            val signature = wallet.signApprove(
                accountId = accountInfo.id,
                nonce = accountInfo.nonce,
                chainId = chainId,
                spender = request.toAddress.lowercase(Locale.getDefault()),
                amount = decodeAmount,
                token = request.token.symbol,
                feeToken = request.feeToken.symbol,
                fee = decodeFee,
            )
            val tx = TxWithdraw(
                txType = "Withdraw",
                id = accountInfo.id,
                from = request.account.address.lowercase(Locale.getDefault()),
                to = request.toAddress.lowercase(Locale.getDefault()),
                token = request.token.id.toInt(),
                amount = amount.toString(),
                fee = fee.toString(),
                feeToken = request.feeToken.id.toInt(),
                chainId = chainId.toInt(),
                nonce = accountInfo.nonce
            ).run {
                signer.signWithdraw(this)
            }
            val txData = TxWithdrawData(
                tx,
                EthSignature(signature.type, signature.signature),
            )
            val response = service.submitWithdraw(
                account.chain.apiVersion,
                account.chainId,
                txData
            )
            val data = response.data
            if (response.success && data != null) {
                return Result2.Success(data)
            } else {
                error(response.error?.message ?: "tx unknown error.")
            }
        } catch (e: Exception) {
            Result2.Failure(e)
        }
    }

    /**
     * Returns the account's layer-2 info only once the server reports a pub_key_hash equal to
     * account.changedPubKeyHash. When it already matches, one getAccountInfo call is enough.
     * Otherwise it signs a ChangePubKey with signCancelTransaction at the current id and nonce,
     * submits it, and polls up to three times. After a change, the info returned is the re-read
     * one, and callers sign with its nonce. Exceptions, including the final timeout, come back as
     * Result2.Failure rather than being thrown.
     */
    suspend fun ensureChangePubicKeyChanged(
        account: org.meltanor.walletv3.database.Account,
    ): Result2<L2AccountInfo> {
        return try {
            // The address is lowercased once and reused for every account query and as
            // accountAddress in the ChangePubKey.
            val address = account.address.lowercase(Locale.getDefault())
            val accountInfoResponse = service.getAccountInfo(
                version = account.chain.apiVersion,
                chainId = account.chainId,
                account = address,
            )
            // A false flag or null data stops here before anything is signed; the ServerException
            // is caught below and returned as a failure.
            if (!accountInfoResponse.success || accountInfoResponse.data == null) {
                throw app.errors.ServerException("get account info error.")
            }
            val accountInfo = checkNotNull(accountInfoResponse.data)
            // Fast path: when the hashes already match, nothing is signed or submitted.
            if (accountInfo.pub_key_hash == account.changedPubKeyHash) {
                return Result2.Success(accountInfo)
            }
            // 更新public key hashes
            val signature = accountRepo.openWallet(account.privateKey)
                .signCancelTransaction(
                    accountId = accountInfo.id,
                    nonce = accountInfo.nonce,
                    newPubKeyHash = account.changedPubKeyHash,
                )
            // Unlike the other transactions, which carry EthSignature beside tx, this one embeds
            // the signature value inside TxChangePubKey, and the nonce is the one read above.
            val changePublicKeyResponse = service.submitChangePubKey(
                version = account.chain.apiVersion,
                chainId = account.chainId,
                txData = TxChangePubKeyData(
                    TxChangePubKey(
                        txType = "ChangePubKey",
                        id = accountInfo.id,
                        accountAddress = address,
                        newPkHash = account.changedPubKeyHash,
                        nonce = accountInfo.nonce,
                        signature = signature.signature
                    )
                )
            )
            // A failed or data-less submit ends the method before any polling starts.
            if (!changePublicKeyResponse.success || changePublicKeyResponse.data == null) {
                throw app.errors.ServerException("get account info error.")
            }
            // check public key changed
            val delay = LinkedList<Long>().apply {
                add(100)
                add(300)
                add(500)
            }
            while (delay.isNotEmpty()) {
                val currentDelay = delay.poll() ?: 100
                // Suspends for the polled wait before each query.
                delay(currentDelay)
                // A query that throws is skipped, and the remaining waits are left to try again.
                try {
                    val newAccountInfoResponse = service.getAccountInfo(
                        version = account.chain.apiVersion,
                        chainId = account.chainId,
                        account = address,
                    )
                    if (accountInfoResponse.success && newAccountInfoResponse.data != null) {
                        val newAccountInfo = checkNotNull(newAccountInfoResponse.data)
                        // Only a match with changedPubKeyHash ends the loop early; a hash that
                        // does not match simply moves on to the next wait.
                        if (newAccountInfo.pub_key_hash == account.changedPubKeyHash) {
                            return Result2.Success(newAccountInfo)
                        }
                    }
                } catch (_: Exception) {
                    continue
                }
            }
            // Reached when all three polls have passed without a matching hash. The catch turns it
            // into Result2.Failure, and no further retry happens here.
            throw IllegalStateException("account info update failed.")
        } catch (e: Exception) {
            Result2.Failure(e)
        }
    }
}

/**
 * The engine names the contract calls' arguments; these hand them on to the repository in order.
 */
private fun Web3ServiceRepository.sendContractCall(chain: Chain, credentials: Credentials, contractAddress: String, approve: String, amount: BigInteger, gasProvider: ContractGasProvider) =
    sendContractCall(chain, credentials, contractAddress, approve, amount, gasProvider)

/**
 * Named-argument wrapper for transferL1: token.address arrives as contractAddress and toAddress as
 * to, and they are passed on in the order contractAddress, to, amount, ahead of the gas provider.
 */
private fun Web3ServiceRepository.sendContractTransaction(chain: Chain, credentials: Credentials, contractAddress: String, to: String, amount: BigInteger, gasProvider: ContractGasProvider) =
    sendContractTransaction(chain, credentials, contractAddress, to, amount, gasProvider)

/**
 * Named-argument wrapper for depositNft: contractAddress and then tokenId are passed on
 * positionally, ahead of the gas provider.
 */
private fun Web3ServiceRepository.deployContract(chain: Chain, credentials: Credentials, contractAddress: String, tokenId: BigInteger, gasProvider: ContractGasProvider) =
    deployContract(chain, credentials, contractAddress, tokenId, gasProvider)
