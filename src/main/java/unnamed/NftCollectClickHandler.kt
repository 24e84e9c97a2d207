/*
 * Handles a click on an NFT market entry, with a fixed index choosing the action. Index 0 flips
 * the entry's star in the view model's cached list at once, publishes that list, then launches a
 * coroutine to persist the change; indices 1 to 3 open one of the host fragment's dialogs for the
 * entry.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import app.channel.utils.result.Result2
import app.ui.liquidity.dataOrNull
import app.nft.ui.NftCollectListFragment as NFTCollectListFragment
import kotlinx.coroutines.launch
import org.meltanor.walletv3.data.nft.L2NFTMarketWrapper
import org.meltanor.walletv3.data.nft.L2NFTMarketWrapperWithAccount

class NftCollectClickHandler constructor(
    private val index: Int,
    private val owner: Any
) :
    Function1<L2NFTMarketWrapperWithAccount, Unit> {
    override fun invoke(item: L2NFTMarketWrapperWithAccount) {
        // Any index outside 0 to 3 throws NullPointerException.
        when (index) {
            0 -> (owner as NFTCollectListFragment).also { host ->
                host.getViewModel().apply {
                    // With no account on the clicked entry, nothing is changed or persisted.
                    val account = item.account ?: return@apply

                    // If the cached list holds no data, the click does nothing.
                    collectionsWithAccount.value?.dataOrNull()?.let { data ->
                        var onToggled: L2NFTMarketWrapperWithAccount? = null

                        // Flip the star of the matching entry and adjust its count locally
                        val newList = data.map map@{ wrapper ->
                            if (wrapper.l2Info.globalId != item.l2Info.globalId) return@map wrapper

                            // Keeps the entry as it was before flipping; if several entries share
                            // the globalId, all of them flip and the last one is kept.
                            onToggled = wrapper

                            // Example: star 5 and not starred becomes star 6 and starred; a second
                            // click returns it to 5.
                            val star = if (!wrapper.l2Info.isStar) {
                                wrapper.l2Info.star + 1
                            } else {
                                wrapper.l2Info.star - 1
                            }
                            wrapper.copy(l2Info = wrapper.l2Info.copy(
                                isStar = !wrapper.l2Info.isStar,
                                star = star,
                            ))
                        }

                        // The published list drops the account, rebuilding each entry as a plain
                        // L2NFTMarketWrapper.
                        collectionsState.value = Result2.Success(
                            data = newList.map {
                                L2NFTMarketWrapper(
                                    l2Info = it.l2Info,
                                    metaInfo = it.metaInfo,
                                    approveToken = it.approveToken
                                )
                            }
                        )

                        // Persist the change only when an entry was toggled
                        onToggled?.let {
                            // Runs in viewModelScope, so it is cancelled when the view model is
                            // cleared.
                            viewModelScope.launch {
                                app.nft.ui.StarToggleCoroutine(this@apply, account, it, item).invokeSuspend()
                            }
                        }
                    }
                }
            }
            1 -> (owner as NFTCollectListFragment).buyDialog.value.show2(owner.childFragmentManager, item)
            2 -> (owner as NFTCollectListFragment).swapFeeDialog.value.showFor(owner.childFragmentManager, item)
            3 -> (owner as NFTCollectListFragment).cancelListDialog.value.showDialog(
                owner.childFragmentManager,
                item
            )
            else -> throw NullPointerException()
        }
    }
}
