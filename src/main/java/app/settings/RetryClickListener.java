package app.settings;

import android.view.View;

import app.channel.utils.Resource;

import org.meltanor.walletv3.pages.settings.AddTokenViewModel;

/**
 * Retry from the failure area. It passes Loading to tokensResult before starting
 * ReloadTokensCoroutine, so the loading state comes before any result.
 */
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
        viewModel.tokensResult.l(Resource.Result2.Loading.INSTANCE);
        d.a.a.a.w0.m.n1.c.u1(q.k.b.f.C(viewModel), null, 0, new ReloadTokensCoroutine(viewModel, null), 3, null);
    }
}
