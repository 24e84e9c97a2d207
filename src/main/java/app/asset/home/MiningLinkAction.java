package app.asset.home;

import org.meltanor.walletv3.database.Account;
import org.meltanor.walletv3.webview.ZKSDAppActivity;

/**
 * Opens ZKSDAppActivity for the given account on a fixed mining page, hosted by the fragment's
 * activity.
 */
public final class MiningLinkAction extends d.b0.c.m_2 implements d.b0.b.l {
    public final AssetL2NFTFragment fragment;

    public MiningLinkAction(AssetL2NFTFragment assetL2NFTFragment) {
        super(1);
        this.fragment = assetL2NFTFragment;
    }

    @Override
    public Object f(Object o) {
        Account account = (Account) o;
        d.b0.c.l.e(account, "account");
        ZKSDAppActivity.Launcher launcher = ZKSDAppActivity.Companion;
        q.p.b.r_2 activity = this.fragment.D0();
        d.b0.c.l.d(activity, "requireActivity()");
        launcher.start(activity, account, "https://wallet.example/mining");
        return d.v_2.a;
    }
}
