package app.ui.activity;

import android.app.Activity;
import android.widget.Toast;

import d.v_2;

import org.meltanor.walletv3.R;
import org.meltanor.walletv3.activity.ApkInstallActivity;

public final class PermissionToastAction extends d.b0.c.m_2 implements d.b0.b.a {
    public final ApkInstallActivity activity;

    /**
     * This is InstallClickListener's denied branch. It shows the same message as
     * InstallPermissionCallback's denial, with duration 0 (Toast.LENGTH_SHORT).
     */
    @Override // d.b0.b.a
    public Object b() {
        Activity context = this.activity;
        Toast.makeText(context, context.getString(R.string.please_enable_installation_permissions), 0).show();
        return v_2.a;
    }

    public PermissionToastAction(ApkInstallActivity apkInstallActivity) {
        super(0);
        this.activity = apkInstallActivity;
    }
}
