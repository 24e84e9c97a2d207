/*
 * Zero-argument lambda that returns its owner cast to m0. Kinds 0 and 1 act the same, any other
 * kind throws a NullPointerException, and an owner that is not an m0 throws a ClassCastException.
 */
package unnamed;

import d.a.a.a.w0.c.m0;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentProvider extends Lambda implements Function0 {
    public final int kind;
    public final Object owner;

    public FragmentProvider(int kind, Object owner) {
        super(0);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        if (i == 0) {
            return (m0) this.owner;
        }
        if (i == 1) {
            return (m0) this.owner;
        }
        throw null;
    }
}
