/*
 * Click handler that finishes the activity hosting the captured NftCollectionFragment2.
 * requireActivity throws IllegalStateException if the fragment is no longer attached when the
 * click arrives.
 */
package app.nft.ui;

import android.view.View;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

public final class CloseClickListener3 implements View.OnClickListener {
    public final NftCollectionFragment2 host;

    public CloseClickListener3(NftCollectionFragment2 host) {
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        Fragment host = this.host;
        NftCollectionFragment2.Companion companion = NftCollectionFragment2.Companion;
        Intrinsics.checkNotNullParameter(host, "this$0");
        host.requireActivity().finish();
    }
}
