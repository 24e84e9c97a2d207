/*
 * Result callback that turns a picked image into QR text. It reads the Uri into a bitmap, copies
 * its pixels into a ZXing luminance source, and decodes with the reader limited to QR codes and
 * set to try harder. If that fails, it makes a second attempt on the inverted image. Non-blank
 * text is returned to the caller as the SCAN_RESULT extra with RESULT_OK, and the activity
 * finishes. Otherwise the activity stays open and no result is set.
 */
package app.qr;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import kotlin.text.StringsKt;

import java.util.Map;

import org.meltanor.walletv3.pages.utils.QRScanActivity;

import androidx.activity.result.ActivityResultCallback;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import java.util.Collections;
import java.util.EnumMap;
import timber.log.Timber;

public final class QrImageDecodeCallback implements ActivityResultCallback<Uri> {
    public final QRScanActivity activity;

    @Override
    public final void onActivityResult(Uri o) {
        QRScanActivity activity = this.activity;
        Uri uri = (Uri) o;
        // A null Uri, such as from a cancelled pick, ends the callback with no effect.
        if (uri != null) {
            String text = null;
            Bitmap bitmap;
            try {
                bitmap = BitmapFactory.decodeStream(activity.getContentResolver().openInputStream(uri));
            } catch (Throwable e) {
                // Any failure opening or decoding the stream is only logged and treated as no
                // bitmap. decodeStream also yields null for data it cannot decode, which skips
                // scanning.
                Timber.e(e);
                bitmap = null;
            }
            if (bitmap != null) {
                Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
                hints.put(DecodeHintType.POSSIBLE_FORMATS, Collections.singletonList(BarcodeFormat.QR_CODE));
                hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                // There is one int per pixel, so a 1000 by 800 image needs 800,000 entries.
                int[] pixels = new int[width * height];
                // The stride equals the width, so rows are packed back to back in the array, which
                // is the layout RGBLuminanceSource expects.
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
                            decoded = r.g.a.k.v0(reader, source.invert());
                        }
                    } catch (Exception e) {
                        // Decode errors are logged as warnings only, leaving decoded null so no
                        // result is sent.
                        Timber.w(e.getMessage());
                    }
                } finally {
                    // The reader is reset whether or not decoding succeeded or threw.
                    reader.reset();
                }
                if (decoded != null) {
                    text = decoded.getText();
                }
                // Text that is only whitespace counts as no result, just like a failed decode.
                if (text != null && !StringsKt.isBlank(text)) {
                    Intent intent = new Intent();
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
