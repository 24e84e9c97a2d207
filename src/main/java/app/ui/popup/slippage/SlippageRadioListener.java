/*
 * Turns a preset radio button choice into a slippage fraction stored in a shared DoubleRef. It
 * also empties the custom amount field so that the preset is the value in force. While the shared
 * clearingRb flag is true, checked events are ignored until a cleared-selection event, id -1,
 * resets the flag.
 */
package app.ui.popup.slippage;

import android.widget.EditText;
import android.widget.RadioGroup;

import kotlin.jvm.internal.Ref;

import org.meltanor.walletv3.R;

public final class SlippageRadioListener implements RadioGroup.OnCheckedChangeListener {
    public final Ref.BooleanRef clearingRb;
    public final Ref.DoubleRef floatState;
    public final EditText amountEt;

    public SlippageRadioListener(Ref.BooleanRef clearingRb, Ref.DoubleRef floatState, EditText amountEt) {
        this.clearingRb = clearingRb;
        this.floatState = floatState;
        this.amountEt = amountEt;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        double selectedValue;
        // While clearingRb is set, any checked id is ignored, and only -1 reaches the reset below.
        if (clearingRb.element && checkedId != -1) {
            return;
        }
        if (checkedId != -1) {

            switch (checkedId) {
                case R.id.rb_1: {// 0.1%
                    selectedValue = 0.001D;
                    break;
                }
                case R.id.rb_2: { // 0.5%
                    selectedValue = 0.005D;
                    break;
                }
                case R.id.rb_3: {// 1%
                    selectedValue = 0.01D;
                    break;
                }
                case R.id.rb_4: { // 5%
                    selectedValue = 0.05D;
                    break;
                }
                default: {
                    return;
                }
            }
            // Written only for the four known ids, e.g. rb_2 stores 0.005; an unknown id returns
            // earlier, leaving both state and text unchanged.
            floatState.element = selectedValue;
            // Emptying the field keeps a typed value from standing beside the preset;
            // SlippageSetupListener then sees blank text with a non-zero state.
            amountEt.getText().clear();
        } else {
            // -1 means the selection was cleared
            clearingRb.element = false;
        }
    }
}
