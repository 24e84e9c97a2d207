/*
 * Handles the confirm click of the slippage popup. It refuses when nothing was chosen; otherwise
 * it saves the shared slippage value for the current account and closes the popup. Text in the
 * amount field is only tested for blankness here, and the value handed to the save is the
 * slippageState ref.
 */
package app.ui.popup.slippage;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.Toast;

import app.repository.AccountRepository;

import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

import org.meltanor.walletv3.R;
import org.meltanor.walletv3.database.Account;

public final class SlippageSetupListener implements View.OnClickListener {
    public final EditText amountEt;
    public final Ref.DoubleRef slippageState;
    public final Activity activity;
    public final Account account;
    public final PopupWindow popup;
    public final AccountRepository accountRepo;

    public SlippageSetupListener(EditText et, Ref.DoubleRef slippageState, Activity activity, Account account, PopupWindow popup, AccountRepository accountRepo) {
        this.amountEt = et;
        this.slippageState = slippageState;
        this.activity = activity;
        this.account = account;
        this.popup = popup;
        this.accountRepo = accountRepo;
    }

    @Override
    public final void onClick(View v) {
        String message;
        // Rejected only when both are empty: blank text and a state of exactly 0.0. Blank text
        // with 0.005 from a preset goes on, and so does any typed text.
        if (StringsKt.isBlank(amountEt.getText().toString()) && (slippageState.element == 0.0)) {
            message = activity.getString(R.string.hint_please_input_max_float);
        } else {
            if (account != null) {
                // R1 is given a lambda that passes accountRepo, account and the slippageState ref
                // to SlippageSaveCoroutineKt.saveSlippage.
                d.a.a.a.w0.m.n1.c.R1(null, (scope, continuation) -> SlippageSaveCoroutineKt.saveSlippage(accountRepo, account, slippageState, continuation), 1, null);
                // Dismissed straight after that call returns, and the method exits without a
                // toast.
                popup.dismiss();
                return;
            } else {
                // With no account, the problem is logged as an error and a short error toast is
                // shown, while the popup stays open.
                timber.log.Timber.e(new IllegalStateException("no active account when setup slippage"));
                message = "err: no account selected";
            }
        }
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }
}
