package app.withdraw;

import com.google.android.material.tabs.TabLayout;

import org.meltanor.walletv3.R;

public final class TabConfigurator implements r.e.a.c.b0.d_2.b_2 {
    public final Erc20WithdrawFragment fragment;
    public TabConfigurator(Erc20WithdrawFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public final void a(TabLayout.g tab, int position) {
        q.p.b.m_2 host = this.fragment;
        Erc20WithdrawFragment.Companion companion = Erc20WithdrawFragment.Companion;
        // Position 1 gets R.string.withdraw; position 0 and every other position get
        // R.string.fast_withdraw.
        tab.b(host.N(position != 0 ? position != 1 ? R.string.fast_withdraw :
                R.string.withdraw : R.string.fast_withdraw));
        // One shared listener serves every tab.
        tab.g.setOnLongClickListener(ConsumeLongClickListener.INSTANCE);
    }
}
