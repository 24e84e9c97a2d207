package app.nft.ui;

import android.view.View;

public final class ViewCoroutineClickListener implements View.OnClickListener {
    public final NftCollectionCreateFragment fragment;

    public ViewCoroutineClickListener(NftCollectionCreateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        NftCollectionCreateFragment fragment = this.fragment;
        q.s.w_2 lifecycleOwner = fragment.P();
        // Submission runs as a coroutine so the click returns at once. Each click starts another
        // one.
        d.a.a.a.w0.m.n1.c.u1(q.s.m_2.b(lifecycleOwner), null, 0, new CollectionCreateSubmitCoroutine(fragment, null), 3, null);
    }
}
