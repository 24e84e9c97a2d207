/*
 * Check listener tied to a GasPopupHelper. Whenever the watched button becomes checked, it
 * unchecks the helper's rbFast and rbRecommended buttons, so the three choices exclude each other
 * from this side. Unchecking does nothing.
 */
package app.gas.popup;

import android.widget.CompoundButton;

import d.b0.c.l;

public final class MutualCheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final GasPopupHelper host;

    public MutualCheckChangeListener(GasPopupHelper host) {
        this.host = host;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        GasPopupHelper host = this.host;
        l.e(host, "this$0");
        if (isChecked) {
            host.rbFast.setChecked(false);
            host.rbRecommended.setChecked(false);
        }
    }
}
