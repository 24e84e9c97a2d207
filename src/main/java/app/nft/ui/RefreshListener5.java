/*
 * Pull-to-refresh handler for NFTMintFragment. It first clears the form through resetForm, then
 * passes a new NFTMintReloader for the fragment's view model to u1 together with C(model).
 */
package app.nft.ui;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import org.meltanor.walletv3.pages.nft.NFTMintViewModel;

public final class RefreshListener5 implements OnRefreshListener {
    public final NFTMintFragment fragment;

    public RefreshListener5(NFTMintFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh(RefreshLayout it) {
        NFTMintFragment fragment = this.fragment;
        int defaultIndex = NFTMintFragment.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(it, "it");
        // The form is reset before the reload job is handed on, so the user's entries are cleared
        // whatever the reload later does.
        fragment.resetForm();
        NFTMintViewModel model = fragment.getViewModel();
        Objects.requireNonNull(model);
        d.a.a.a.w0.m.n1.c.u1(q.k.b.f.C(model), null, 0, new NFTMintReloader(model, null), 3, null);
    }
}
