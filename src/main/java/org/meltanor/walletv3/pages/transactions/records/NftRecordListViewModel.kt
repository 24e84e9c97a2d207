/*
 * Loads pages of the current account's NFT transaction records, turns them into list rows whose
 * NFT names come from parsed token URIs, and merges in locally cached deposits that the server
 * page does not yet include. fetchPage returns a deferred request to the record service, and
 * convertItems maps the returned records to rows. postProcess takes those converted rows and adds
 * the cached pending deposits, re-sorting when it does. Each override reads the current account
 * from accountRepo and, without one, yields an empty list or a failed response.
 */
package org.meltanor.walletv3.pages.transactions.records

import android.content.Context
import app.nft.media.TokenUriParser
import app.callback.TransRecordApi as NftService
import app.token.TxType as NftRecordType
import app.repository.AccountRepository
import app.repository.TransactionRepository
import app.transaction.view.TransViewConverter
import app.transaction.detail.NftRecordRenderViewItem as TransItem
import app.transaction.detail.DescendingTimeComparator as TransItemOrder
import app.ui.liquidity.formatTime as formatDate
import app.ui.liquidity.valueOrNull as getOrNull
import app.ui.loadlist.BaseLoadListViewModel
import app.transaction.view.NftRecordViewItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.meltanor.walletv3.R
import org.meltanor.walletv3.app.data.TransRecord
import org.meltanor.walletv3.app.data.TransRecordData
import org.meltanor.walletv3.database.Account
import org.meltanor.walletv3.network.ZKSNetworkError
import org.meltanor.walletv3.network.MeltaNorResponse
import org.meltanor.walletv3.network.data.Pagination
import org.meltanor.walletv3.web3.data.NftMedia

