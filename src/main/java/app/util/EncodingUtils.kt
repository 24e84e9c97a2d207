package app.util

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter

/**
 * QR codes for the receive and payment-code screens, drawn with ZXing's encoder.
 */
object EncodingUtils {
    /** A black-on-white QR code of [content], [size] pixels square. */
    @JvmStatic
    fun createQRCode(content: String, size: Int): Bitmap {
        // Quiet zone of one module. The matrix is already sized to size by size pixels, one entry
        // per pixel.
        val matrix = QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, mapOf(EncodeHintType.MARGIN to 1))
        // Row-major index: x = it % size, y = it / size. With size 200, index 201 is pixel (1, 1).
        val pixels = IntArray(size * size) { if (matrix.get(it % size, it / size)) Color.BLACK else Color.WHITE }
        return Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888)
    }
}
