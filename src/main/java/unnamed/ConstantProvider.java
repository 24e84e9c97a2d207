/*
 * Zero-argument lambda with five shared instances. kind 0 returns a static value of m.b.r.n, 1 of
 * m.b.r.l, 2 of m.b.r.j, 3 of m.b.r.m_2 and 4 of b_2.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import m.b.r.b_2;

public final class ConstantProvider extends Lambda implements Function0 {
    /**
     * Each constant's kind is its position, counted from 0.
     */
    public static final ConstantProvider FIRST = new ConstantProvider(0);
    public static final ConstantProvider SECOND = new ConstantProvider(1);
    public static final ConstantProvider THIRD = new ConstantProvider(2);
    public static final ConstantProvider FOURTH = new ConstantProvider(3);
    public static final ConstantProvider FIFTH = new ConstantProvider(4);
    public final int kind;

    public ConstantProvider(int kind) {
        super(0);
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                // Reading b first makes the JVM initialize the class before the returned field is
                // read.
                m.b.r.n instance = m.b.r.n.b;
                return m.b.r.n.a_4;
            }
            case 1: {
                m.b.r.l instance = m.b.r.l.b;
                return m.b.r.l.a;
            }
            case 2: {
                m.b.r.j instance = m.b.r.j.b;
                return m.b.r.j.a_4;
            }
            case 3: {
                m.b.r.m_2 instance = m.b.r.m_2.b;
                return m.b.r.m_2.a_4;
            }
            case 4: {
                b_2 instance = b_2.b;
                return b_2.a_4;
            }
            default:
                // Any kind outside 0 to 4 throws a NullPointerException.
                throw null;
        }
    }
}
