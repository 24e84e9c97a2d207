/*
 * On click, runs AssetL1SetupAccountTask for the fragment, passing the lifecycle scope of the
 * fragment's view.
 */
package app.asset.home;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

public final class AssetJobClickListener implements View.OnClickListener {
    public final AssetL1Fragment fragment;

    public AssetJobClickListener(AssetL1Fragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        // getViewLifecycleOwner throws IllegalStateException when the fragment has no view.
        LifecycleOwner owner = fragment.getViewLifecycleOwner();
        d.a.a.a.w0.m.n1.c.u1(LifecycleOwnerKt.getLifecycleScope(owner), m.a.q0.b, null, (scope, continuation) -> new AssetL1SetupAccountTask(scope, fragment).run(continuation), 2, null);
    }
}
