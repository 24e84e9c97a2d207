/*
 * Runs a liquidity removal through the host's view model, then shows the result on the main
 * thread. A success opens the slippage popup behind a mask, and a failure shows a toast.
 */
package app.ui.liquidity

import android.view.Gravity
import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.channel.utils.result.Result2 as Result
import app.transaction.component.TxComponentRemoveLiquidity

suspend fun CoroutineScope.popupAuth(host: RemoveLiquidityFragment, component: TxComponentRemoveLiquidity) {
    val isEditable = host.viewModel.remove(component)
    launch(Dispatchers.Main) {
        // Runs for every outcome; any other Result variant shows nothing after it.
        host.resetDialogs()
        when (isEditable) {
            is Result.Success -> {
                host.vMask.visibility = View.VISIBLE
                host.slippageAdapter.popupWindow.showAtLocation(host.rootView!!, Gravity.BOTTOM, 0, 0)
            }
            is Result.Failure -> {
                host.showToast(isEditable.exception.message ?: "unknown error")
            }
            else -> {}
        }
    }
}
