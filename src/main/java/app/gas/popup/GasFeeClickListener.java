/*
 * Opens the gas customization window with its fields filled in. The gas limit field always gets
 * the limit fixed at construction. When combined gas data with a GasTracker is present, the
 * priority fee and max fee fields get the tracker's values scaled down by 10^9. The window is
 * shown at the bottom of rootView's window whether or not tracker data was found.
 */
package app.gas.popup;

import android.view.Gravity;
import android.view.View;
import android.widget.EditText;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;

import org.meltanor.walletv3.app.data.GasTracker;

import app.channel.utils.ListTriple;
import d.b0.c.l;

public final class GasFeeClickListener implements View.OnClickListener {
    public final GasPopupHelper owner;

    public final BigInteger gasLimit;

    public final View rootView;

    public GasFeeClickListener(GasPopupHelper owner, BigInteger gasLimit, View rootView) {
        this.owner = owner;
        this.gasLimit = gasLimit;
        this.rootView = rootView;
    }

    @Override
    public final void onClick(View it) {
        GasPopupHelper helper = this.owner;
        BigInteger limit = this.gasLimit;
        View root = this.rootView;
        l.e(helper, "this$0");
        l.e(limit, "$gasLimit");
        l.e(root, "$rootView");
        EditText editText = helper.etGasLimit;
        editText.setText(limit.toString());
        // If d() returns null, or its first element is null, both fee fields keep the text they
        // already had.
        ListTriple combinedGasData = helper.getCombinedGasData.d();
        if (combinedGasData != null) {
            GasTracker tracker = (GasTracker) combinedGasData.first;
            if (tracker != null) {
                EditText priorityFee = helper.etMaxPriorityFee;
                BigInteger maxPriorityFeePerGasRecommended = tracker.getMaxPriorityFeePerGasRecommended();
                // divided by 10^9, 9 decimals, rounded down
                BigDecimal priorityFeeGwei = new BigDecimal(maxPriorityFeePerGasRecommended)
                        .divide(BigDecimal.TEN.pow(9), 9, RoundingMode.FLOOR);
                // Scale 9 makes the division exact for a whole number, e.g. 1500000000 becomes
                // 1.500000000, and toPlainString prints a zero fee as 0.000000000 instead of 0E-9.
                priorityFee.setText(priorityFeeGwei.toPlainString());

                BigInteger baseFeeWei = tracker.getBaseFeePerGas();
                l.d(baseFeeWei, "this.baseFeePerGas");
                // calculateMaxFeePerGas takes the base fee and the same recommended priority fee,
                // and its result goes through the same 10^9 scaling before display.
                BigInteger maxFeePerGas = GasTracker.Companion.calculateMaxFeePerGas(baseFeeWei, tracker.getMaxPriorityFeePerGasRecommended());
                BigDecimal maxFeeGwei = new BigDecimal(maxFeePerGas).divide(BigDecimal.TEN.pow(9), 9, RoundingMode.FLOOR);

                EditText maxFee = helper.etMaxFee;
                maxFee.setText(maxFeeGwei.toPlainString());
            }
        }
        helper.customizeWindow.showAtLocation(root, Gravity.BOTTOM, 0, 0);
    }
}
