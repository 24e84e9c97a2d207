package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Stateless Function1 singleton that BaseItemAdapter.setItems uses when bit 2 of its mask is set.
 * invoke calls notifyDataSetChanged on the given adapter, which redraws every row, and returns
 * Unit.
 */
public final class Notifier extends Lambda<Unit> implements Function1<BaseItemAdapter<?>, Unit> {
    public static final Notifier INSTANCE = new Notifier();

    public Notifier() {
        super(1);
    }

    @Override // d.b0.b.l
    public Unit invoke(BaseItemAdapter<?> baseItemAdapter) {
        BaseItemAdapter<?> baseItemAdapter2 = baseItemAdapter;
        d.b0.c.l.e(baseItemAdapter2, "adapter");
        baseItemAdapter2.notifyDataSetChanged();
        return Unit.INSTANCE;
    }
}
