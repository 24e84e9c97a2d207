/*
 * Stateless zero-argument function shared through instance; invoke returns Unit.INSTANCE, and
 * super(0) declares an arity of zero.
 */
package app.nft.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class UnitSupplierB extends Lambda implements Function0 {
    public static final UnitSupplierB instance = new UnitSupplierB();

    public UnitSupplierB() {
        super(0);
    }

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }
}
