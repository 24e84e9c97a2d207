/*
 * One-argument Kotlin function that opens ZKSDAppActivity for the given account at a fixed mining
 * address. The activity comes from the NFT fragment when the function runs, and requireActivity
 * throws if the fragment is not attached.
 */
package app.asset.home;

import org.meltanor.walletv3.database.Account;
import org.meltanor.walletv3.webview.ZKSDAppActivity;

public final class MiningLinkAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<Account, kotlin.Unit> {
    public final AssetL2NFTFragment fragment;

    public MiningLinkAction(AssetL2NFTFragment assetL2NFTFragment) {
        super(1);
        this.fragment = assetL2NFTFragment;
    }

    @Override
    public kotlin.Unit invoke(Account o) {
        Account account = (Account) o;
        d.b0.c.l.e(account, "account");
                androidx.fragment.app.FragmentActivity activity = this.fragment.requireActivity();
        d.b0.c.l.d(activity, "requireActivity()");
        // The account and the fixed address are passed together, and the function returns Unit to
        // fit Function1.
        ZKSDAppActivity.Companion.start(activity, account, "https://wallet.example/mining");
        return kotlin.Unit.INSTANCE;
    }
}
