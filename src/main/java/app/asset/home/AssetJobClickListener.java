package app.asset.home;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

/**
 * Starts AssetJobTask on click. Each click launches a new task.
 */
public final class AssetJobClickListener implements View.OnClickListener {
    public final AssetL1Fragment fragment;

    public AssetJobClickListener(AssetL1Fragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        // This is the view's lifecycle owner, not the fragment's. It throws if no view exists.
        LifecycleOwner owner = fragment.getViewLifecycleOwner();
        d.a.a.a.w0.m.n1.c.u1(q.s.m_2.b(owner), m.a.q0.b, null, new AssetJobTask(fragment, null), 2, null);
    }
}
