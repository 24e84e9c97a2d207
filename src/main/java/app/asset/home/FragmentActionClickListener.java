/*
 * Click listener that asks its fragment to run a new AccountDialogAction, built around the same
 * fragment, through ensureAccountAndDo on every click.
 */
package app.asset.home;

import android.view.View;

public final class FragmentActionClickListener implements View.OnClickListener {
    public final AssetL2NFTFragment fragment;

    public FragmentActionClickListener(AssetL2NFTFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        AssetL2NFTFragment fragment = this.fragment;
        fragment.ensureAccountAndDo(new AccountDialogAction(fragment));
    }
}
