package app.ui.activity;

import d.v_2;

import java.io.File;

import org.meltanor.walletv3.activity.ApkInstallActivity;

public final class InstallApkAction extends d.b0.c.m_2 implements d.b0.b.a {
    public final ApkInstallActivity activity;
    public final File apkFile;

    /**
     * This is the branch InstallClickListener passes for when installing is permitted. It installs
     * the file captured in the constructor.
     */
    @Override // d.b0.b.a
    public Object b() {
        this.activity.installApk(this.apkFile);
        return v_2.a;
    }

    public InstallApkAction(ApkInstallActivity apkInstallActivity, File file) {
        super(0);
        this.activity = apkInstallActivity;
        this.apkFile = file;
    }
}
