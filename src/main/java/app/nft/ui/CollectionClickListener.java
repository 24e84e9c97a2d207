/*
 * On a click in the edit-collection screen, runs an NftCollectionSubmitCoroutine for the fragment,
 * passing along a value taken from the fragment's view lifecycle owner.
 */
package app.nft.ui;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

public final class CollectionClickListener implements View.OnClickListener {
    public final EditCollectionFragment fragment;

    public CollectionClickListener(EditCollectionFragment editCollectionFragment) {
        this.fragment = editCollectionFragment;
    }

    @Override
    public final void onClick(View view) {
        EditCollectionFragment fragment = this.fragment;
        EditCollectionFragment.Companion companion = EditCollectionFragment.Companion;
        // getViewLifecycleOwner throws when the fragment has no view, so this click path only
        // works while the view exists.
        LifecycleOwner owner = fragment.getViewLifecycleOwner();
        // Launches the job in the view lifecycle scope
        d.a.a.a.w0.m.n1.c.u1(q.s.m_2.b(owner), null, 0, (scope, continuation) -> new NftCollectionSubmitCoroutine(fragment).invokeSuspend(continuation), 3, null);
    }
}
