/*
 * Closes the about screen by finishing the host activity, which removes the whole activity and not
 * just this fragment.
 */
package app.settings;

import android.view.View;

public final class CloseOnClickListener implements View.OnClickListener {
    public final AboutUsFragment fragment;

    public CloseOnClickListener(AboutUsFragment aboutUsFragment) {
        this.fragment = aboutUsFragment;
    }

    @Override
    public final void onClick(View view) {
        AboutUsFragment fragment = this.fragment;
        AboutUsFragment.Companion companion = AboutUsFragment.Companion;
        d.b0.c.l.e(fragment, "this$0");
        // requireActivity() throws if the fragment is detached when the tap arrives.
        fragment.requireActivity().finish();
    }
}
