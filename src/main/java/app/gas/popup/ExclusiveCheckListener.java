/*
 * Keeps the attached compound button exclusive with rbFast and rbSlow: checking it unchecks both
 * of them, while unchecking it changes nothing.
 */
package app.gas.popup;

import android.widget.CompoundButton;

import d.b0.c.l;

public final class ExclusiveCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final GasPopupHelper owner;

    public ExclusiveCheckListener(GasPopupHelper owner) {
        this.owner = owner;
    }

    @Override
    public final void onCheckedChanged(CompoundButton it, boolean isChecked) {
        GasPopupHelper helper = this.owner;
        l.e(helper, "this$0");
        if (isChecked) {
            helper.rbFast.setChecked(false);
            helper.rbSlow.setChecked(false);
        }
    }
}
