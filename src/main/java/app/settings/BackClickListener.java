package app.settings;

import android.view.View;
import androidx.fragment.app.Fragment;

/**
 * Back navigation finishes the activity from requireActivity(), closing the whole screen, not just this
 * fragment.
 */
public final class BackClickListener implements View.OnClickListener {
    public final AddTokenFragment fragment;

    public BackClickListener(AddTokenFragment addTokenFragment) {
        this.fragment = addTokenFragment;
    }

    @Override
    public final void onClick(View view) {
        Fragment fragment = this.fragment;
        int i = AddTokenFragment.INITIAL_STATE;
        d.b0.c.l.e(fragment, "this$0");
        fragment.requireActivity().finish();
    }
}
