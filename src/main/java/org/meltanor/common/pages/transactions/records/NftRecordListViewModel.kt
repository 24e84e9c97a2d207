/*
 * Loads pages of NFT transaction records for the current account, turns them into display items
 * and merges in locally cached deposits. fetch builds a deferred request for one page.
 * convertToViewItem converts each returned record and resolves its token URI to get a media name.
 * hookItemsBeforePost adds cached deposits whose tx hash is not already in the page and then
 * re-sorts the list. Each of these steps reads the account from the repository and gives an empty
 * list or a failed response when no account is set.
 */
package org.meltanor.common.pages.transactions.records

import android.content.Context
import app.wallet.core.ui.pages.records.NftRecordComparator
import app.wallet.core.ui.pages.records.NftRecordItem
import app.wallet.core.ui.pages.utils.Utils
import app.wallet.core.ui.pages.utils.Utils.unwrap
import app.wallet.core.ui.pages.trans.TransViewConverter
import app.wallet.core.repository.AccountRepository
import app.wallet.core.repository.RecordRepository
import app.wallet.core.network.service.TransService
import app.wallet.core.base.list.BaseListViewModel
import app.wallet.core.web3.nft.token.uri.TokenUriParser
import org.meltanor.common.app.data.TransRecord
import org.meltanor.common.database.Account
import org.meltanor.common.network.ZKSNetworkError
import org.meltanor.common.network.MeltaNorResponse
import org.meltanor.common.network.data.Pagination
import org.meltanor.common.network.data.Records
import org.meltanor.common.web3.data.NftMedia
import org.meltanor.walletv3.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class NftRecordListViewModel(
    private val context: Context,
    private val accountRepository: AccountRepository,
    private val recordRepository: RecordRepository,
    private val tokenUriParser: TokenUriParser,
    private val service: TransService,
    private val transViewConverter: TransViewConverter
): BaseListViewModel() {

    override fun getContext(): Context = context

    /**
     * Only the six NFT record subtypes carry an nft payload; every other record yields null, so
     * later steps treat it as having no URI and no name.
     */
    private fun TransRecord.nftOrNull(): TransRecord.Companion.NftRecord? = when (this) {
        is TransRecord.NFTDepositRecord -> nft
        is TransRecord.NFTTransferRecord -> nft
        is TransRecord.NFTWithdrawRecord -> nft
        is TransRecord.NFTMintRecord -> nft
        is TransRecord.NFTApproveRecord -> nft
        is TransRecord.NFTExchangeRecord -> nft
        else -> null
    }

    override suspend fun convertToViewItem(records: List<TransRecord>): List<NftRecordItem> {
        return withContext(Dispatchers.Default) {
            // With no account, no item can be built, so the whole page converts to an empty list.
            val account = accountRepository.getAccount() ?: return@withContext listOf()
            val viewItems = records.map {
                transViewConverter.convert(it, ethAddress = account.address)
            }
            val avatarCacheMap = mutableMapOf<String, String>()
            viewItems.forEach {
                val nftRecord = it.transRecord.nftOrNull()
                if (nftRecord != null) {
                    avatarCacheMap[nftRecord.nft_global_id] = nftRecord.uri
                }
            }

            // 优先解析nft项目名字
            val uris = viewItems.map {
                it.transRecord.nftOrNull()?.uri.orEmpty()
            }
            val hashMap = LinkedHashMap<String, NftMedia?>()
            // One child coroutine is launched per URI so the parses run in parallel. Joining all
            // of them before the final mapping means every lookup sees a finished entry. When
            // unwrap yields null, the map stores null and the item's name becomes empty.
            uris.map {
                launch {
                    hashMap[it] = tokenUriParser.parse(it).unwrap()?.media
                }
            }.forEach {
                it.join()
            }
            viewItems.map {
                val nftMedia = it.transRecord.nftOrNull()?.uri?.let { uri -> hashMap[uri] }
                val nftItemName = nftMedia?.name.orEmpty()
                NftRecordItem(
                    account = account,
                    title = it.title,
                    name = nftItemName,
                    time = it.time,
                    status = it.status,
                    txHash = it.transRecord.tx_hash,
                    createTime = it.transRecord.created_at,
                    type = it,
                )
            }
        }
    }

    override suspend fun hookItemsBeforePost(
        items: List<NftRecordItem>,
        pagination: Pagination
    ): List<NftRecordItem> {
        val account = accountRepository.getAccount() ?: return listOf()
        // This is true while records remain beyond this page. For example, total 25, start 0,
        // limit 10 gives 25 > 10, so true; total 25, start 20, limit 10 gives 25 > 30, so false.
        val totalPage =
            pagination.let { it.total > it.start + it.limit }

        val cachedRecords = getCachedDepositRecords(account)
        if(cachedRecords.isEmpty()){
            return items
        }
        val txHashSet = items.map { item -> item.txHash }.toSet()
        // Matching on tx hash keeps a cached deposit from appearing twice once the server returns
        // it too.
        val newDepositList = cachedRecords.filter { !txHashSet.contains(it.txHash) }

        if(newDepositList.isEmpty()){
            return items
        }
        // While more pages remain, cached records older than the first loaded item are skipped
        val firstCreateTime = items.firstOrNull()?.createTime
        val newList = items.toMutableList()
        // For example, with more pages pending and the first item created at 1000, a cached
        // deposit created at 900 is dropped and one at 1100 is kept. On the last page, every
        // unmatched deposit is added.
        newList.addAll(newDepositList.filter {
            !(totalPage && firstCreateTime != null && it.createTime < firstCreateTime)
        })

        // The merged deposits were appended at the end, so the list is re-sorted by
        // NftRecordComparator to place them among the fetched items.
        newList.sortWith(NftRecordComparator)
        return newList
    }

    /**
     * Local records with type 1 become items with a fixed "Committed" status, an empty name and a
     * null type, since no server record backs them.
     */
    private suspend fun getCachedDepositRecords(account: Account): List<NftRecordItem> {
        return recordRepository.getRecords(account).filter {
            it.type == 1
        }.map {
            NftRecordItem(
                account = account,
                title = context.getString(R.string.deposit_nft),
                name = "",
                time = Utils.formatDate(it.createTime, "MM/dd HH:mm:ss"),
                status = "Committed",
                txHash = it.txHash,
                createTime = it.createTime,
                type = null,
            )
        }
    }

    override suspend fun fetch(start: Int, limit: Int): suspend () -> MeltaNorResponse<Records<TransRecord>> {
        // A missing account becomes a lambda that returns a failed response with code -1, so
        // callers handle it like a network error.
        val account = accountRepository.getAccount() ?: return {
            MeltaNorResponse(
                isSuccessful = false,
                response = null,
                error = ZKSNetworkError(-1, "no account set.")
            )
        }

        // The lambda captures account, start and limit, and the service is called only when it is
        // invoked. The type filter lists the same six kinds that nftOrNull recognises.
        return {
            service.fetchRecords(
                accountChainSymbol = account.chain.name,
                chainId = account.chainId,
                types = "NFTDeposit|NFTTransfer|NFTWithdraw|NFTMint|NFTApprove|NFTExchange",
                ethAddress = account.address,
                start = start,
                limit = limit)
        }
    }
}
