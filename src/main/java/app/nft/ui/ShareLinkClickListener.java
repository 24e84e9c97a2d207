/*
 * Shares an NFT link from the detail screen. After closing the share dialog, it builds a
 * plain-text ACTION_SEND intent that carries the link and asks the package manager which
 * activities can handle it. The first handler whose lower-cased package name passes the check
 * against one fixed package name becomes the explicit target. When none passes, the intent is
 * replaced by an ACTION_VIEW of a web share address with the link appended, and the resulting
 * intent is started from the fragment's activity.
 */
package app.nft.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;

import app.tx.base.DefaultTxComponent;

import java.util.Iterator;
import java.util.Locale;
import java.util.Objects;

public final class ShareLinkClickListener implements View.OnClickListener {
    public final NftDetailFragment fragment;
    public final String link;

    @Override
    public final void onClick(View view) {
        NftDetailFragment fragment = this.fragment;
        String link = this.link;
        // The dialog is dismissed first so that it is gone before the other screen opens.
        fragment.getShareDialog().dismiss();
        DefaultTxComponent component = (DefaultTxComponent) fragment.shareComponent.getValue();
        Activity activity = fragment.requireActivity();
        Objects.requireNonNull(component);
        Intent intent = new Intent();
        intent.setAction("android.intent.action.SEND");
        intent.putExtra("android.intent.extra.TEXT", link);
        intent.setType("text/plain");
        PackageManager packageManager = activity.getPackageManager();
        // Look for the installed Facebook app among the share targets
        Iterator<ResolveInfo> iterator = packageManager.queryIntentActivities(intent, 0).iterator();
        ResolveInfo match = null;
        while (iterator.hasNext()) {
            ResolveInfo info = iterator.next();
            String packageName = info.activityInfo.packageName;
            // Lower-casing with the default locale lets package names in mixed case still match
            // the lower-case name.
            String lowerName = packageName.toLowerCase(Locale.getDefault());
            if (d.g0.g.J(lowerName, "com.facebook.katana", false, 2)) {
                match = info;
                break;
            }
        }
        String targetPackage = null;
        // No match, or a match without activityInfo, leaves targetPackage null and sends the flow
        // down the web path.
        if (match != null) {
            ActivityInfo activityInfo = match.activityInfo;
            if (activityInfo != null) {
                targetPackage = activityInfo.packageName;
            }
        }
        if (targetPackage != null) {
            // setPackage narrows the send intent so that only that package's activities can
            // receive it.
            intent.setPackage(targetPackage);
        } else {
            // No Facebook app installed: fall back to the web sharer
            String url = "https://www.facebook.com/sharer/sharer.php?u=" + link;
            // The send intent is discarded entirely here; the link reaches the page only through
            // the query string.
            intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
        }
        activity.startActivity(intent);
    }

    public ShareLinkClickListener(NftDetailFragment nftDetailFragment, String str) {
        this.fragment = nftDetailFragment;
        this.link = str;
    }
}
