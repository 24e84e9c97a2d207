package app.ui.loadlist;

import android.view.View;

/**
 * Click listener that closes the screen by finishing the fragment's activity; requireActivity
 * throws IllegalStateException if the fragment is not attached when the click arrives.
 */
public final class FinishOnClickListener implements View.OnClickListener {
    public final BaseLoadListFragment fragment;

    public FinishOnClickListener(BaseLoadListFragment baseLoadListFragment) {
        this.fragment = baseLoadListFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        BaseLoadListFragment fragment = this.fragment;
        d.b0.c.l.e(fragment, "this$0");
        fragment.requireActivity().finish();
    }
}
