package app.qr;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import d.g0.StringsKt;

import java.util.Map;

import org.meltanor.walletv3.pages.utils.QRScanActivity;

import q.a.e.ActivityResultCallback;
import r.e.d.DecodeHintType;
import r.e.d.LuminanceSource;
import r.e.d.MultiFormatReader;
import r.e.d.RGBLuminanceSource;
import r.e.d.Result;

/**
 * Decodes a QR code from the picked image and finishes the activity with the text.
 */
public final class QrImageDecodeCallback implements ActivityResultCallback {
    public final QRScanActivity activity;

    @Override
    public final void onActivityResult(Object o) {
        QRScanActivity activity = this.activity;
        Uri uri = (Uri) o;
        // A null uri means the pick was cancelled; nothing happens then.
        if (uri != null) {
            String text = null;
            Bitmap bitmap;
            try {
                bitmap = BitmapFactory.decodeStream(activity.getContentResolver().openInputStream(uri));
            } catch (Throwable e) {
                a0.a.a.c(e);
                bitmap = null;
            }
            if (bitmap != null) {
                Map<DecodeHintType, Object> hints = r.g.a.i.b;
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                // Width times height ints hold one ARGB value per pixel, e.g. 1000 by 800 needs
                // 800000 ints.
                int[] pixels = new int[width * height];
                bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
                LuminanceSource source = new RGBLuminanceSource(width, height, pixels);
                MultiFormatReader reader = new MultiFormatReader();
                Result decoded = null;
                try {
                    try {
                        reader.setHints(hints);
                        // decodes the source with the reader
                        decoded = r.g.a.k.v0(reader, source);
                        if (decoded == null) {
                            // retry on a transformed source
                            decoded = r.g.a.k.v0(reader, source.c());
                        }
                    } catch (Exception e) {
                        r.g.a.p.a.d(e.getMessage());
                    }
                } finally {
                    // The reader is reset whether decoding succeeded or failed.
                    reader.reset();
                }
                if (decoded != null) {
                    text = decoded.text;
                }
                // Only non-blank text ends the scan; otherwise the user stays on the scan screen.
                if (text != null && !StringsKt.isBlank(text)) {
                    Intent intent = new Intent();
                    // The caller reads the decoded text under the SCAN_RESULT key.
                    intent.putExtra("SCAN_RESULT", text);
                    activity.setResult(Activity.RESULT_OK, intent);
                    activity.finish();
                }
            }
        }
    }

    public QrImageDecodeCallback(QRScanActivity activity) {
        this.activity = activity;
    }
}
