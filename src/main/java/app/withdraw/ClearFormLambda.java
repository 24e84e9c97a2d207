/*
 * A zero-argument callback for ClassicWithdrawFragment. It hides the fragment's mask view, empties
 * the address and amount inputs, and returns Unit.
 */
package app.withdraw;

import android.view.View;
import android.widget.EditText;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ClearFormLambda extends Lambda<Unit> implements Function0<Unit> {
    public final ClassicWithdrawFragment fragment;

    public ClearFormLambda(ClassicWithdrawFragment classicWithdrawFragment) {
        super(0);
        this.fragment = classicWithdrawFragment;
    }

    @Override
    public Unit invoke() {
        // Each view is a late-initialized fragment property, and a null one has never been bound,
        // so Kotlin's uninitialized-property exception is thrown. The steps run in order: a
        // missing vMask throws before anything changes, while a missing etAmount throws after the
        // address has already been cleared.
        View view = this.fragment.vMask;
        if (view != null) {
            view.setVisibility(4);
            EditText editText = this.fragment.etToAddress;
            if (editText != null) {
                editText.setText("");
                EditText editText2 = this.fragment.etAmount;
                if (editText2 != null) {
                    editText2.setText("");
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("etAmount");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("etToAddress");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("vMask");
            throw null;
        }
        return Unit.INSTANCE;
    }
}
