/*
 * Shares an NFT link to Twitter. On click it closes the share popup, builds a plain-text message
 * around the link and sends it with an ACTION_SEND intent bound to the Twitter app's package. When
 * no activity in that package can take the intent, a short toast says Twitter is not installed
 * instead.
 */
package app.nft.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import app.tx.base.ReadOnlyTxComponent;

import d.b0.c.l;

import java.util.Objects;

import org.meltanor.walletv3.R;

public final class ShareToTwitterClickListener implements View.OnClickListener {
    public final NftDetailFragment owner;

    public final String link;

    public ShareToTwitterClickListener(NftDetailFragment nftViewFragment, String str) {
        this.owner = nftViewFragment;
        this.link = str;
    }

    public final void onClick(View view) {
        NftDetailFragment this$0 = this.owner;
        String str = this.link;
        NftDetailFragment.Launcher launcher = NftDetailFragment.Companion;
        l.e(this$0, "this$0");
        l.e(str, "$link");
        this$0.getSharePopupWindow().dismiss();
        ReadOnlyTxComponent helper = (ReadOnlyTxComponent) this$0.dialogHelperLazy.getValue();
        Activity activity = this$0.requireActivity();
        l.d(activity, "requireActivity()");
        String msg = "Check out this NFT on Acme Market. " + str + " from @AcmeMarket";
        Objects.requireNonNull(helper);
        l.e(activity, "activity");
        l.e(msg, "msg");
        Intent intent = new Intent();
        intent.setAction("android.intent.action.SEND");
        intent.putExtra("android.intent.extra.TEXT", msg);
        intent.setType("text/plain");
        // setPackage limits resolution to that one app, so resolveActivity returns null when it is
        // absent. startActivity is then never called with an intent nothing can handle, which
        // would throw ActivityNotFoundException.
        intent.setPackage("com.twitter.android");
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(intent);
        } else {
            Toast.makeText(this$0.requireActivity(), this$0.getString(R.string.twitter_not_installed), 0).show();
        }
    }
}
