/*
 * Click handler that passes the owning NftFilterPopup's current draft to its onCommit callback and
 * then dismisses its window, so the callback runs before the dismissal.
 */
package app.gas.popup;

import android.view.View;

import d.b0.c.l;

public final class ApplyQueryClickListener implements View.OnClickListener {

    public final NftFilterPopup owner;

    public ApplyQueryClickListener(NftFilterPopup nftFilterPopup) {
        this.owner = nftFilterPopup;
    }

    @Override
    public final void onClick(View view) {
        NftFilterPopup nftFilterPopup = this.owner;
        l.e(nftFilterPopup, "this$0");
        nftFilterPopup.onCommit.invoke(nftFilterPopup.draft);
        nftFilterPopup.window.dismiss();
    }
}
