/*
 * On a click in the edit-collection screen, creates a CollectionEditSubmitJob for the fragment and
 * hands its execute step over together with a value taken from the view lifecycle owner.
 */
package app.nft.ui;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

public final class ProfileLaunchClickListener implements View.OnClickListener {
    public final EditCollectionFragment fragment;

    public ProfileLaunchClickListener(EditCollectionFragment editCollectionFragment) {
        this.fragment = editCollectionFragment;
    }

    @Override
    public final void onClick(View view) {
        EditCollectionFragment fragment = this.fragment;
        EditCollectionFragment.Companion companion = EditCollectionFragment.Companion;
        // getViewLifecycleOwner throws when the fragment has no view, so the click must arrive
        // while the view exists.
        LifecycleOwner owner = fragment.getViewLifecycleOwner();
        // Launches the job in the view lifecycle scope
        d.a.a.a.w0.m.n1.c.u1(q.s.m_2.b(owner), null, 0, (scope, continuation) -> new CollectionEditSubmitJob(fragment).execute(continuation), 3, null);
    }
}
