/*
 * Shows the loading state of NftCollectListFragment when the observed Boolean is true. It makes
 * areaLoadState visible, loads the loading drawable into ivLoadState, sets the loading text and
 * hides rvList. A false value leaves every view as it is.
 */
package app.nft.ui;

import android.view.View;
import android.view.ViewGroup;

import org.meltanor.walletv3.R;

import d.b0.c.l;

import app.livedata.g0;

import r.b.a.b_2;

public final class LoadingStateObserver implements g0 {
    public final NftCollectListFragment owner;

    public LoadingStateObserver(NftCollectListFragment nftCollectListFragment) {
        this.owner = nftCollectListFragment;
    }

    @Override
    public final void a(Object obj) {
        NftCollectListFragment this$0 = this.owner;
        Boolean valueOf = (Boolean) obj;
        l.e(this$0, "this$0");
        l.d(valueOf, "it");
        if (valueOf.booleanValue()) {
            View view = this$0.areaLoadState;
            if (view != null) {
                view.setVisibility(0);
                b_2.c(this$0.u()).g(this$0).q(R.drawable.loading).I(this$0.ivLoadState);
                this$0.tvLoadState.setText(this$0.N(R.string.loading_dots));
                ViewGroup viewGroup = this$0.rvList;
                if (viewGroup != null) {
                    // 4 is View.INVISIBLE rather than GONE, so the list keeps its layout space
                    // while the loading area shows.
                    viewGroup.setVisibility(4);
                } else {
                    l.l("rvList");
                    throw null;
                }
            } else {
                l.l("areaLoadState");
                throw null;
            }
        }
    }
}
