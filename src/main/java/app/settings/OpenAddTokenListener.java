package app.settings;

import android.view.View;

import org.meltanor.walletv3.activity.FragmentContainerActivity;

import kotlin.jvm.internal.Reflection;

/**
 * Opens AboutUsFragment in a container activity. The target is the about page, whatever the class
 * name suggests.
 */
public final class OpenAddTokenListener implements View.OnClickListener {
    public final TokenSettingsFragment fragment;

    public OpenAddTokenListener(TokenSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        q.p.b.m_2 fragment = this.fragment;
        q.p.b.r_2 activity = fragment.D0();
        FragmentContainerActivity.Companion.start$default(FragmentContainerActivity.Companion, activity, Reflection.getOrCreateKotlinClass(AboutUsFragment.class), null, 4);
    }
}
