package app.repository;

import org.meltanor.walletv3.repository.AppConfSettings;
import org.meltanor.walletv3.utils.AppUpgradeInfo;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import app.channel.utils.Resource;

public interface AppStateRepository {
   /**
    * The fetch is passed in as a suspend function, so the caller decides where upgrade info comes
    * from.
    */
   Object checkUpgrade(Function1<? super Continuation<? super AppUpgradeInfo>, ? extends Object> fetchUpgradeInfo, Continuation<? super Resource<AppUpgradeInfo>> $completion);

   q.n.b.g<AppConfSettings> getSettingsStore();

   boolean isForceUpdate();

   boolean isUpdateAvailable();

   void refresh();

   void resetSettings();
}
