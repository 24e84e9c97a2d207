package app.settings;

import android.view.View;

import org.meltanor.walletv3.activity.FragmentContainerActivity;

import kotlin.jvm.internal.Reflection;

/**
 * Opens TokenListFragment in a container activity started from the hosting activity. The argument
 * is left at its default.
 */
public final class OpenTokenListListener implements View.OnClickListener {
    public final TokenSettingsFragment fragment;

    public OpenTokenListListener(TokenSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        q.p.b.m_2 fragment = this.fragment;
        q.p.b.r_2 activity = fragment.D0();
        FragmentContainerActivity.Companion.start$default(FragmentContainerActivity.Companion, activity, Reflection.getOrCreateKotlinClass(TokenListFragment.class), null, 4);
    }
}
