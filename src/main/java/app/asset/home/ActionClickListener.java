/*
 * Click handler that passes the NFT fragment's ensureAccountAndDo a new ShowAccountDialogAction
 * bound to that same fragment, so any account check stays inside the fragment.
 */
package app.asset.home;

import android.view.View;

import androidx.annotation.NonNull;

public final class ActionClickListener implements View.OnClickListener {

    @NonNull
    public final AssetL2NFTFragment fragment;

    public ActionClickListener(@NonNull AssetL2NFTFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        AssetL2NFTFragment fragment = this.fragment;
        fragment.ensureAccountAndDo(new ShowAccountDialogAction(fragment));
    }
}
