package app.nft.ui;

import java.util.Objects;

import org.meltanor.walletv3.pages.nft.MyCollectionsViewModel;

import app.ui.loadlist.LoadMoreJob;

import kotlin.jvm.internal.Intrinsics;

public final class RefreshListener2 implements r.h.a.b.c.e.e {
    public final MyCollectionsFragment fragment;

    public RefreshListener2(MyCollectionsFragment myCollectionsFragment) {
        this.fragment = myCollectionsFragment;
    }

    /**
     * Pull-to-refresh handler. Every refresh builds a new LoadMoreJob for the fragment's current
     * view model. The refresh layout argument is only null-checked.
     */
    @Override
    public final void a(r.h.a.b.c.b.f refreshLayout) {
        MyCollectionsFragment myCollectionsFragment = this.fragment;
        int i2 = MyCollectionsFragment.DEFAULT_PAGE;
        Intrinsics.checkNotNullParameter(myCollectionsFragment, "this$0");
        Intrinsics.checkNotNullParameter(refreshLayout, "it");
        MyCollectionsViewModel viewModel = myCollectionsFragment.getViewModel();
        Objects.requireNonNull(viewModel);
        d.a.a.a.w0.m.n1.c.u1(q.k.b.f.C(viewModel), null, 0, new LoadMoreJob(viewModel, null), 3, null);
    }
}
