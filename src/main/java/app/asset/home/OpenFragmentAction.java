/*
 * One-argument Kotlin function that opens NftRecordFragment inside FragmentContainerActivity,
 * using the NFT fragment's activity. The Account argument is cast, but nothing from it reaches the
 * launch, so each call opens the same screen.
 */
package app.asset.home;

import org.meltanor.walletv3.activity.FragmentContainerActivity;
import org.meltanor.walletv3.database.Account;

import app.transaction.detail.NftRecordFragment;

public final class OpenFragmentAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final AssetL2NFTFragment fragment;

    public OpenFragmentAction(AssetL2NFTFragment assetL2NFTFragment) {
        super(1);
        this.fragment = assetL2NFTFragment;
    }

    @Override
    public Object invoke(Object o) {
        d.b0.c.l.e((Account) o, "it");
        FragmentContainerActivity.Launcher launcher = FragmentContainerActivity.Companion;
        androidx.fragment.app.FragmentActivity activity = this.fragment.requireActivity();
        d.b0.c.l.d(activity, "requireActivity()");
        // The fragment class goes in as the KClass value that d.b0.c.z_2.a returns for
        // NftRecordFragment.class, and the arguments bundle is null.
        launcher.start(activity, d.b0.c.z_2.a(NftRecordFragment.class), null);
        return kotlin.Unit.INSTANCE;
    }
}
