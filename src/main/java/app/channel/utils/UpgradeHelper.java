package app.channel.utils;

import app.repository.AppStateRepository;

import org.meltanor.walletv3.utils.AppUpgradeInfo;

public interface UpgradeHelper {
    /**
     * Implementations receive the upgrade info together with the caller's dialog manager and app
     * state.
     */
    void showUpgrade(q.p.b.d0 dialogManager, AppUpgradeInfo info, AppStateRepository appState);
}
