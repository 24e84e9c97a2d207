package app.transaction.detail

import android.os.Bundle
import android.view.View

/**
 * The NFT record detail's base under the name its screen gives it: the Hilt base, with the layout
 * given by `getLayoutId` and the views set up in the screen's own `onViewCreated`.
 */
abstract class BaseFragment : TransNftDetailHiltFragment() {
    /**
     * Left empty on purpose: the screen sets up its views in its own onViewCreated.
     */
    override fun onViewReady(view: View, savedInstanceState: Bundle?) {}

    /**
     * Only renames the flag; it forwards as cancelable to the inherited showDialog.
     */
    fun showDialog(dismissOnTouchOutside: Boolean) = showDialog(cancelable = dismissOnTouchOutside)
}
