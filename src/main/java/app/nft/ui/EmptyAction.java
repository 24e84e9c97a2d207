/*
 * Shared zero-argument action whose b has no side effects and returns d.v_2.a.
 */
package app.nft.ui;

public final class EmptyAction extends d.b0.c.m_2 implements d.b0.b.a {
        public static final EmptyAction INSTANCE = new EmptyAction();

        public EmptyAction() {
            super(0);
        }

        @Override // d.b0.b.a
        public Object b() {
            return d.v_2.a;
        }
    }
