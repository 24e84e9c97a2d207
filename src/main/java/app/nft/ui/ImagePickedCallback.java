/*
 * Activity-result callback for a picked image. When the result is a non-null Uri, it hands
 * d.a.a.a.w0.m.n1.c.u1 a lambda that builds NftProfileBackgroundCoroutine with the fragment and
 * that Uri, then calls submit.
 */
package app.nft.ui;

import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.internal.Intrinsics;

public final class ImagePickedCallback implements ActivityResultCallback {
    public final NftProfileFragment fragment;

    public ImagePickedCallback(NftProfileFragment nftProfileFragment) {
        this.fragment = nftProfileFragment;
    }

    @Override
    public final void onActivityResult(Object obj) {
        NftProfileFragment nftProfileFragment = this.fragment;
        Uri uri = (Uri) obj;
        NftProfileFragment.Launcher launcher = NftProfileFragment.Companion;
        Intrinsics.checkNotNullParameter(nftProfileFragment, "this$0");
        // A null Uri leaves the fragment untouched.
        if (uri != null) {
            // getViewLifecycleOwner throws IllegalStateException if the fragment has no view when
            // the result arrives.
            LifecycleOwner lifecycleOwner = nftProfileFragment.getViewLifecycleOwner();
            Intrinsics.checkNotNullExpressionValue(lifecycleOwner, "viewLifecycleOwner");
            d.a.a.a.w0.m.n1.c.u1(q.s.m_2.b(lifecycleOwner), null, 0, (scope, continuation) -> new NftProfileBackgroundCoroutine(nftProfileFragment, uri, uri).submit(continuation), 3, null);
        }
    }
}
