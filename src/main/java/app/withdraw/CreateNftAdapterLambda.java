/*
 * Zero-argument factory that builds the NftListAdapter for an NftWithdrawFragment from the
 * fragment and its host activity.
 */
package app.withdraw;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CreateNftAdapterLambda extends Lambda<NftListAdapter> implements Function0<NftListAdapter> {
    public final NftWithdrawFragment fragment;

    public CreateNftAdapterLambda(NftWithdrawFragment nftWithdrawFragment) {
        super(0);
        this.fragment = nftWithdrawFragment;
    }

    @Override
    public final NftListAdapter invoke() {
        // requireActivity throws IllegalStateException if the fragment is not attached when the
        // factory runs.
        return new NftListAdapter(this.fragment, this.fragment.requireActivity());
    }
}
