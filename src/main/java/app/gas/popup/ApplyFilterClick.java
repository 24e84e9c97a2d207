package app.gas.popup;

import android.view.View;

/**
 * Hands the chosen filter to the list and closes the popup.
 */
public final class ApplyFilterClick implements View.OnClickListener {
    public final NftFilterPopup2 filter;

    public ApplyFilterClick(NftFilterPopup2 filter) {
        this.filter = filter;
    }

    @Override
    public final void onClick(View view) {
        // The filter is handed over before the window closes.
        filter.onCommit.invoke(filter.filter);
        filter.window.dismiss();
    }
}
