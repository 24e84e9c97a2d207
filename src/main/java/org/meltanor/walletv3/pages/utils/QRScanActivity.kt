/*
 * Extends the library's camera capture screen with a pick-from-gallery path: a launcher pairing
 * PickImageContract with QrImageDecodeCallback is registered, and the album icon gets a
 * PickImageClickListener, each bound to this activity.
 */
package org.meltanor.walletv3.pages.utils

import android.widget.ImageView
import androidx.activity.result.ActivityResultLauncher
import app.qr.PickImageClickListener
import app.qr.PickImageContract
import app.qr.QrImageDecodeCallback
import com.king.zxing.CaptureActivity
import org.meltanor.walletv3.R

class QRScanActivity : CaptureActivity() {
    companion object {
        const val DEFAULT_FLAG = 0
    }
    private val contractProvider by lazy {
        PickImageContract()
    }

    lateinit var albumLauncher: ActivityResultLauncher<Void?>
    private lateinit var ivAlbum: ImageView


    override fun initUI() {
        // registerForActivityResult must run before the activity reaches the started state, so the
        // launcher is created here, ahead of super.initUI.
        albumLauncher = registerForActivityResult(contractProvider, QrImageDecodeCallback(this))
        ivAlbum = findViewById(R.id.iv_album)
        ivAlbum.setOnClickListener(PickImageClickListener(this))
        super.initUI()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_qr_scan
    }
}
