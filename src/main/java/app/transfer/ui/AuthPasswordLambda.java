/*
 * Starts password authentication for an NFT transfer component. It shows the fragment's mask view,
 * then passes the host activity, the component account's password, an ObserveLaunchAction and a
 * HideMaskAction3 to the fragment's ApproveHelper.authenticate.
 */
package app.transfer.ui;

import android.view.View;

import app.gas.popup.ApproveHelper;
import app.transaction.component.TxComponentTransferNft;
import d.b0.c.l;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AuthPasswordLambda extends Lambda<Unit> implements Function1<TxComponentTransferNft, Unit> {
    public final TransferNftL2Fragment fragment;

    public AuthPasswordLambda(TransferNftL2Fragment transferNftL2Fragment) {
        super(1);
        this.fragment = transferNftL2Fragment;
    }

    @Override // d.b0.b.l
    public Unit invoke(TxComponentTransferNft txComponentTransferNft) {
        l.e(txComponentTransferNft, "component");
        TransferNftL2Fragment transferNftL2Fragment = this.fragment;
        View view = transferNftL2Fragment.maskView;
        if (view != null) {
            // The mask is shown before authenticate is called, and only when both the mask view
            // and the helper are set.
            view.setVisibility(View.VISIBLE);
            ApproveHelper approveHelper = transferNftL2Fragment.authPopupHelper;
            if (approveHelper != null) {
                androidx.fragment.app.FragmentActivity activity = transferNftL2Fragment.requireActivity();
                l.d(activity, "requireActivity()");
                approveHelper.authenticate(activity, txComponentTransferNft.account.getPassword(), new ObserveLaunchAction(transferNftL2Fragment, txComponentTransferNft), new HideMaskAction3(transferNftL2Fragment));
                return Unit.INSTANCE;
            }
            // Without an authPopupHelper, l.l gets that name and the method throws a
            // NullPointerException instead of returning, with the mask already visible.
            l.l("authPopupHelper");
            throw null;
        }
        // A missing mask view is checked first and ends the same way, so nothing is shown in that
        // case.
        l.l("vMask");
        throw null;
    }
}
