/*
 * Share-button handler for PaymentCodeGenerateFragment. It first checks the amount field's text
 * and shows the amount_cannot_be_zero toast instead of sharing when the check holds. Otherwise it
 * URL-encodes the payment URI from buildPaymentUri and adds it after a fixed share address as the
 * path value. It then opens the system chooser with a plain-text SEND intent that carries that
 * link.
 */
package app.ui.account;

import android.content.Intent;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import java.net.URLEncoder;

import app.ui.loadlist.BaseFragment;
import org.meltanor.walletv3.R;

public final class ShareClickListener implements View.OnClickListener {
    public final PaymentCodeGenerateFragment fragment;

    @Override
    public final void onClick(View view) {
        // The whole body is wrapped because URLEncoder.encode with a charset name declares the
        // checked UnsupportedEncodingException. The catch passes any throwable on unchanged.
        try {
            PaymentCodeGenerateFragment.Companion companion = PaymentCodeGenerateFragment.Companion;
            d.b0.c.l.e(this.fragment, "this$0");
            EditText editText = this.fragment.getAmountInput();
            if (editText == null) {
                d.b0.c.l.l("etAmount");
                throw null;
            }
            Editable text = editText.getText();
            d.b0.c.l.d(text, "etAmount.text");
            // When this check on the typed text holds, nothing is built or shared, and the handler
            // returns right after the toast.
            if (d.g0.g.q(text)) {
                this.fragment.showToast(R.string.amount_cannot_be_zero, 0);
                return;
            }
            // Encoding lets a URI that contains its own ?, = and : characters travel as one query
            // value. For example, a:b?x=1 becomes a%3Ab%3Fx%3D1.
            String shareUrl = d.b0.c.l.j("https://share.example/mobile-share?path=", URLEncoder.encode(this.fragment.buildPaymentUri(), "utf-8"));
            Intent intent = new Intent("android.intent.action.SEND");
            intent.setType("text/plain");
            intent.putExtra("android.intent.extra.TEXT", shareUrl);
            // createChooser makes the app picker appear every time, titled with the share string,
            // instead of going straight to a default app.
            this.fragment.requireActivity().startActivity(Intent.createChooser(intent, this.fragment.getString(R.string.share)));
        } catch (Throwable throwable) {
            // rethrow never returns. Writing throw before it makes this branch end visibly for the
            // Java compiler.
            throw rethrow(throwable);
        }
    }

    public ShareClickListener(PaymentCodeGenerateFragment fragment) {
        this.fragment = fragment;
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
