/*
 * Handles a click on an NFT entry in the recommend fragment's tab list, with a fixed index
 * choosing the action. Index 0 flips the entry's star in the cached tab data at once, then
 * launches nftRecommendToggleLike to persist it; indices 1 to 3 open a dialog held by the
 * fragment.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import app.channel.utils.ListTriple
import app.channel.utils.result.Result2
import app.nft.ui.NftRecommendFragment
import app.nft.ui.nftRecommendToggleLike
import app.ui.liquidity.dataOrNull
import kotlinx.coroutines.launch
import org.meltanor.walletv3.data.nft.L2NFTMarketWrapperWithAccount

/**
 * Alias for NftRecommendFragment; the casts below use both names interchangeably.
 */
private typealias NFTRecommendFragment = NftRecommendFragment

class NftItemClickHandler constructor(
    private val index: Int,
    private val owner: Any
) :
    Function1<L2NFTMarketWrapperWithAccount, Unit> {
    override fun invoke(item: L2NFTMarketWrapperWithAccount) {
        // Any index outside 0 to 3 throws NullPointerException before the owner is cast.
        when (index) {
            0 -> (owner as NFTRecommendFragment).also { host ->
                host.viewModel.apply {
                    // Without an account, the click changes nothing.
                    val account = item.account ?: return@apply

                    // The tab data is a ListTriple; only its third list, the entries, is
                    // rewritten.
                    tabList.value?.dataOrNull()?.let { data ->
                        var onToggled: L2NFTMarketWrapperWithAccount? = null

                        // Flip the star of the matching entry and adjust its count locally
                        val newList = data.third.map map@{ wrapper ->
                            if (wrapper.l2Info.globalId != item.l2Info.globalId) return@map wrapper

                            // Holds the entry before the flip; with duplicate globalIds every
                            // match flips and the last one is kept.
                            onToggled = wrapper

                            // Example: star 0 and not starred becomes star 1 and starred.
                            val star = if (!wrapper.l2Info.isStar) {
                                wrapper.l2Info.star + 1
                            } else {
                                wrapper.l2Info.star - 1
                            }
                            wrapper.copy(
                                l2Info = wrapper.l2Info.copy(
                                    isStar = !wrapper.l2Info.isStar,
                                    star = star,
                                )
                            )
                        }

                        // Republishes the first two parts unchanged, so only the star state
                        // differs.
                        tabFilterTrigger.value = Result2.Success(
                            ListTriple(data.first, data.second, newList)
                        )

                        // Persist the change only when an entry was toggled
                        onToggled?.let {
                            viewModelScope.launch {
                                nftRecommendToggleLike(this@apply, account, it, item)
                            }
                        }
                    }
                }
            }
            1 -> (owner as NftRecommendFragment).buyDialog.value.showWithWrapper(owner.childFragmentManager, item)
            2 -> (owner as NftRecommendFragment).swapFeeDialog.value.show(owner.childFragmentManager, item)
            3 -> (owner as NFTRecommendFragment).cancelListDialog.value.showDialog(
                owner.childFragmentManager,
                item
            )
            else -> throw NullPointerException()
        }
    }
}
