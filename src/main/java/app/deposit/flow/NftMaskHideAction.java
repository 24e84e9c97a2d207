/*
 * Function0 callback that sets the DepositNftFragment's vMask to INVISIBLE and returns Unit;
 * NftAuthAction passes it to ApproveHelper.authenticate beside NftLoadingObserver.
 */
package app.deposit.flow;

import android.view.View;

public final class NftMaskHideAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final DepositNftFragment fragment;

    @Override
    public kotlin.Unit invoke() {
        fragment.vMask.setVisibility(View.INVISIBLE);
        return kotlin.Unit.INSTANCE;
    }

    public NftMaskHideAction(DepositNftFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
