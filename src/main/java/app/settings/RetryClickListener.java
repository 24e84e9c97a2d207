/*
 * Restarts the token load: it sets the view model's tokens result to Result2.Loading, then calls
 * ReloadTokensCoroutineKt.reload on that same view model.
 */
package app.settings;

import android.view.View;

import app.channel.utils.result.Result2;

import org.meltanor.walletv3.pages.settings.AddTokenViewModel;

public final class RetryClickListener implements View.OnClickListener {
    public final AddTokenFragment fragment;

    public RetryClickListener(AddTokenFragment addTokenFragment) {
        this.fragment = addTokenFragment;
    }

    @Override
    public final void onClick(View view) {
        AddTokenFragment addTokenFragment = this.fragment;
        int i = AddTokenFragment.INITIAL_STATE;
        d.b0.c.l.e(addTokenFragment, "this$0");
        AddTokenViewModel viewModel = addTokenFragment.getViewModel();
        // Loading is set before the reload starts. A TokenObserver watching this result then shows
        // the loading state and removes this listener from the state area, so further taps do
        // nothing while the reload runs.
        viewModel.getTokensResult().setValue(Result2.Loading.INSTANCE);
        ReloadTokensCoroutineKt.reload(viewModel);
    }
}
