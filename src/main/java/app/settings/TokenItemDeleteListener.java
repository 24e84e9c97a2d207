/*
 * Click handler that runs the action from getAction() of one TokenListFragment.HelpItem; what the
 * click does depends wholly on that action.
 */
package app.settings;

import android.view.View;

public final class TokenItemDeleteListener implements View.OnClickListener {
    public final TokenListFragment.HelpItem item;

    public TokenItemDeleteListener(TokenListFragment.HelpItem item) {
        this.item = item;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        TokenListFragment.HelpItem item = this.item;
        item.getAction().invoke();
    }
}
