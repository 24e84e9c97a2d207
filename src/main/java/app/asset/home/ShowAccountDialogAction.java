package app.asset.home;

import org.meltanor.walletv3.database.Account;

import app.transfer.ui.TransferHostFragment;

/**
 * Takes an Account but does not use it. It opens the transfer host with true on the fragment's
 * activity.
 */
public final class ShowAccountDialogAction extends d.b0.c.m_2 implements d.b0.b.l {
    public final AssetL2NFTFragment fragment;

    public ShowAccountDialogAction(AssetL2NFTFragment assetL2NFTFragment) {
        super(1);
        this.fragment = assetL2NFTFragment;
    }

    @Override
    public Object f(Object o) {
        d.b0.c.l.e((Account) o, "it");
        TransferHostFragment.Launcher launcher = TransferHostFragment.Companion;
        q.p.b.r_2 activity = this.fragment.D0();
        d.b0.c.l.d(activity, "requireActivity()");
        launcher.start(activity, true);
        return d.v_2.a;
    }
}
