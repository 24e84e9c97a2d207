/*
 * Action with no arguments that only shows a short toast asking the user to enable installation
 * permissions, using the captured ApkInstallActivity as the context. InstallClickListener passes
 * it to checkInstallPermission as the second callback.
 */
package app.ui.activity;

import android.app.Activity;
import android.widget.Toast;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.meltanor.walletv3.R;
import org.meltanor.walletv3.activity.ApkInstallActivity;

public final class PermissionToastAction extends Lambda<Unit> implements Function0<Unit> {
    public final ApkInstallActivity activity;

    @Override // d.b0.b.a
    public Unit invoke() {
        Activity context = this.activity;
        // A duration of 0 is Toast.LENGTH_SHORT.
        Toast.makeText(context, context.getString(R.string.please_enable_installation_permissions), 0).show();
        return Unit.INSTANCE;
    }

    public PermissionToastAction(ApkInstallActivity apkInstallActivity) {
        super(0);
        this.activity = apkInstallActivity;
    }
}
