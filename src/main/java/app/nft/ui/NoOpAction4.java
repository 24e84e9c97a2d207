package app.nft.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Shared zero-argument function that does nothing and returns Unit, for callers that need a
 * Function0 callback.
 */
public final class NoOpAction4 extends Lambda<Unit> implements Function0<Unit> {
    public static final NoOpAction4 INSTANCE = new NoOpAction4();

    public NoOpAction4() {
        super(0);
    }

    @Override
    public final Unit invoke() {
        return Unit.INSTANCE;
    }
}
