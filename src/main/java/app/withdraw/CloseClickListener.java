/*
 * Click handler that closes the NFT withdraw screen by finishing the activity hosting the
 * fragment.
 */
package app.withdraw;

import android.view.View;

public final class CloseClickListener implements View.OnClickListener {
    public final NftWithdrawFragment fragment;

    public CloseClickListener(NftWithdrawFragment nftWithdrawFragment) {
        this.fragment = nftWithdrawFragment;
    }

    @Override
    public final void onClick(View view) {
        NftWithdrawFragment fragment = this.fragment;
        // requireActivity throws IllegalStateException if the fragment is no longer attached when
        // the click arrives.
        fragment.requireActivity().finish();
    }
}
