/*
 * Finishes the activity hosting TokenTransRecordFragment2 on click; requireActivity() throws
 * IllegalStateException if the fragment is no longer attached when the click arrives.
 */
package app.pages.records;


import android.view.View;

public final class CloseClickListener2 implements View.OnClickListener {
    public final TokenTransRecordFragment2 fragment;

    public CloseClickListener2(TokenTransRecordFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        androidx.fragment.app.Fragment fragment = this.fragment;
        d.b0.c.l.e(fragment, "this$0");
        fragment.requireActivity().finish();
    }
}
