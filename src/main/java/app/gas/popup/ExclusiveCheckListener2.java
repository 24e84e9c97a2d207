/*
 * Keeps the gas-speed choice exclusive: when the watched button becomes checked, it unchecks the
 * recommended and slow buttons of the given GasPopup; unchecking does nothing.
 */
package app.gas.popup;

import android.widget.CompoundButton;

import kotlin.jvm.internal.Intrinsics;

public final class ExclusiveCheckListener2 implements CompoundButton.OnCheckedChangeListener {

    public final GasPopup helper;

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        Intrinsics.checkNotNullParameter(helper, "this$0");
        if (isChecked) {
            helper.rbRecommended.setChecked(false);
            helper.rbSlow.setChecked(false);
        }
    }

    public ExclusiveCheckListener2(GasPopup helper) {
        this.helper = helper;
    }
}
