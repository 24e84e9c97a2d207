/*
 * Navigation contract with two operations: go back, or move to a destination described by
 * ZKSpaceNaviParams.
 */
package app.home;

import org.meltanor.walletv3.utils.ZKSpaceNaviParams;

public interface LauncherNavigator {
    void goBack();

    void navigateTo(ZKSpaceNaviParams params);
}
