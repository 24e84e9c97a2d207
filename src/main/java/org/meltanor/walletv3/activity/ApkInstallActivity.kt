/*
 * Shows a full progress ring for an APK file passed by path and hands that file to the system
 * package installer. start puts the path in the intent. initView reads it back, falls back to the
 * saved state bundle, and finishes at once if no existing file is found. Installation can begin
 * right away, from the install button, or after the permission request returns, and
 * checkInstallPermission picks the branch each time.
 */
package org.meltanor.walletv3.activity

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.PersistableBundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.core.content.ContextCompat
import app.channel.utils.GraphicHelper
import app.ui.activity.ApkInstallActivityBase
import app.ui.ring.RingDrawable
import org.meltanor.walletv3.R
import timber.log.Timber
import java.io.File

class ApkInstallActivity : ApkInstallActivityBase() {

    companion object {
        /**
         * NEW_TASK lets this be called from a non-Activity context. The path goes under the same
         * "apk_path" key that initView reads.
         */
        fun start(context: Context, apkPath: String) {
            val intent = Intent(context, ApkInstallActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.putExtra("apk_path", apkPath)
            context.startActivity(intent)
        }
    }

    /**
     * Must be assigned before initView runs, because initView reads it to size the ring stroke,
     * and reading a lateinit property before it is assigned throws.
     */
    lateinit var graphicHelper: GraphicHelper

    private lateinit var btnInstall: Button
    private lateinit var btnEnablePermission: Button
    private lateinit var progressView: View
    private lateinit var tvProgress: TextView
    private lateinit var progressDrawable: RingDrawable

    /**
     * Kept only so onSaveInstanceState can write the path back out.
     */
    private var apkFile: File? = null
    private lateinit var permissionLauncher: ActivityResultLauncher<String>

    override fun initView(bundle: Bundle?) {
        // The intent extra wins; the saved bundle is read only when the intent has no path.
        val pathStr = intent.getStringExtra("apk_path") ?: bundle?.getString("apk_path")
        val file = pathStr?.let { File(it) }?.takeIf { it.exists() }
        if (file == null) {
            Timber.e("invalid apk file")
            finish()
            return
        }
        apkFile = file
        // The callback calls installApk whatever result the request returns.
        permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) {
            installApk(file)
        }
        btnInstall = findViewById(R.id.btn_install)
        btnEnablePermission = findViewById(R.id.btn_enable_permission)
        btnEnablePermission.setOnClickListener {
            // Asks directly, without checking first, so the user can reach the request even when
            // the install button would go to the installer.
            permissionLauncher.launch("android.permission.REQUEST_INSTALL_PACKAGES", null)
        }
        progressView = findViewById(R.id.v_progress)
        val cpColor = resources.getColor(R.color.circle_progress_bg)
        val startColor = resources.getColor(R.color.circle_progress_start)
        val endColor = resources.getColor(R.color.circle_progress_end)
        val strokeWidth = graphicHelper.dpToPx(10f)
        // A progress of 1.0 draws the whole ring, matching the fixed "100%" text, so this screen
        // always shows the finished state.
        progressDrawable = RingDrawable(cpColor, startColor, endColor, strokeWidth).apply {
            progress = 1.0
            invalidateSelf()
        }
        progressView.background = progressDrawable
        tvProgress = findViewById(R.id.tv_progress)
        tvProgress.text = "100%"

        btnInstall.setOnClickListener {
            checkInstallPermission(
                granted = {
                    installApk(file)
                },
                denied = {
                    Toast.makeText(this, getString(R.string.please_enable_installation_permissions), Toast.LENGTH_SHORT).show()
                    permissionLauncher.launch("android.permission.REQUEST_INSTALL_PACKAGES", null)
                }
            )
        }
        // The same check runs once at setup. If installs are already allowed, the installer opens
        // with no tap; otherwise the toast shows and the request starts.
        checkInstallPermission(
            granted = {
                installApk(file)
            },
            denied = {
                Toast.makeText(this, getString(R.string.please_enable_installation_permissions), Toast.LENGTH_SHORT).show()
                permissionLauncher.launch("android.permission.REQUEST_INSTALL_PACKAGES", null)
            }
        )
    }
    /**
     * getUriForFile throws IllegalArgumentException when the file lies outside the paths
     * configured for that provider authority. The read grant lets the installer open the content
     * URI.
     */
    fun installApk(apkFile: File) {
        val installIntent = Intent(Intent.ACTION_VIEW)
        val apkUri = FileProvider.getUriForFile(this, "org.meltanor.walletv3.fileprovider", apkFile)
        installIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        installIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

        installIntent.setDataAndType(apkUri, "application/vnd.android.package-archive")
        startActivity(installIntent)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_apk_install
    }

    /**
     * On API 26 and above the answer comes from the app's "install unknown apps" setting; below
     * that, it comes from the INSTALL_PACKAGES permission. Example: on API 30 with that setting
     * off, canRequestPackageInstalls returns false and denied runs.
     */
    fun checkInstallPermission(granted: () -> Unit, denied: () -> Unit) {
        val haveInstall = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            packageManager.canRequestPackageInstalls()
        } else {
            ContextCompat.checkSelfPermission(this, "android.permission.INSTALL_PACKAGES") == PackageManager.PERMISSION_GRANTED
        }
        if (haveInstall) {
            granted()
        } else {
            denied()
        }
    }

    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        super.onSaveInstanceState(outState, outPersistentState)
        // Stores the path under the key that initView falls back to when the intent carries none.
        outState.putString("apk_path", apkFile?.path ?: "")
    }
}
