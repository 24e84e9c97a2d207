/*
 * Zero-argument Kotlin function that makes the container fragment's mask view INVISIBLE, so the
 * view keeps its layout space. It reads maskView each time it runs and ends with an exception if
 * the field is still null.
 */
package app.asset.home;

import android.view.View;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HideMaskAction extends Lambda<Unit> implements Function0<Unit> {
    public final AssetL2ContainerFragment fragment;

    public HideMaskAction(AssetL2ContainerFragment assetL2ContainerFragment) {
        super(0);
        this.fragment = assetL2ContainerFragment;
    }

    @Override
    public Unit invoke() {
        View view = this.fragment.maskView;
        if (view == null) {
            d.b0.c.l.l("vMask");
            throw null;
        }
        view.setVisibility(View.INVISIBLE);
        return Unit.INSTANCE;
    }
}
