package app.nft.ui;

/**
 * Stateless action that does nothing. Reuse INSTANCE instead of creating new ones.
 */
public final class NoOpAction extends d.b0.c.m_2 implements d.b0.b.a {
                public static final NoOpAction INSTANCE = new NoOpAction();

                public NoOpAction() {
                    super(0);
                }

                @Override // d.b0.b.a
                public Object b() {
                    return d.v_2.a;
                }
            }
