/*
 * Redraws the payment QR code whenever a value reaches a: it builds the payment URI, renders it
 * with createQrBitmap and shows the bitmap in qrView. The incoming value is cast to Boolean, but
 * the result does not depend on it, so true and false both trigger a redraw.
 */
package app.ui.account;

import android.graphics.Bitmap;
import android.widget.ImageView;

public final class QrCodeObserver implements q.s.g0 {
    public final PaymentCodeGenerateFragment fragment;

    @Override
    public final void a(Object obj) {
        PaymentCodeGenerateFragment paymentCodeGenerateFragment = this.fragment;
        Boolean bool = (Boolean) obj;
        PaymentCodeGenerateFragment.Companion companion = PaymentCodeGenerateFragment.Companion;
        d.b0.c.l.e(paymentCodeGenerateFragment, "this$0");
        Bitmap createQrBitmap = paymentCodeGenerateFragment.createQrBitmap(paymentCodeGenerateFragment.buildPaymentUri());
        ImageView imageView = paymentCodeGenerateFragment.qrView;
        // The bitmap is rendered before this check, so an unbound qrView still costs one render
        // before the ivQR branch ends the call.
        if (imageView != null) {
            imageView.setImageBitmap(createQrBitmap);
        } else {
            d.b0.c.l.l("ivQR");
            throw null;
        }
    }

    public QrCodeObserver(PaymentCodeGenerateFragment fragment) {
        this.fragment = fragment;
    }
}
