package app.ui;

/**
 * Shared stateless action. Calling b() does nothing beyond returning d.v_2.a.
 */
public final class NoOpAction extends d.b0.c.m_2 implements d.b0.b.a<d.v_2> {
    public static final NoOpAction instance = new NoOpAction();
    public NoOpAction() {
        super(0);
    }

    @Override
    public d.v_2 b() {
        return d.v_2.a;
    }
}
