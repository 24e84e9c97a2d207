/*
 * On each click, passes u1 a lambda that runs submit on a new CollectionCreateSubmitCoroutine for
 * the collection-create fragment, using a scope from q.s.m_2.b of the view lifecycle owner.
 */
package app.nft.ui;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

public final class ViewCoroutineClickListener implements View.OnClickListener {
    public final NftCollectionCreateFragment fragment;

    public ViewCoroutineClickListener(NftCollectionCreateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        NftCollectionCreateFragment fragment = this.fragment;
        LifecycleOwner lifecycleOwner = fragment.getViewLifecycleOwner();
        // Each click builds a fresh submit object, so repeated taps are not merged here.
        d.a.a.a.w0.m.n1.c.u1(q.s.m_2.b(lifecycleOwner), null, 0, (scope, continuation) -> new CollectionCreateSubmitCoroutine(fragment).submit(continuation), 3, null);
    }
}
