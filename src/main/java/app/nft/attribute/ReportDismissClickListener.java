/*
 * Click handler that only dismisses the report dialog it was built with.
 */
package app.nft.attribute;

import android.view.View;

public final class ReportDismissClickListener implements View.OnClickListener {

    public final ReportNftDialog fragment;

    public ReportDismissClickListener(ReportNftDialog fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.dismiss();
    }
}
