/*
 * Wraps the dismissal of a LifecyclePopupWindow as a Kotlin Function0 returning Unit, so it can be
 * handed to any code that takes such a callback.
 */
package app.gas.popup;

import app.ui.LifecyclePopupWindow;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DismissPopupAction extends Lambda implements Function0 {
    public final LifecyclePopupWindow popup;

    public DismissPopupAction(LifecyclePopupWindow popup) {
        super(0);
        this.popup = popup;
    }

    @Override
    public Object invoke() {
        this.popup.dismiss();
        return Unit.INSTANCE;
    }
}
