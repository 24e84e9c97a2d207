/*
 * Receives the image Uri chosen for a profile background. When one is present, it builds a
 * BackgroundImageUploadTask for the owning fragment and hands it to u1, together with a value
 * taken from the fragment's P().
 */
package app.nft.ui;

import android.net.Uri;

public final class BackgroundImageCallback implements q.a.e.b_2 {
    public final NftProfileFragment fragment;

    @Override
    public final void a(Object obj) {
        NftProfileFragment fragment = this.fragment;
        Uri uri = (Uri) obj;
        // A null result leaves the fragment untouched.
        if (uri != null) {
            q.s.w_2 lifecycleOwner = fragment.P();
            d.a.a.a.w0.m.n1.c.u1(q.s.m_2.b(lifecycleOwner), null, 0, new BackgroundImageUploadTask(fragment, uri, uri, null), 3, null);
        }
    }

    public BackgroundImageCallback(NftProfileFragment nftProfileFragment) {
        this.fragment = nftProfileFragment;
    }
}
