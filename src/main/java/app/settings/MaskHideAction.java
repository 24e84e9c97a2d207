/*
 * Function0 that hides the settings fragment's vMask view and returns Unit, or throws
 * UninitializedPropertyAccessException when vMask was never assigned.
 */
package app.settings;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MaskHideAction extends Lambda<Unit> implements Function0<Unit> {
    public final TokenSettingsFragment fragment;

    public MaskHideAction(TokenSettingsFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke() {
        View mask = this.fragment.vMask;
        if (mask != null) {
            // 4 is View.INVISIBLE, the opposite of the 0 (View.VISIBLE) that ScanQrClickListener
            // sets before showing its popup.
            mask.setVisibility(4);
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("vMask");
        throw null;
    }
}
