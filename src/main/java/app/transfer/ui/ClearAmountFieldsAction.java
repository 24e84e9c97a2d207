/*
 * Resets the L1 transfer form by hiding the dim mask over the fragment and emptying the recipient
 * address and amount fields. It returns Unit so it can be passed as a no-argument Kotlin callback.
 */
package app.transfer.ui;

import android.view.View;
import android.widget.EditText;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ClearAmountFieldsAction extends Lambda<kotlin.Unit> implements Function0<Unit> {
    public final TransferL1Fragment fragment;

    @Override
    public Unit invoke() {
        // Each lateinit view is checked before use, and an unbound one throws
        // UninitializedPropertyAccessException, so this must only run while the fragment's views
        // exist.
        View view = this.fragment.maskView;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vMask");
            return null;
        }
        TransferL1Fragment transferL1Fragment = this.fragment;
        // INVISIBLE (4) keeps the mask's layout space, unlike GONE.
        view.setVisibility(4);
        EditText editText = transferL1Fragment.etToAddress;
        if (editText == null) {
            Intrinsics.throwUninitializedPropertyAccessException("etToAddress");
            return null;
        }
        editText.setText("");
        EditText editText2 = transferL1Fragment.amountInput;
        if (editText2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("etAmount");
            return null;
        }
        editText2.setText("");
        return Unit.INSTANCE;
    }

    public ClearAmountFieldsAction(TransferL1Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
