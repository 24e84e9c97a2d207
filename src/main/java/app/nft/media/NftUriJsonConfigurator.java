package app.nft.media;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import m.b.r.c;

/**
 * Sets the same five flags as JsonConfigurator, so change both together to keep them aligned.
 */
public final class NftUriJsonConfigurator extends Lambda implements Function1 {
    public static final NftUriJsonConfigurator INSTANCE = new NftUriJsonConfigurator();

    public NftUriJsonConfigurator() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        // Throws ClassCastException if handed anything but the builder.
        c builder = (c) o;
        builder.c = true;
        builder.b = true;
        builder.g = true;
        builder.j = true;
        builder.a = true;
        return Unit.INSTANCE;
    }
}
