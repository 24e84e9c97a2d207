package app.asset.home;

import org.meltanor.walletv3.activity.FragmentContainerActivity;
import org.meltanor.walletv3.database.Account;

import app.transaction.detail.NftRecordFragment;

/**
 * Takes an Account but does not use it. It opens NftRecordFragment in FragmentContainerActivity
 * and passes null for the argument bundle.
 */
public final class OpenFragmentAction extends d.b0.c.m_2 implements d.b0.b.l {
    public final AssetL2NFTFragment fragment;

    public OpenFragmentAction(AssetL2NFTFragment assetL2NFTFragment) {
        super(1);
        this.fragment = assetL2NFTFragment;
    }

    @Override
    public Object f(Object o) {
        d.b0.c.l.e((Account) o, "it");
        FragmentContainerActivity.Launcher launcher = FragmentContainerActivity.Companion;
        q.p.b.r_2 activity = this.fragment.D0();
        d.b0.c.l.d(activity, "requireActivity()");
        FragmentContainerActivity.Launcher.start$default(launcher, activity, d.b0.c.z_2.a(NftRecordFragment.class), null, 4);
        return d.v_2.a;
    }
}
