package app.transfer.ui;

import android.view.View;

import app.gas.popup.ApproveHelper;
import app.transaction.component.TxComponentTransferNft;
import d.b0.c.l;

public final class AuthPasswordLambda extends d.b0.c.m_2 implements d.b0.b.l {
    public final TransferNftL2Fragment fragment;

    public AuthPasswordLambda(TransferNftL2Fragment transferNftL2Fragment) {
        super(1);
        this.fragment = transferNftL2Fragment;
    }

    /**
     * Takes the NFT transfer component and asks for its account password through the fragment's
     * helper.
     */
    @Override // d.b0.b.l
    public Object f(Object obj) {
        TxComponentTransferNft txComponentTransferNft = (TxComponentTransferNft) obj;
        l.e(txComponentTransferNft, "component");
        TransferNftL2Fragment transferNftL2Fragment = this.fragment;
        View view = transferNftL2Fragment.maskView;
        if (view != null) {
            // The mask is shown before approveHelper.b runs. If viewBinding is unset, the mask
            // stays visible and the path ends in a throw.
            view.setVisibility(View.VISIBLE);
            ApproveHelper approveHelper = transferNftL2Fragment.viewBinding;
            if (approveHelper != null) {
                q.p.b.r_2 activity = transferNftL2Fragment.D0();
                l.d(activity, "requireActivity()");
                approveHelper.b(activity, txComponentTransferNft.account.getPassword(), new ObserveLaunchAction(transferNftL2Fragment, txComponentTransferNft), new HideMaskAction3(transferNftL2Fragment));
                return d.v_2.a;
            }
            l.l("authPopupHelper");
            throw null;
        }
        l.l("vMask");
        throw null;
    }
}