class NftRecordListViewModel(
    private val context: Context,
    private val accountRepo: AccountRepository,
    private val recordRepo: TransactionRepository,
    private val tokenUriParser: TokenUriParser,
    private val service: NftService,
    private val transViewConverter: TransViewConverter,
) : BaseLoadListViewModel<TransRecord, TransItem>() {

    override fun getContext(): Context {
        return context
    }

    /**
     * Runs on the IO dispatcher: it converts every record, parses all token URIs concurrently,
     * waits for every parse, then builds one row per record.
     */
    override suspend fun convertItems(items: List<TransRecord>): List<TransItem> = withContext(Dispatchers.IO) {
        val account = accountRepo.getAccount() ?: return@withContext listOf()
        // The cast throws ClassCastException if the converter returns any other view item type.
        val convertedRecords = items.map { record ->
            transViewConverter.convert(record, account.address) as NftRecordViewItem
        }

        val uriToNftGlobIdMapping = mutableMapOf<String, String>()
        convertedRecords.forEach { record ->
            val nft = when (record.record) {
                is TransRecord.NFTDepositRecord -> record.record.nft
                is TransRecord.NFTMintRecord -> record.record.nft
                is TransRecord.NFTTransferRecord -> record.record.nft
                is TransRecord.NFTWithdrawRecord -> record.record.nft
                is TransRecord.NFTApproveRecord -> record.record.nft
                is TransRecord.NFTExchangeRecord -> record.record.nft
                else -> null
            }

            nft?.let {
                uriToNftGlobIdMapping[nft.nft_global_id] = nft.uri
            }
        }

        // Records outside the six NFT types give an empty string, so this list stays one-to-one
        // with convertedRecords.
        val urls = convertedRecords
            .map {
                when (it.record) {
                    is TransRecord.NFTDepositRecord -> it.record.nft.uri
                    is TransRecord.NFTTransferRecord -> it.record.nft.uri
                    is TransRecord.NFTWithdrawRecord -> it.record.nft.uri
                    is TransRecord.NFTMintRecord -> it.record.nft.uri
                    is TransRecord.NFTApproveRecord -> it.record.nft.uri
                    is TransRecord.NFTExchangeRecord -> it.record.nft.uri
                    else -> ""
                }
            }

        // Parse URIs to NFT medias
        val uriToMediaMapping = mutableMapOf<String, NftMedia?>()
        val deferred = urls.map {
            // Each parse is launched in the withContext scope, so all of them run concurrently on
            // IO threads.
            launch {
                val page = tokenUriParser.parse(it)
                // The map is shared by coroutines that may run on different threads, so writes are
                // synchronized. A failed parse stores null, and repeated URIs just overwrite the
                // same key.
                synchronized(uriToMediaMapping) { uriToMediaMapping[it] = page.getOrNull()?.media }
            }
        }

        // Joining every job ensures the map is complete before any row reads a name from it.
        deferred.forEach { it.join() }
        convertedRecords
            .map {
                val nft = when (it.record) {
                    is TransRecord.NFTDepositRecord -> it.record.nft
                    is TransRecord.NFTMintRecord -> it.record.nft
                    is TransRecord.NFTTransferRecord -> it.record.nft
                    is TransRecord.NFTWithdrawRecord -> it.record.nft
                    is TransRecord.NFTApproveRecord -> it.record.nft
                    is TransRecord.NFTExchangeRecord -> it.record.nft
                    else -> null
                }

                // The name is empty when the record has no NFT, its URI did not parse, or the
                // media has no name.
                val nftName = nft?.let {
                    uriToMediaMapping[nft.uri]?.name ?: ""
                } ?: ""
                TransItem(
                    account,
                    it.label,
                    nftName,
                    it.date,
                    it.status,
                    it.record.tx_hash,
                    it.record.created_at,
                    it
                )
            }
    }

    override suspend fun postProcess(
        items: List<TransItem>,
        pagination: Pagination
    ): List<TransItem> {
        val account = accountRepo.getAccount() ?: return listOf()
        // More pages exist when the total exceeds this page's end. For example, total 25, start 0
        // and limit 20 give 25 > 20, so hasMore is true.
        val hasMore = (pagination.total > pagination.start + pagination.limit)
        // Cached deposits whose hash already appears in this page are dropped so they are not
        // shown twice.
        val pendingDepositRecords =
            getCachedDepositRecords(account).filter { it.txHash !in items.map { rest -> rest.txHash } }

        return if (pendingDepositRecords.isNotEmpty()) {
            val updatedItems = items.toMutableList()
            // The page may return no items while cached pending deposits exist; then nothing is
            // compared and every pending deposit is kept.
            val oldestRecordInResponse = updatedItems.firstOrNull()
            val filteredPending = pendingDepositRecords.filter {
                // A pending deposit is dropped only if more pages remain and it is older than the
                // page's first row. For example, with hasMore true and a first row created at
                // 1000, a deposit at 900 is dropped and one at 1100 is kept. With hasMore false,
                // all are kept.
                !(hasMore && oldestRecordInResponse != null && it.createdAt < oldestRecordInResponse.createdAt)
            }
            updatedItems.addAll(filteredPending)
            // Sorting after the append puts the cached rows among the server rows by
            // TransItemOrder.DEFAULT.
            updatedItems.sortWith(TransItemOrder.DEFAULT)
            updatedItems
        } else {
            items
        }
    }

    /**
     * Builds rows from the locally stored L1 NFT records whose type equals 1. Each row gets the
     * deposit label, an empty NFT name, a formatted creation time, status "Committed" and no view
     * item.
     */
    suspend fun getCachedDepositRecords(account: Account): List<TransItem> {
        return recordRepo
            .getL1NftRecords(account)
            .filter { it.type == 1 }
            .map {
                val depositNFTString = context.getString(R.string.deposit_nft)
                TransItem(
                    account,
                    depositNFTString,
                    "",
                    formatDate(it.createTime, "MM/dd HH:mm:ss"),
                    "Committed",
                    it.txHash,
                    it.createTime,
                    null
                )
            }
    }

    /**
     * Resolves the account now but returns a closure, so the network call happens only when the
     * caller invokes it. The captured start and limit select the page.
     */
    override suspend fun fetchPage(start: Int, limit: Int): suspend () -> MeltaNorResponse<TransRecordData> {
        val account: Account = accountRepo.getAccount()
            ?: return {
                MeltaNorResponse(
                    false,
                    null,
                    ZKSNetworkError(-1, "no account set.")
                )
            }

        return {
            val depositString = NftRecordType.NFT_DEPOSIT
            val transferString = NftRecordType.NFT_TRANSFER
            val withdrawString = NftRecordType.NFT_WITHDRAW
            val mintString = NftRecordType.NFT_MINT
            val approveString = NftRecordType.NFT_APPROVE
            val exchangeString = NftRecordType.NFT_EXCHANGE
            // The six NFT type names, joined by "|", are sent as a single requestTypes string.
            val requestTypes = "NFTDeposit|NFTTransfer|NFTWithdraw|NFTMint|NFTApprove|NFTExchange"

            service.fetchNftRecords(
                chain = account.chain.name,
                chainId = account.chainId,
                requestTypes = requestTypes,
                userAddress = account.address,
                start = start,
                limit = limit
            )
        }
    }
}
