package app.gas.popup

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.repository.AccountRepository
import app.ui.LifecyclePopupWindow
import org.meltanor.walletv3.R

/**
 * The account picker that drops down below a view: the accounts of the selected account's chain,
 * the selected one checked; a tap selects that account. The list follows the selected account while
 * the popup shows.
 */
object AccountPopup {
    @JvmStatic
    fun show(activity: Activity, anchor: View, accountRepo: AccountRepository, width: Int, onDismiss: () -> Unit) {
        val contentView = LayoutInflater.from(activity).inflate(R.layout.popup_account_select, null)
        // Focusable, so the popup takes touches and the back key while open.
        val popup = LifecyclePopupWindow(contentView, width, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        // With a transparent background set, outside touches close the popup.
        popup.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        popup.isOutsideTouchable = true
        popup.setOnDismissListener(PopupDismissCallback(onDismiss))
        // The adapter uses the popup's lifecycleScope, so its coroutines are cancelled when that
        // lifecycle ends.
        val adapter = AccountSelectAdapter(popup.lifecycleScope, accountRepo, activity)
        contentView.findViewById<RecyclerView>(R.id.rv_list).apply {
            layoutManager = LinearLayoutManager(activity)
            this.adapter = adapter
        }
        // The popup is the lifecycle owner, so observation stops when the popup's lifecycle ends.
        accountRepo.observeAccount().observe(popup, AccountSelectObserver(popup, accountRepo, adapter))
        // Shown only after the list and observer are in place.
        popup.showAsDropDown(anchor)
    }
}
