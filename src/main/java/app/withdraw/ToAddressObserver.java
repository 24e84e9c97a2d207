/*
 * Fills ClassicWithdrawFragment's destination address field with the emitted address only when the
 * field is blank, so text the user has already typed is kept.
 */
package app.withdraw;

import android.widget.EditText;

import androidx.lifecycle.Observer;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

/**
 * 目标地址填充
 */
public final class ToAddressObserver implements Observer<Object> {

    public final ClassicWithdrawFragment fragment;
    public ToAddressObserver(ClassicWithdrawFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        ClassicWithdrawFragment fragment = this.fragment;
        // The emitted value is cast to String; a value of any other type throws
        // ClassCastException.
        String accountAddress = (String) obj;
        EditText etToAddress = fragment.etToAddress;
        if (etToAddress != null) {
            // isBlank treats whitespace-only text as empty, so a field that holds only spaces is
            // overwritten.
            if (StringsKt.isBlank(etToAddress.getText())) {
                EditText editText = fragment.etToAddress;
                if (editText != null) {
                    editText.setText(accountAddress);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("etToAddress");
                    throw null;
                }
            }
        } else {
            // An unset etToAddress throws UninitializedPropertyAccessException before anything is
            // filled.
            Intrinsics.throwUninitializedPropertyAccessException("etToAddress");
            throw null;
        }
    }
}
