package app.transactions;

import com.google.android.material.tabs.TabLayout;

import org.meltanor.walletv3.R;

import q.p.b.m_2;

/**
 * Labels each tab by index: 0 quotes, 1 swap, 2 liquidity. Any other index also gets swap.
 */
public final class TabConfigurator implements r.e.a.c.b0.d_2.b_2 {

    public final TransContainerFragment fragment;

    @Override
    public final void a(TabLayout.g tab, int position) {
        m_2 fragment = this.fragment;
        int DEFAULT_TAB = TransContainerFragment.DEFAULT_TAB;
        d.b0.c.l.e(fragment, "this$0");
        d.b0.c.l.e(tab, "tab");
        String g;
        if (position != 0) {
            if (position == 1) {
                g = fragment.N(R.string.swap);
            } else if (position != 2) {
                g = fragment.N(R.string.swap);
            } else {
                g = fragment.N(R.string.liquidity);
            }
        } else {
            g = fragment.N(R.string.quotes);
        }

        tab.b(g);
        // Every tab shares the stateless listener that consumes long presses.
        tab.g.setOnLongClickListener(ConsumeLongClickListener.INSTANCE);
    }

    public TabConfigurator(TransContainerFragment fragment) {

        this.fragment = fragment;
    }
}
