package app.pages.records

import app.errors.MissingAccountError
import app.transaction.view.TransStatus
import app.ui.liquidity.dataOrThrow
import org.meltanor.walletv3.network.data.Pagination
import org.meltanor.walletv3.pages.records.TokenL2AssetViewModel

/**
 * Loads one more page of token records into the caller-owned records list and publishes the result
 * through the view model's state fields.
 */
class TokenL2LoadMoreCoroutine(
    private val viewModel: TokenL2AssetViewModel,
    private val pagination: Pagination,
    private val isFirst: Boolean,
    private val records: MutableList<TransStatus>
) {

    // Runs on the IO dispatcher (LoadMoreScrollListener), so the states are posted to the main thread.
    suspend operator fun invoke() {
        // Stays true if any step below throws, so a failed load leaves the error state set.
        viewModel.errorState.postValue(true)
        // Nothing is fetched without an account; a missing one throws before any request.
        val account = viewModel.accountRepo.getAccount() ?: throw MissingAccountError()

        // request the next page, which starts where this one ends
        val start = pagination.start + pagination.limit
        val result = viewModel.transRecordRepo.getPagedTransItems(isFirst, viewModel.tokenId, account.address, start, pagination.limit)

        val page = result.dataOrThrow()
        var list: List<TransStatus> = page.first
        // Appends to the shared list, so calling twice with the same pagination adds the same
        // records twice.
        records.addAll(list)

        // decided from the pagination this load started with
        val hasMore = pagination.total > pagination.limit + pagination.start
        val token = viewModel.token
        if (token != null) {
            list = viewModel.mergeRecords(account, token, records, hasMore)
        }

        viewModel.records.postValue(list)
        viewModel.pagination = page.second
        // True once the loaded range reaches the total, for example total 40, start 20, limit 20.
        viewModel.moreState.postValue(!hasMore)
        viewModel.errorState.postValue(false)
    }
}
