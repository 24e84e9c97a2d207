/*
 * Toggles an nft's star from the list. The list is updated locally first and published as a
 * success, and the like task is started afterwards in the view model's scope.
 */
package app.asset.home

import android.view.View
import androidx.lifecycle.viewModelScope
import app.channel.utils.result.Result2
import app.ui.liquidity.FormatUtils
import kotlinx.coroutines.launch
import org.meltanor.walletv3.data.nft.L2NFTMarketWrapperWithAccount

/**
 * toggles the star (favorite) of the nft
 */
class NftFavoriteClickListener(
  private val wrapper: L2NFTMarketWrapperWithAccount,
  private val fragment: AssetL2NFTFragment,
) : View.OnClickListener {
  override fun onClick(v: View) {
    if (wrapper.account == null) {
      fragment.showPendingPopup()
      return
    }
    val viewModel = fragment.viewModel
    val account = wrapper.account ?: return

    var nftNewWrapper : L2NFTMarketWrapperWithAccount? = null

    // finds the item by globalId and flips it, e.g. isStar false with star 5 becomes isStar true
    // with star 6; with no loaded list the click does nothing.
    val newNfts = viewModel.nfts.value?.let { FormatUtils.latestValue(it) }?.map {
      if (it.l2Info.globalId == wrapper.l2Info.globalId) {
        nftNewWrapper = it
        it.copy(
          l2Info = it.l2Info.copy(
            isStar = !it.l2Info.isStar,
            star = if (!it.l2Info.isStar) it.l2Info.star + 1 else it.l2Info.star - 1
          )
        )
      } else {
        it
      }
    } ?: return

    viewModel.mutableNfts.value = Result2.Success(newNfts)

    // nftNewWrapper holds the matched item as it was before the toggle, not the copy.
    nftNewWrapper?.let {
      viewModel.viewModelScope.launch {
        L2ToggleLikeTask(
          viewModel = viewModel,
          account = account,
          wrapper = it,
          oldWrapper = wrapper
        ).run()
      }
    }
  }
}
