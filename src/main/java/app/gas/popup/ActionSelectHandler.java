/*
 * Callback stored in each AccountActionPopup entry. It carries the entry's action index plus the
 * host activity and account address as plain Objects. When it is invoked with the selected string,
 * it casts them back and starts the matching screen through that screen's companion launcher.
 */
package app.gas.popup;

import android.app.Activity;

import java.math.BigDecimal;

import app.channel.utils.TransferNavArgs;
import app.channel.utils.WithdrawParams;
import app.transfer.ui.TransferHostFragment;
import app.withdraw.WithdrawContainerFragment;

// Opens the transfer (action 0) or withdraw (action 1) screen for the given address
public final class ActionSelectHandler extends d.b0.c.m_2 implements d.b0.b.l<String, d.v_2> {
    public final int action;
    public final Object host;
    /**
     * Account address, cast to String when a screen starts; it becomes the first argument of the
     * navigation parameters.
     */
    public final Object address;

    @Override
    public final d.v_2 f(String str) {
        switch (this.action) {
            case 0:
                String it = str;
                d.b0.c.l.e(it, "it");
                TransferHostFragment.Launcher transferLauncher = TransferHostFragment.Companion;
                Activity activity = (Activity) this.host;
                String transferAddress = (String) this.address;
                // Both screens receive 0L and BigDecimal.ZERO alongside the address.
                BigDecimal transferAmount = BigDecimal.ZERO;
                d.b0.c.l.d(transferAmount, "ZERO");
                transferLauncher.start(activity, new TransferNavArgs(transferAddress, 0L, transferAmount));
                return d.v_2.a;
            case 1:
                String selected = str;
                d.b0.c.l.e(selected, "it");
                WithdrawContainerFragment.Launcher withdrawLauncher = WithdrawContainerFragment.Companion;
                Activity hostActivity = (Activity) this.host;
                String withdrawAddress = (String) this.address;
                BigDecimal withdrawAmount = BigDecimal.ZERO;
                d.b0.c.l.d(withdrawAmount, "ZERO");
                withdrawLauncher.startWithNavi(hostActivity, new WithdrawParams(withdrawAddress, 0L, withdrawAmount));
                return d.v_2.a;
            default:
                throw null;
        }
    }

    /**
     * action must be 0 or 1, host must be an Activity and address a String, since f casts both.
     */
    public ActionSelectHandler(int action, Object host, Object address) {
        super(1);
        this.action = action;
        this.host = host;
        this.address = address;
    }
}
