/*
 * Builds the bottom sheet used to send an NFT. The constructor stores four callbacks, inflates
 * popup_transfer_nft, wires the close and scan icons to listeners bound to this object, and caches
 * the address field and the name, contract, token id, fee and transfer text views. The PopupWindow
 * itself is built by PopupWindowFactory and reached through getPopupWindow. The factory attaches a
 * PopupDismissListener2 bound to this object.
 */
package app.gas.popup;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.lang.ref.WeakReference;

import org.meltanor.walletv3.R;

import app.transaction.component.TxComponentTransferNft;
import d.b0.c.l;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TransferNftPopup {
    /**
     * A weak reference, so this popup does not keep the activity from being garbage collected;
     * get() can return null once the activity is gone.
     */
    public final WeakReference<Activity> activityRef;
    public final View contentView;
    public final EditText toAddressEdit;
    public final ImageView scanButton;
    public final TextView nameText;
    public final TextView contractAddressText;
    public final TextView tokenIdText;
    public final TextView feeText;
    public final TextView transferText;
    public final Lazy popupLazy;

    // 扫一扫动作
    public final Function0<Unit> onScan;
    // 确认转账动作
    public final Function1<TxComponentTransferNft, Unit> onConfirm;
    // 窗口弹出时的动作
    public final Function0<Unit> onPopup;
    // 窗口消失时的动作
    public final Function0<Unit> onDismiss;

    public final PopupWindow getPopupWindow() {
        // Casts the value of the Lazy made from PopupWindowFactory, so callers get the window that
        // factory built.
        return (PopupWindow) popupLazy.getValue();
    }

    public TransferNftPopup(Activity activity, Function0<Unit> onScan,
                            Function1<? super TxComponentTransferNft, Unit> onConfirm, Function0<Unit> onPopup, Function0<Unit> onDismiss) {
        l.e(activity, "activity");
        l.e(onScan, "onScan");
        l.e(onConfirm, "onConfirm");
        l.e(onPopup, "onPopup");
        l.e(onDismiss, "onDismiss");
        this.onScan = onScan;
        // The parameter accepts any function that takes a supertype of TxComponentTransferNft.
        // Such a function still accepts a TxComponentTransferNft, which is what the narrowed field
        // type requires.
        this.onConfirm = (Function1<TxComponentTransferNft, Unit>) onConfirm;
        this.onPopup = onPopup;
        this.onDismiss = onDismiss;

        this.activityRef = new WeakReference<>(activity);

        // Inflated with a null parent because the view becomes a PopupWindow's content, not part
        // of the activity's layout.
        View inflate = LayoutInflater.from(activity).inflate(R.layout.popup_transfer_nft, null); // 根视图
        View closeView = inflate.findViewById(R.id.iv_close);
        l.d(closeView, "this.findViewById(R.id.iv_close)");
        ((ImageView) closeView).setOnClickListener(new CloseSheetClickListener(this));
        l.d(inflate, "from(activity).inflate(R\u2026pup.dismiss() }\n        }");
        contentView = inflate;

        View addressView = contentView.findViewById(R.id.et_to_address);
        l.d(addressView, "contentView.findViewById(R.id.et_to_address)");
        toAddressEdit = (EditText) addressView;

        View scanView = contentView.findViewById(R.id.iv_scan);
        l.d(scanView, "contentView.findViewById(R.id.iv_scan)");
        scanButton = (ImageView) scanView;

        View nameView = contentView.findViewById(R.id.tv_name);
        l.d(nameView, "contentView.findViewById(R.id.tv_name)");
        nameText = (TextView) nameView;

        View contractView = contentView.findViewById(R.id.tv_contract_address);
        l.d(contractView, "contentView.findViewById(R.id.tv_contract_address)");
        contractAddressText = (TextView) contractView;

        View tokenIdView = contentView.findViewById(R.id.tv_token_id);
        l.d(tokenIdView, "contentView.findViewById(R.id.tv_token_id)");
        tokenIdText = (TextView) tokenIdView;

        View feeView = contentView.findViewById(R.id.tv_fee);
        l.d(feeView, "contentView.findViewById(R.id.tv_fee)");
        feeText = (TextView) feeView;

        View transferView = contentView.findViewById(R.id.tv_transfer);
        l.d(transferView, "contentView.findViewById(R.id.tv_transfer)");
        transferText = (TextView) transferView;

        // The scan icon's click goes to a CancelClickListener bound to this popup.
        scanButton.setOnClickListener(new CancelClickListener(this));
        // Must come after contentView is assigned, since the factory reads contentView when it
        // builds the window.
        popupLazy = r.g.a.k.O2(new PopupWindowFactory());
    }
    
    final class PopupWindowFactory extends Lambda implements Function0 {
        PopupWindowFactory() {
            super(0);
        }

        @Override
        public Object invoke() {
            TransferNftPopup transferNftPopup = TransferNftPopup.this;

            // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height, so the sheet is full width
            // and as tall as its layout. true makes the window focusable so the address field can
            // take keyboard input.
            PopupWindow popupWindow = new PopupWindow(transferNftPopup.contentView, -1, -2, true);
            popupWindow.setFocusable(true);
            // A transparent drawable leaves only the inflated layout visible, and outside touches
            // are delivered to the window.
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            popupWindow.setOutsideTouchable(true);
            popupWindow.setTouchable(true);
            // The enter and exit animations come from the ZKSPopup_Bottom style.
            popupWindow.setAnimationStyle(R.style.ZKSPopup_Bottom);
            popupWindow.setOnDismissListener(new PopupDismissListener2(transferNftPopup));
            return popupWindow;
        }
    }
}
