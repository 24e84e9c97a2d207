package app.withdraw;

import android.view.View;

import d.Unit;
import d.b0.b.Function0;
import d.b0.c.Lambda;

/**
 * Hides the NFT fragment's mask when invoked, for example as a dismiss action.
 */
public final class HideMaskAction extends Lambda implements Function0 {
    public final NftWithdrawFragment fragment;

    @Override
    public Object invoke() {
        View mask = fragment.vMask;
        mask.setVisibility(View.INVISIBLE);
        // Returns Unit to satisfy the Function0 contract.
        return Unit.INSTANCE;
    }

    public HideMaskAction(NftWithdrawFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
