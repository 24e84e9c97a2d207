/*
 * One-argument Kotlin function that opens TransferHostFragment through its launcher with the flag
 * true, using the NFT fragment's activity. The Account argument is cast but not passed on.
 * requireActivity throws if the fragment is detached when the function runs.
 */
package app.asset.home;

import org.meltanor.walletv3.database.Account;

import app.transfer.ui.TransferHostFragment;

public final class ShowAccountDialogAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<Account, kotlin.Unit> {
    public final AssetL2NFTFragment fragment;

    public ShowAccountDialogAction(AssetL2NFTFragment assetL2NFTFragment) {
        super(1);
        this.fragment = assetL2NFTFragment;
    }

    @Override
    public kotlin.Unit invoke(Account o) {
        d.b0.c.l.e((Account) o, "it");
        TransferHostFragment.Launcher launcher = TransferHostFragment.Companion;
        androidx.fragment.app.FragmentActivity activity = this.fragment.requireActivity();
        d.b0.c.l.d(activity, "requireActivity()");
        launcher.start(activity, true);
        return kotlin.Unit.INSTANCE;
    }
}
