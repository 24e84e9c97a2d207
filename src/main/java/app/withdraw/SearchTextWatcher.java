/*
 * Copies the search box text into the view model's searchQuery on every change; the before and
 * after callbacks do nothing.
 */
package app.withdraw;

import android.text.Editable;
import android.text.TextWatcher;

public final class SearchTextWatcher implements TextWatcher {
    public final NftWithdrawFragment host;

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    public SearchTextWatcher(NftWithdrawFragment nftWithdrawFragment) {
        this.host = nftWithdrawFragment;
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        String obj;
        // A null sequence is skipped, so the query keeps its last value. An empty string is still
        // posted as the new query.
        if (charSequence != null && (obj = charSequence.toString()) != null) {
            this.host.getViewModel().getSearchQuery().setValue(obj);
        }
    }
}
