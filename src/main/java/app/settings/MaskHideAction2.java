/*
 * Function0 that sets the settings fragment's vMask to invisible and returns Unit; an unassigned
 * vMask makes it throw UninitializedPropertyAccessException instead.
 */
package app.settings;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MaskHideAction2 extends Lambda<Unit> implements Function0<Unit> {
    public final TokenSettingsFragment fragment;

    public MaskHideAction2(TokenSettingsFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke() {
        View mask = this.fragment.vMask;
        if (mask != null) {
            // 4 is View.INVISIBLE, so the mask keeps its layout space but is no longer drawn,
            // undoing ScanQrClickListener's setVisibility(0).
            mask.setVisibility(4);
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("vMask");
        throw null;
    }
}
