/*
 * Applies each emitted Integer as the visibility of the fragment's areaFee view.
 */
package app.withdraw;

import android.view.View;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class AreaFeeVisibilityObserver2 implements androidx.lifecycle.Observer<Object> {
    public final NftWithdrawFragment fragment;

    public AreaFeeVisibilityObserver2(NftWithdrawFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        NftWithdrawFragment fragment = this.fragment;
        // The value is unboxed for setVisibility, so a null emission throws NullPointerException,
        // and it must be one of View.VISIBLE, INVISIBLE or GONE.
        Integer it = (Integer) obj;
        View view = fragment.areaFee;
        if (view != null) {
            view.setVisibility(it);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("areaFee");
            throw null;
        }
    }
}
