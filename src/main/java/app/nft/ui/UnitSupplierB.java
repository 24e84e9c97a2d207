package app.nft.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Shared zero-argument function that only returns Unit. It has no other effect.
 */
public final class UnitSupplierB extends Lambda<Unit> implements Function0<Unit> {
    public static final UnitSupplierB instance = new UnitSupplierB();

    public UnitSupplierB() {
        super(0);
    }

    @Override
    public Unit invoke() {
        return Unit.INSTANCE;
    }
}
