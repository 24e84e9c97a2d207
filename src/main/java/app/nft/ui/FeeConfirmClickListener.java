/*
 * Click handler on the mint screen that opens the fee token picker. The picker is seeded with the
 * fee tokens from MintPageData and the current selection's value and token id, and it reports the
 * choice to a FeeTokenMintAction for the fragment.
 */
package app.nft.ui;

import android.view.View;

import app.nft.attribute.TokenSelectDialog;
import app.repository.TokenBalance;

public final class FeeConfirmClickListener implements View.OnClickListener {
    public final NFTMintFragment fragment;
    public final MintPageData collections;
    public final TokenBalance selection;

    @Override
    public final void onClick(View view) {
        NFTMintFragment fragment = this.fragment;
        MintPageData data = this.collections;
        TokenBalance selection = this.selection;
        // The keyboard is hidden first so that it does not cover the dialog.
        fragment.hideKeyboard();
        // Shown in the child fragment manager, with no tag.
        new TokenSelectDialog(data.feeTokens, selection.value, selection.token.getId(), new FeeTokenMintAction(fragment)).show(fragment.getChildFragmentManager(), null);
    }

    public FeeConfirmClickListener(NFTMintFragment nFTMintFragment, MintPageData mintPageData, TokenBalance tokenBalance) {
        this.fragment = nFTMintFragment;
        this.collections = mintPageData;
        this.selection = tokenBalance;
    }
}
