/*
 * Moves TransContainerFragment to position 1, the tab TabConfigurator labels swap. Both k and q
 * call g(1) on tabLayout, call a on its result if there is one, set viewPager to item 1 and return
 * v_2.a. g builds a new instance for the same fragment and the given completion.
 */
package app.transactions;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import d.b0.b.p_2;
import d.v_2;

import m.a.g0;

@d.z.j.a.e(
        c = "org.meltanor.walletv3.pages.transactions.TransContainerFragment$showSwapTab$1",
        f = "TransContainerFragment.kt",
        l = {},
        m = "invokeSuspend"
)
public final class ShowSwapTabSuspend extends d.z.j.a.h implements p_2 {

    public final TransContainerFragment fragment;

    @Override
    public Object k(Object scope, Object continuation) {
        g0 coroutineScope = (g0) scope;
        d.z.d_2 completion = (d.z.d_2) continuation;
        TransContainerFragment fragment = this.fragment;
        // Only getContext is called on the completion here; the result is v_2.a whether or not a
        // completion was passed.
        if (completion != null) {
            completion.getContext();
        }
        v_2 unit = v_2.a;
        r.g.a.k.c4(unit);
        TabLayout tlAssetTx = fragment.tabLayout;
        if (tlAssetTx == null) {
            d.b0.c.l.l("tabLayout");
            throw null;
        }
        TabLayout.g tab = tlAssetTx.g(1);
        if (tab != null) {
            tab.a();
        }
        ViewPager2 vpList = fragment.viewPager;
        if (vpList == null) {
            d.b0.c.l.l("viewPager");
            throw null;
        }
        vpList.setCurrentItem(1);
        return unit;
    }

    @Override
    public final Object q(Object result) {
        r.g.a.k.c4(result);
        // Reads the fragment field directly; tabLayout and viewPager must be set, or the method
        // throws before the pager moves.
        TabLayout tlAssetTx = this.fragment.tabLayout;
        if (tlAssetTx == null) {
            d.b0.c.l.l("tabLayout");
            throw null;
        } else {
            TabLayout.g tab = tlAssetTx.g(1);
            if (tab != null) {
                tab.a();
            }

            ViewPager2 vpList = this.fragment.viewPager;
            if (vpList == null) {
                d.b0.c.l.l("viewPager");
                throw null;
            } else {
                vpList.setCurrentItem(1);
                return v_2.a;
            }
        }
    }

    public ShowSwapTabSuspend(TransContainerFragment fragment, d.z.d_2<? super ShowSwapTabSuspend> completion) {
        super(2, (d.z.d_2) completion);
        this.fragment = fragment;
    }

    @Override
    public final d.z.d_2<v_2> g(Object value, d.z.d_2<?> completion) {
        // The value argument is ignored; each new instance carries only the fragment and the
        // completion.
        return (d.z.d_2<v_2>) (d.z.d_2) new ShowSwapTabSuspend(this.fragment, (d.z.d_2) completion);
    }
}
