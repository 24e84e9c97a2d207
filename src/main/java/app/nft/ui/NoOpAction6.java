/*
 * Shared no-argument function that only returns Unit. It is passed where a callback is required
 * but nothing should happen, as ShowPopupAction does for AccountPopup.
 */
package app.nft.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NoOpAction6 extends Lambda implements Function0 {
    public static final NoOpAction6 INSTANCE = new NoOpAction6();

    public NoOpAction6() {
        super(0);
    }

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }
}
