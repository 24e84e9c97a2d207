package app.settings;

import android.view.View;

/**
 * Closes the hosting activity when the back button of the token list is clicked.
 */
public final class BackButtonListener implements View.OnClickListener {
    public final TokenListFragment fragment;

    public BackButtonListener(TokenListFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        q.p.b.m_2 fragment = this.fragment;
        fragment.D0().finish();
    }
}
