/*
 * Click handler bound to an AccountDetailFragment that closes its host activity.
 */
package app.ui.account;

import android.view.View;

import d.b0.c.l;

public final class DismissClickListener implements View.OnClickListener {
    public final AccountDetailFragment fragment;

    /**
     * The fragment must still be attached when the click arrives, since requireActivity() throws
     * once it has no host activity.
     */
    public DismissClickListener(AccountDetailFragment accountDetailFragment) {
        this.fragment = accountDetailFragment;
    }

    /**
     * Dismiss calls finish() on what requireActivity() returns; no result is set.
     */
    @Override
    public final void onClick(View view) {
        AccountDetailFragment accountDetailFragment = this.fragment;
        AccountDetailFragment.AccountDetailFragmentCompanion accountDetailFragmentCompanion = AccountDetailFragment.Companion;
        l.e(accountDetailFragment, "this$0");
        accountDetailFragment.requireActivity().finish();
    }
}
