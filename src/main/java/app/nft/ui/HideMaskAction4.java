/*
 * No-argument action that hides the vMask overlay of AllCollectionsFragment by setting it to GONE.
 * This is the reverse of the VISIBLE that OpenFilterListener sets before showing the filter popup.
 */
package app.nft.ui;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class HideMaskAction4 extends Lambda<Unit> implements Function0<Unit> {
    public final AllCollectionsFragment host;

    public HideMaskAction4(AllCollectionsFragment host) {
        super(0);
        this.host = host;
    }

    @Override
    public Unit invoke() {
        View vMask = this.host.vMask;
        if (vMask != null) {
            vMask.setVisibility(View.GONE);
            return Unit.INSTANCE;
        }
        // Reached only when vMask was never bound, and it throws instead of returning.
        Intrinsics.throwUninitializedPropertyAccessException("vMask");
        throw null;
    }
}
