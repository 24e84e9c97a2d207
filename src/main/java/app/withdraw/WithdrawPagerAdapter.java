/*
 * ViewPager2 adapter with two pages, each taken from the owning Erc20WithdrawFragment.
 */
package app.withdraw;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

public final class WithdrawPagerAdapter extends FragmentStateAdapter {
    public final Erc20WithdrawFragment owner;

    public WithdrawPagerAdapter(Erc20WithdrawFragment erc20WithdrawFragment) {
        super(erc20WithdrawFragment);
        this.owner = erc20WithdrawFragment;
    }

    @Override
    public int getItemCount() {
        return 2;
    }

    @Override
    public Fragment createFragment(int i) {
        // Position 1 returns the classic fragment. Position 0, and any other index, returns the
        // fast fragment.
        if (i == 0 || i != 1) {
            return this.owner.getFastFragment();
        }
        return this.owner.getClassicFragment();
    }
}
