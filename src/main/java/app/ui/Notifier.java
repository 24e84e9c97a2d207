package app.ui;

/**
 * Stateless shared function run on an adapter after setItems replaces its list.
 */
public final class Notifier extends d.b0.c.m_2 implements d.b0.b.l<BaseItemAdapter<?>, d.v_2> {
    public static final Notifier INSTANCE = new Notifier();

    public Notifier() {
        super(1);
    }

    @Override // d.b0.b.l
    public d.v_2 f(BaseItemAdapter<?> baseItemAdapter) {
        BaseItemAdapter<?> baseItemAdapter2 = baseItemAdapter;
        d.b0.c.l.e(baseItemAdapter2, "adapter");
        baseItemAdapter2.a_4.b();
        return d.v_2.a;
    }
}
