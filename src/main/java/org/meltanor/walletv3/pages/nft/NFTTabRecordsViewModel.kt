/*
 * Turns an NFT's transaction records and the account's token list into display rows for a records
 * tab. LiveData and MediatorLiveData fields form a graph. The selected token id and the observed
 * account feed one mediator, and the account also feeds the token-list pipeline. The records
 * pipeline hangs off the id-and-account pair, and each attached observer receives this ViewModel
 * or its mediator. recordItems combines the records and token results and maps each success into
 * NFTTabRecordItem rows, while fetchRecords makes the network call and wraps its outcome in
 * Result2.
 */
package org.meltanor.walletv3.pages.nft

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import app.callback.TransRecordApi
import app.chain.Chain
import app.channel.utils.AccountPagePair
import app.channel.utils.LiveDataCombineKt
import app.channel.utils.result.Result
import app.channel.utils.result.Result2
import app.errors.ServerException
import app.log.Logger2
import app.nft.ui.AccountBalanceObserver
import app.nft.ui.AccountObserver2
import androidx.lifecycle.Observer
import app.nft.ui.BalanceObserver
import app.nft.ui.CollectionSelectionObserver
import app.nft.ui.ForwardingObserver
import app.nft.ui.NFTTabRecordItem
import app.nft.ui.ValueForwardObserver
import app.nft.ui.ValueObserver
import app.nft.ui.ValueReplayObserver
import app.repository.AccountRepository
import app.repository.TokenRepository
import app.ui.liquidity.associateByKey
import app.ui.liquidity.formatTimestamp
import org.meltanor.walletv3.R
import org.meltanor.walletv3.app.data.TokenWithPrice
import org.meltanor.walletv3.app.data.TransRecord
import org.meltanor.walletv3.database.Account
import java.math.BigInteger

