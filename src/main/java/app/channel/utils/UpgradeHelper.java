/*
 * Single-method contract for presenting upgrade info through a FragmentManager, with access to app
 * state.
 */
package app.channel.utils;

import app.repository.AppStateRepository;

import org.meltanor.walletv3.utils.AppUpgradeInfo;

public interface UpgradeHelper {
    void showUpgrade(androidx.fragment.app.FragmentManager dialogManager, AppUpgradeInfo info, AppStateRepository appState);
}
