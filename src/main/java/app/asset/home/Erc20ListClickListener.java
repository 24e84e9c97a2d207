/*
 * Click listener for AssetL2NFTFragment whose only step is a call to ensureAccountAndDo; what
 * follows depends on that method and on the action it receives.
 */
package app.asset.home;

import android.view.View;

/**
 * Each click hands a fresh OpenFragmentAction to the fragment.
 */
public final class Erc20ListClickListener implements View.OnClickListener {
    public final AssetL2NFTFragment fragment;

    public Erc20ListClickListener(AssetL2NFTFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.ensureAccountAndDo(new OpenFragmentAction(fragment));
    }
}
