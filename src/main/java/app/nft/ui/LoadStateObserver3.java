/*
 * Observer that drives NftRecommendFragment's screen from a Result2. Loading shows the load-state
 * area with an animated GIF and loading text. Failure stops pull-to-refresh and shows a
 * network-error icon and message. Success stops refreshing, reveals the data group and fills three
 * adapters from a ListTriple. In every handled state the data group and the load-state area are
 * toggled as a pair, so exactly one of them is visible; any other Result2 subtype changes nothing.
 * Each view field is checked first and throws UninitializedPropertyAccessException if the
 * fragment's views are not bound yet.
 */
package app.nft.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.Observer;

import app.channel.utils.ListTriple;
import app.channel.utils.result.Result2;
import app.nft.detail.attr.AttributeAdapter;
import app.ui.BaseListAdapter;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.meltanor.walletv3.R;

public final class LoadStateObserver3 implements Observer<Object> {
    public final NftRecommendFragment fragment;

    public LoadStateObserver3(NftRecommendFragment nftRecommendFragment) {
        this.fragment = nftRecommendFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        NftRecommendFragment nftRecommendFragment = this.fragment;
        Result2 result = (Result2) obj;
        int defaultTab = NftRecommendFragment.DEFAULT_TAB;
        Intrinsics.checkNotNullParameter(nftRecommendFragment, "this$0");
        // Loading leaves any refresh animation running; only Failure and Success call
        // finishRefresh.
        if (result instanceof Result2.Loading) {
            Group group = nftRecommendFragment.groupData;
            if (group == null) {
                Intrinsics.throwUninitializedPropertyAccessException("gData");
                throw null;
            }
            // 4 is View.INVISIBLE, so the hidden group still keeps its space in the layout.
            group.setVisibility(4);
            View view = nftRecommendFragment.loadStateArea;
            if (view == null) {
                Intrinsics.throwUninitializedPropertyAccessException("vLoadState");
                throw null;
            }
            view.setVisibility(0);
            // Glide.with(fragment) ties the GIF request to the fragment's lifecycle.
            com.bumptech.glide.RequestBuilder<?> loadingRequest = com.bumptech.glide.Glide.with(nftRecommendFragment).asGif().load(R.drawable.loading);
            ImageView imageView = nftRecommendFragment.loadStateIcon;
            if (imageView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("ivLoadState");
                throw null;
            }
            loadingRequest.into(imageView);
            TextView textView3 = nftRecommendFragment.loadStateText;
            if (textView3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("tvLoadState");
                throw null;
            }
            // requireActivity throws IllegalStateException if the fragment is detached when the
            // state arrives.
            textView3.setText(nftRecommendFragment.requireActivity().getString(R.string.loading_dots));
        } else if (result instanceof Result2.Failure) {
            SmartRefreshLayout smartRefreshLayout = nftRecommendFragment.refreshLayout;
            if (smartRefreshLayout == null) {
                Intrinsics.throwUninitializedPropertyAccessException("vRefresh");
                throw null;
            }
            // Stops the SmartRefreshLayout refresh indicator before the error is shown.
            smartRefreshLayout.finishRefresh();
            Group group2 = nftRecommendFragment.groupData;
            if (group2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("gData");
                throw null;
            }
            group2.setVisibility(4);
            View view2 = nftRecommendFragment.loadStateArea;
            if (view2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("vLoadState");
                throw null;
            }
            view2.setVisibility(0);
            ImageView imageView2 = nftRecommendFragment.loadStateIcon;
            if (imageView2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("ivLoadState");
                throw null;
            }
            // The error icon is set directly with setImageResource rather than through a Glide
            // request.
            imageView2.setImageResource(R.drawable.ic_network_error);
            TextView textView4 = nftRecommendFragment.loadStateText;
            if (textView4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("tvLoadState");
                throw null;
            }
            textView4.setText(nftRecommendFragment.requireActivity().getString(R.string.network_error));
        } else if (result instanceof Result2.Success) {
            SmartRefreshLayout smartRefreshLayout2 = nftRecommendFragment.refreshLayout;
            if (smartRefreshLayout2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("vRefresh");
                throw null;
            }
            smartRefreshLayout2.finishRefresh();
            Group group3 = nftRecommendFragment.groupData;
            if (group3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("gData");
                throw null;
            }
            // 0 is View.VISIBLE; the load-state area is hidden just below.
            group3.setVisibility(0);
            View view3 = nftRecommendFragment.loadStateArea;
            if (view3 != null) {
                // The triple's lists go to the adapters in order: first to hot auctions, second to
                // recommendations, third to the trend AttributeAdapter. getValue on each lazy
                // creates its adapter on first access.
                view3.setVisibility(4);
                ((BaseListAdapter) nftRecommendFragment.hotAuctionAdapterLazy.getValue()).setItems((List) ((ListTriple) ((Result2.Success) result).data).first);
                ((BaseListAdapter) nftRecommendFragment.recommendAdapterLazy.getValue()).setItems((List) ((ListTriple) ((Result2.Success) result).data).second);
                ((AttributeAdapter) nftRecommendFragment.trendAdapterLazy.getValue()).setItems((List) ((ListTriple) ((Result2.Success) result).data).third);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("vLoadState");
                throw null;
            }
        }
    }
}
