/*
 * Observer that writes each emitted String into the fragment's title TextView. If titleText is
 * still null, the update ends with an exception instead of being skipped, so the view must be
 * bound before values arrive.
 */
package app.asset.home;

import android.widget.TextView;
import androidx.lifecycle.Observer;

public final class TitleObserver implements Observer {
    public final AssetL1Fragment fragment;

    public TitleObserver(AssetL1Fragment assetL1Fragment) {
        this.fragment = assetL1Fragment;
    }

    @Override
    public final void onChanged(Object o) {
        AssetL1Fragment fragment = this.fragment;
        String str = (String) o;
        d.b0.c.l.e(fragment, "this$0");
        TextView textView = fragment.titleText;
        if (textView != null) {
            textView.setText(str);
        } else {
            d.b0.c.l.l("tvTitle");
            throw null;
        }
    }
}
