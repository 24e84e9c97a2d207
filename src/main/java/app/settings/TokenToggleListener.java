/*
 * Click handler for one TokenAddedEvent row that calls remove when the event says the token is
 * added and add otherwise, both keyed by the token's id on the fragment's AddTokenViewModel.
 */
package app.settings;

import android.view.View;

import org.meltanor.walletv3.pages.settings.AddTokenViewModel;

public final class TokenToggleListener implements View.OnClickListener {
    public final TokenAddedEvent item;
    public final AddTokenFragment fragment;

    public TokenToggleListener(TokenAddedEvent item, AddTokenFragment fragment) {
        this.item = item;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        TokenAddedEvent item = this.item;
        AddTokenFragment fragment = this.fragment;
        // added is final and read from the event captured at construction, so the choice follows
        // the flag at bind time, not any later change, until a new listener is made.
        if (item.added) {
            AddTokenViewModel model = fragment.getViewModel();
            long id = item.token.getId();
            RemoveTokenCoroutineKt.remove(model, id);
        } else {
            AddTokenViewModel model = fragment.getViewModel();
            long id = item.token.getId();
            AddTokenCoroutineKt.add(model, id);
        }
    }
}
