package app.nft.json;

import d.a.a.a.w0.m.n1.c;

public final class NftJsonHolder {
    /**
     * One instance per holder, built with the settings that JsonConfigurator.INSTANCE applies.
     */
    public final m.b.r.a json = c.m(null, JsonConfigurator.INSTANCE, 1);
}
