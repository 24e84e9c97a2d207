/*
 * Observes a Boolean network-error flag for a GasPopup. On true it hides the gas radio group
 * (INVISIBLE keeps its space in the layout) and shows the loading image with a network-error icon.
 * False leaves every view as it is.
 */
package app.gas.popup;

import android.view.View;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

import org.meltanor.walletv3.R;

public final class NetworkErrorObserver implements Observer {

    public final GasPopup helper;

    @Override
    public final void onChanged(Object obj) {
        Intrinsics.checkNotNullParameter(helper, "this$0");
        Boolean bool = (Boolean) obj;
        // A null value throws here, before the flag is read.
        Intrinsics.checkNotNullExpressionValue(bool, "it");
        if (bool) {
            helper.rgGas.setVisibility(View.INVISIBLE);
            helper.getIvLoading().setVisibility(View.VISIBLE);
            helper.getIvLoading().setImageResource(R.drawable.ic_network_error);
        }
    }

    public NetworkErrorObserver(GasPopup helper) {
        this.helper = helper;
    }
}