class NFTTabRecordsViewModel(
    private val context: Context,
    private val accountRepository: AccountRepository,
    private val apiService: TransRecordApi,
    val tokenRepository: TokenRepository
) : ViewModel() {

    /**
     * Public and mutable, and one of the two inputs of tokenIdAndAccount, so a new id can restart
     * the records pipeline.
     */
    val selectedTokenId = MutableLiveData<BigInteger>()

    /**
     * Observed once and shared: accountState and accountStatus both derive from this same
     * LiveData.
     */
    private val accountLiveData = accountRepository.observeAccount()

    /**
     * Each emitted account is wrapped as a success, the same wrapping AccountMapper performs, so
     * tokenIdAndAccount's observer gets a Result rather than a bare Account.
     */
    val accountState: LiveData<Result.ResultSuccess<Account>> =
        accountLiveData.map { Result.ResultSuccess(it) }

    /**
     * Property initializers run in declaration order, so selectedTokenId and accountState must
     * stay declared above this mediator; moving them below would hand addSource a null. It is
     * private, so its value can only come from the two observers, which receive this mediator.
     */
    private val tokenIdAndAccount =
        MediatorLiveData<AccountPagePair<BigInteger, Account>>().apply {
            addSource(selectedTokenId, CollectionSelectionObserver(this@NFTTabRecordsViewModel, this))
            addSource(accountState, BalanceObserver(this@NFTTabRecordsViewModel, this))
        }

    /**
     * Starts as Loading and keeps that state until AccountObserver2, its only source, sets another
     * value.
     */
    private val accountStatus = MediatorLiveData<Result2<List<TokenWithPrice>>>().apply {
        value = Result2.Loading
        addSource(accountLiveData, AccountObserver2(this@NFTTabRecordsViewModel, this))
    }

    private val tokenListSource = MutableLiveData<Result2<List<TokenWithPrice>>>()
    /**
     * The public token-list result, merged from accountStatus and tokenListSource; it is also the
     * token side of the pair that recordItems combines.
     */
    val tokenListResult = MediatorLiveData<Result2<List<TokenWithPrice>>>().apply {
        addSource(accountStatus, ValueObserver(this))
        addSource(tokenListSource, ValueReplayObserver(this))
    }

    /**
     * Starts as Loading and is driven only through tokenIdAndAccount, so the records side stays
     * Loading until an id-and-account pair exists.
     */
    private val transRecordState = MediatorLiveData<Result2<List<TransRecord>>>().apply {
        value = Result2.Loading
        addSource(tokenIdAndAccount, AccountBalanceObserver(this@NFTTabRecordsViewModel, this))
    }

    private val transRecordSource = MutableLiveData<Result2<List<TransRecord>>>()
    /**
     * Private; the rows in recordItems are the only consumer of this merged records state in this
     * class.
     */
    private val transRecordResult = MediatorLiveData<Result2<List<TransRecord>>>().apply {
        addSource(transRecordState, ValueForwardObserver(this))
        addSource(transRecordSource, ForwardingObserver(this))
    }

    // The pair is rebuilt when either records or tokens change (TupleResultObserver, TupleObserver2).
    val recordItems = LiveDataCombineKt.combine2(transRecordResult, tokenListResult)
        .map { result ->
            when (result) {
                // Loading and Failure are passed through unchanged; only a Success is turned into
                // rows.
                Result2.Loading -> result
                is Result2.Failure -> result
                is Result2.Success -> {
                    val (records, tokens) = result.data
                    // Tokens are keyed through TokenIdSelector. An approve or exchange record
                    // finds its token only when its token field equals that key, otherwise the
                    // symbol is left blank below.
                    val tokenMap = tokens.associateByKey(TokenIdSelector)
                    // For an empty list lastIndex is -1 and mapIndexed yields nothing, giving an
                    // empty Success. Example flags: one record gives 4, and three records give 1,
                    // 2, 3.
                    val lastIndex = records.size - 1
                    val items = records.mapIndexed { index, record ->
                        // 4: only item, 1: first, 3: last, 2: in between
                        val flag = when {
                            index == 0 && index == lastIndex -> 4
                            index == 0 -> 1
                            index == lastIndex -> 3
                            else -> 2
                        }

                        // Every branch shares the time format and the from → to text; only the
                        // type label and, for approve and exchange records, detailsInfo differ.
                        // Record types outside the six listed fall to the else branch with the
                        // label --.
                        when (record) {
                            is TransRecord.NFTDepositRecord -> NFTTabRecordItem(
                                type = context.getString(R.string.deposit),
                                time = formatTimestamp(record.created_at, "yyyy-MM-dd HH:mm:ss"),
                                accounts = "${shortenAddress(record.from)} → ${
                                    shortenAddress(
                                        record.to
                                    )
                                }",
                                detailsInfo = "",
                                record = record,
                                flag = flag
                            )

                            is TransRecord.NFTMintRecord -> NFTTabRecordItem(
                                type = context.getString(R.string.mint),
                                time = formatTimestamp(record.created_at, "yyyy-MM-dd HH:mm:ss"),
                                accounts = "${shortenAddress(record.from)} → ${
                                    shortenAddress(
                                        record.to
                                    )
                                }",
                                detailsInfo = "",
                                record = record,
                                flag = flag
                            )

                            is TransRecord.NFTTransferRecord -> NFTTabRecordItem(
                                type = context.getString(R.string.transfer),
                                time = formatTimestamp(record.created_at, "yyyy-MM-dd HH:mm:ss"),
                                accounts = "${shortenAddress(record.from)} → ${
                                    shortenAddress(
                                        record.to
                                    )
                                }",
                                detailsInfo = "",
                                record = record,
                                flag = flag
                            )

                            is TransRecord.NFTWithdrawRecord -> NFTTabRecordItem(
                                type = context.getString(R.string.withdraw),
                                time = formatTimestamp(record.created_at, "yyyy-MM-dd HH:mm:ss"),
                                accounts = "${shortenAddress(record.from)} → ${
                                    shortenAddress(
                                        record.to
                                    )
                                }",
                                detailsInfo = "",
                                record = record,
                                flag = flag
                            )

                            is TransRecord.NFTApproveRecord -> {
                                // Example: amount 1.5, symbol ETH and value 3000 give "1.5ETH
                                // ($3000)". With no matching token the symbol is empty, giving
                                // "1.5 ($3000)". The escaped \$ is a literal dollar sign.
                                val token = tokenMap[record.nft.approved_token]
                                NFTTabRecordItem(
                                    type = context.getString(R.string.list),
                                    time = formatTimestamp(record.created_at, "yyyy-MM-dd HH:mm:ss"),
                                    accounts = "${shortenAddress(record.from)} → ${
                                        shortenAddress(
                                            record.to
                                        )
                                    }",
                                    detailsInfo = "${record.nft.approved_token_amount}${token?.token?.symbol
                                        ?: ""} (\$${record.nft.approved_token_value})",
                                    record = record,
                                    flag = flag
                                )
                            }

                            is TransRecord.NFTExchangeRecord -> {
                                // Built like the approve row, but from the exchange token, amount
                                // and value fields, and labelled with R.string.buy.
                                val token = tokenMap[record.nft.exchange_token]
                                NFTTabRecordItem(
                                    type = context.getString(R.string.buy),
                                    time = formatTimestamp(record.created_at, "yyyy-MM-dd HH:mm:ss"),
                                    accounts = "${shortenAddress(record.from)} → ${
                                        shortenAddress(
                                            record.to
                                        )
                                    }",
                                    detailsInfo = "${record.nft.exchange_token_amount}${token?.token?.symbol
                                        ?: ""} (\$${record.nft.exchange_token_value})",
                                    record = record,
                                    flag = flag
                                )
                            }

                            else -> NFTTabRecordItem(
                                type = "--",
                                time = formatTimestamp(record.created_at, "yyyy-MM-dd HH:mm:ss"),
                                accounts = "${shortenAddress(record.from)} → ${
                                    shortenAddress(
                                        record.to
                                    )
                                }",
                                detailsInfo = "",
                                record = record,
                                flag = flag
                            )
                        }
                    }

                    // Rows keep the records' order, so the flags match positions in the list as
                    // received.
                    Result2.Success(items)
                }
            }
        }

    /**
     * Addresses longer than 8 characters keep their first 5 and last 4 characters with an ellipsis
     * between. Example: "0x1234567890abcdef" becomes "0x123…cdef". Addresses of 8 characters or
     * fewer are returned as is, so substring never gets an index out of range.
     */
    private fun shortenAddress(address: String): String {
        return if (address.length > 8) {
            val prefix = address.substring(0, 5)
            val suffix = address.substring(address.length - 4, address.length)
            "$prefix…$suffix"
        } else {
            address
        }
    }

    /**
     * Queries the records API for one NFT, passing globalId as a decimal string, the chain's
     * apiVersion and chainId, and the fixed arguments 0 and 100. Every outcome, a thrown error
     * included, comes back as a Result2.
     */
    suspend fun fetchRecords(
        chain: Chain,
        globalId: BigInteger
    ): Result2<List<TransRecord>> {
        return try {
            val result = apiService.getNftTxRecords(
                chain.apiVersion,
                chain.chainId,
                globalId.toString(),
                0,
                100
            )
            // A success flag with no data is treated as a failure too.
            if (result.success && result.data != null) {
                val records = mutableListOf<TransRecord>()
                // Details whose toRecord yields null are dropped, so the list can be shorter than
                // the response.
                result.data.data.map { detail -> detail.toRecord }
                    .forEach { item -> item?.let { records.add(it) } }

                Result2.Success(records)
            } else {
                // Uses the server's error message when present, else the fixed text "unknown
                // error.".
                Result2.Failure(
                    ServerException(result.error?.message ?: "unknown error.")
                )
            }
        } catch (e: Throwable) {
            // Any Throwable is logged and returned as a Failure, so callers get a value rather
            // than an exception.
            Logger2.warn(e)
            Result2.Failure(e)
        }
    }
}

/**
 * A record's time as the rows show it; the records give seconds.
 */
private fun formatTimestamp(time: Long, pattern: String) = time.formatTimestamp(pattern)
