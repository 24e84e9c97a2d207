/*
 * Deferred action with no arguments that installs one APK file through its activity: invoke calls
 * installApk with the file captured at construction and returns Unit.
 */
package app.ui.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.io.File;

import org.meltanor.walletv3.activity.ApkInstallActivity;

public final class InstallApkAction extends Lambda<Unit> implements Function0<Unit> {
    public final ApkInstallActivity activity;
    public final File apkFile;

    @Override // d.b0.b.a
    public Unit invoke() {
        this.activity.installApk(this.apkFile);
        return Unit.INSTANCE;
    }

    public InstallApkAction(ApkInstallActivity apkInstallActivity, File file) {
        // An arity of 0 matches the Function0 interface this class implements.
        super(0);
        this.activity = apkInstallActivity;
        this.apkFile = file;
    }
}
