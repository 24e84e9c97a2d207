/*
 * On click, calls the fragment's ensureAccountAndDo with a new MiningLinkAction that holds the
 * same fragment, building a new action for each click.
 */
package app.asset.home;

import android.view.View;

public final class Erc20ScanClickListener implements View.OnClickListener {
    public final AssetL2NFTFragment fragment;

    public Erc20ScanClickListener(AssetL2NFTFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.ensureAccountAndDo(new MiningLinkAction(fragment));
    }
}
