package app.deposit.flow;

import com.google.android.material.tabs.TabLayout;

import org.meltanor.walletv3.R;

/**
 * Titles each deposit tab by position and sets the shared long-click listener on its view.
 */
public final class DepositTabConfigurator implements r.e.a.c.b0.d_2.b_2 {
    public final DepositContainerFragment owner;
    @Override
    public final void a(TabLayout.g tab, int position) {
        q.p.b.m_2 this$0 = this.owner;
        int i = DepositContainerFragment.INITIAL_FLAG;
        d.b0.c.l.e(this$0, "this$0");
        d.b0.c.l.e(tab, "tab");
        // Position 1 gets deposit; 0 and every other position fall back to eco_deposit.
        String tabTitle = this$0.N(position == 0 ? R.string.eco_deposit : (position == 1 ? R.string.deposit : R.string.eco_deposit));
        d.b0.c.l.d(tabTitle, "when (position) {\n      \u2026co_deposit)\n            }");
        tab.b(tabTitle);
        tab.g.setOnLongClickListener(IgnoreLongClickListener.INF);
    }
    public DepositTabConfigurator(DepositContainerFragment owner) {
        this.owner = owner;
    }
}
