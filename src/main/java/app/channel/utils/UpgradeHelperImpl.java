/*
 * Shows the app-upgrade dialog and runs its APK downloads. showUpgrade picks a dialog binder from
 * the upgrade's force flag. downloadForeground links a progress consumer and an
 * ApkDownloadCoroutine through a one-slot shared flow. getApkFile names the final APK file that
 * the download renames into. The context, graphicHelper and HTTP client are public fields read by
 * the helper classes in this package.
 */
package app.channel.utils;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import java.io.File;

import app.repository.AppStateRepository;
import app.ui.BaseDialog;
import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import org.meltanor.walletv3.R;
import org.meltanor.walletv3.utils.AppUpgradeInfo;
import org.meltanor.walletv3.utils.UpgradeData;

public final class UpgradeHelperImpl implements UpgradeHelper {
  /**
   * Holds the OkHttpClient built by HttpClientFactory; ApkDownloadCoroutine reads it through
   * getValue().
   */
  public final Lazy httpClient$delegate;
  public final Context context;
  public final GraphicHelper graphicHelper;

  public UpgradeHelperImpl(Context context, GraphicHelper graphicHelper) {
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(graphicHelper, "graphicHelper");
    this.context = context;
    this.graphicHelper = graphicHelper;

    this.httpClient$delegate = r.g.a.k.O2(HttpClientFactory.INSTANCE);
  }

  @Override
  public void showUpgrade(
    FragmentManager fragmentManager,
    AppUpgradeInfo info,
    AppStateRepository appStateRepo
  ) {

    Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
    Intrinsics.checkNotNullParameter(info, "info");
    Intrinsics.checkNotNullParameter(appStateRepo, "appStateRepo");
    // Optional upgrades get OptionalUpgradeDialogBinder. Forced ones get
    // ForcedUpgradeDialogBinder, which also receives the FragmentManager. Both use the same
    // layout.
    if (!info.getUpgrade().getForce()) {
      new BaseDialog(R.layout.dialog_apk_upgrade, new OptionalUpgradeDialogBinder(info, appStateRepo, this))
        .show(fragmentManager, null);
    } else {
      new BaseDialog(R.layout.dialog_apk_upgrade, new ForcedUpgradeDialogBinder(info, this, fragmentManager, appStateRepo))
        .show(fragmentManager, null);
    }

  }

  public static final void downloadForeground(
    UpgradeHelperImpl $this,
    UpgradeData data,
    Function1<? super Double, Unit> onProgress,
    Function1<? super File, Unit> onSuccess,
    Function0<Unit> onFailure

  ) {
    // Replay 1, no extra buffer, DROP_OLDEST: tryEmit always succeeds, and a collector that falls
    // behind sees only the newest (fraction, path) pair, skipping the ones in between.
    MutableSharedFlow<Pair<Double, String>> skipChannel = SharedFlowKt.MutableSharedFlow(1, 0, BufferOverflow.DROP_OLDEST);
    CoroutineScope scope = d.a.a.a.w0.m.n1.c.q();
    CoroutineDispatcher defaultDispatcher = m.a.q0.a;
    // The progress consumer is handed over before the download. Replay 1 keeps the newest pair
    // available even if collection starts after the download has emitted.
    d.a.a.a.w0.m.n1.c.u1(scope, Dispatchers.getMain(), null, new DownloadProgressTask(skipChannel, onProgress), 2, null);

    // Each call builds its own flow and download object; downloads share only the files named by
    // version.
    final ApkDownloadCoroutine c = new ApkDownloadCoroutine($this, data, skipChannel, onSuccess, onFailure, null);
    d.a.a.a.w0.m.n1.c.u1(d.a.a.a.w0.m.n1.c.q(), m.a.q0.b, null, c, 2, null);
  }

  /**
   * Creates files/files/apks under the app's files directory if it is missing, and returns
   * <app_name>-<version>.apk in it; the file itself is not created.
   */
  public static final File getApkFile(UpgradeHelperImpl upgradeHelperImpl, String version) {
    File apkDir = new File(new File(upgradeHelperImpl.context.getFilesDir(), "files"), "apks");
    if (!apkDir.exists()) apkDir.mkdirs();
    return new File(apkDir, upgradeHelperImpl.context.getString(R.string.app_name) + "-" + version + ".apk");
  }


}
