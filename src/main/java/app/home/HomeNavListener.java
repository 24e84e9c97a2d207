/*
 * Bottom navigation listener of type BottomNavigationView.b_2 that keeps the home activity passed
 * to its constructor.
 */
package app.home;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.meltanor.walletv3.pages.home.MeltaNorHomeActivity;

public final class HomeNavListener implements BottomNavigationView.b_2 {

    public final MeltaNorHomeActivity activity;

    public HomeNavListener(MeltaNorHomeActivity activity) {
        this.activity = activity;
    }

}
