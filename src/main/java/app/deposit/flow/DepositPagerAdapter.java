package app.deposit.flow;

import androidx.viewpager2.adapter.FragmentStateAdapter;

/**
 * Exactly two pages: position 0 is the eco deposit and position 1 is the classic deposit.
 */
public final class DepositPagerAdapter extends FragmentStateAdapter {
    public final DepositContainerFragment host;
    public DepositPagerAdapter(DepositContainerFragment host) {
        super(host);
        this.host = host;
    }

    @Override
    public int getItemCount() {
        return 2;
    }

    @Override
    public q.p.b.m_2 createFragment(int position) {
        // Any position outside 0 and 1 falls back to the eco page.
        return position == 0
                ? (EcoDepositFragment) host.getEcoFragment()
                : position == 1
                ? (ClassicDepositFragment) host.getClassicFragment()
                : (EcoDepositFragment) host.getEcoFragment();
    }
}
