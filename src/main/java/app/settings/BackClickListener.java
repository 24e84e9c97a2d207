package app.settings;

import android.view.View;

/**
 * Back navigation finishes the activity from D0(), closing the whole screen, not just this
 * fragment.
 */
public final class BackClickListener implements View.OnClickListener {
    public final AddTokenFragment fragment;

    public BackClickListener(AddTokenFragment addTokenFragment) {
        this.fragment = addTokenFragment;
    }

    @Override
    public final void onClick(View view) {
        q.p.b.m_2 fragment = this.fragment;
        int i = AddTokenFragment.INITIAL_STATE;
        d.b0.c.l.e(fragment, "this$0");
        fragment.D0().finish();
    }
}
