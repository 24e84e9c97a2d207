/*
 * Dialog that shows the address and memo of a signing request and routes the user's choice to
 * callbacks. The close icon dismisses and calls onCancel directly. The confirm button dismisses
 * and starts authentication through ApproveHelper with the given password, after which
 * SignResultHandler calls onConfirm on a true result and onCancel on a false one. The view fields
 * are filled in onCreateView and stay null until then.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.gas.popup.ApproveHelper;

import org.meltanor.walletv3.R;

public final class SignMessageDialog extends androidx.fragment.app.DialogFragment {
    public final ApproveHelper authHelper;
    public final String password;
    public final String address;
    public final String memo;
    public final kotlin.jvm.functions.Function0<kotlin.Unit> onConfirm;
    public final kotlin.jvm.functions.Function0<kotlin.Unit> onCancel;
    /**
     * Filled in onCreateView; null before the view is created.
     */
    public ImageView ivClose;
    public TextView tvAddress;
    public TextView tvMemo;
    public Button btnConfirm;

    public SignMessageDialog(final ApproveHelper authHelper, final String password, final String address, final String memo, final kotlin.jvm.functions.Function0<kotlin.Unit> onConfirm, final kotlin.jvm.functions.Function0<kotlin.Unit> onCancel) {
        d.b0.c.l.e(authHelper, "authHelper");
        d.b0.c.l.e(password, "password");
        d.b0.c.l.e(address, "address");
        d.b0.c.l.e(memo, "memo");
        d.b0.c.l.e(onConfirm, "onConfirm");
        d.b0.c.l.e(onCancel, "onCancel");
        this.authHelper = authHelper;
        this.password = password;
        this.address = address;
        this.memo = memo;
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
    }

    /**
     * The constructor that the fragment manager calls to recreate a shown dialog after a restore.
     * The request and its callbacks are not saved, so onCreate closes the recreated dialog.
     */
    public SignMessageDialog() {
        this((activity, password, onResult, onDismiss) -> { }, "", "", "", () -> kotlin.Unit.INSTANCE, () -> kotlin.Unit.INSTANCE);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Style 0 is DialogFragment.STYLE_NORMAL, so unlike BaseDialog the window keeps its title
        // area, themed with ZKSDialog.
        this.setStyle(0, R.style.ZKSDialog);
        if (savedInstanceState != null) {
            this.dismissAllowingStateLoss();
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        d.b0.c.l.e(inflater, "inflater");
        // attachToRoot is false because the fragment adds the returned view itself.
        final View inflate = inflater.inflate(R.layout.dialog_sign_message, container, false);
        final View viewById = inflate.findViewById(R.id.iv_close);
        d.b0.c.l.d(viewById, "rootView.findViewById(R.id.iv_close)");
        this.ivClose = (ImageView) viewById;
        final View viewById2 = inflate.findViewById(R.id.tv_address);
        d.b0.c.l.d(viewById2, "rootView.findViewById(R.id.tv_address)");
        this.tvAddress = (TextView) viewById2;
        final View viewById3 = inflate.findViewById(R.id.tv_memo);
        d.b0.c.l.d(viewById3, "rootView.findViewById(R.id.tv_memo)");
        this.tvMemo = (TextView) viewById3;
        final View viewById4 = inflate.findViewById(R.id.btn_confirm);
        d.b0.c.l.d(viewById4, "rootView.findViewById(R.id.btn_confirm)");
        this.btnConfirm = (Button) viewById4;
        // Back presses and outside touches cannot dismiss it, so the user leaves only through the
        // close icon or the confirm button.
        this.setCancelable(false);
        final TextView tvAddress = this.tvAddress;
        // These fields were assigned just above, so on this path the null branches are not taken.
        if (tvAddress == null) {
            d.b0.c.l.l("tvAddress");
            throw null;
        }
        tvAddress.setText(this.address);
        final TextView tvMemo = this.tvMemo;
        if (tvMemo == null) {
            d.b0.c.l.l("tvMemo");
            throw null;
        }
        tvMemo.setText(this.memo);
        final Button btnConfirm = this.btnConfirm;
        if (btnConfirm == null) {
            d.b0.c.l.l("btnConfirm");
            throw null;
        }
        // The confirm click goes to SignConfirmClickListener; which callback runs is decided later
        // by SignResultHandler.
        btnConfirm.setOnClickListener(new SignConfirmClickListener(this));
        final ImageView ivClose = this.ivClose;
        if (ivClose == null) {
            d.b0.c.l.l("ivClose");
            throw null;
        }
        // The close click calls onCancel straight away and skips authentication.
        ivClose.setOnClickListener(new CloseClickListener(this));
        d.b0.c.l.d(inflate, "rootView");
        return inflate;
    }

}
