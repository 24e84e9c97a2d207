/*
 * Click handler that finishes the token list fragment's whole host activity rather than popping a
 * single fragment.
 */
package app.settings;

import android.view.View;
import androidx.fragment.app.Fragment;

public final class BackButtonListener implements View.OnClickListener {
    public final TokenListFragment fragment;

    public BackButtonListener(TokenListFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        Fragment fragment = this.fragment;
        fragment.requireActivity().finish();
    }
}
