/*
 * Single shared zero-argument action whose b method returns d.v_2.a and keeps no state.
 */
package app.nft.ui;

public final class NoOpAction3 extends d.b0.c.m_2 implements d.b0.b.a {
    public static final NoOpAction3 INSTANCE = new NoOpAction3();

    public NoOpAction3() {
        super(0);
    }

    @Override
    public Object b() {
        return d.v_2.a;
    }
}
