/*
 * Row click handler for TokenSelectDialog's list; it marks its own token as the dialog's
 * selectedToken.
 */
package app.nft.attribute;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import org.meltanor.walletv3.app.data.TokenWithPrice;

public final class TokenClickListener implements View.OnClickListener {
    public final TokenSelectDialog dialog;
    public final TokenWithPrice token;

    public TokenClickListener(TokenSelectDialog tokenSelectDialog, TokenWithPrice tokenWithPrice) {
        this.dialog = tokenSelectDialog;
        this.token = tokenWithPrice;
    }

    @Override
    public final void onClick(View view) {
        TokenSelectDialog dialog = this.dialog;
        TokenWithPrice token = this.token;
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        Intrinsics.checkNotNullParameter(token, "$item");
        // Only the field changes here; onSelect is not called, so a row tap alone does not report
        // the choice.
        dialog.selectedToken = token;
        // refreshes the list so the new selection is shown
        dialog.getAdapter().notifyDataSetChanged();
    }
}
