package app.json;

import d.b0.b.l;
import d.b0.c.m_2;
import d.v_2;

import m.b.r.c;

public final class JsonConfigStrict extends m_2 implements l {
    public static final JsonConfigStrict INSTANCE = new JsonConfigStrict();

    public JsonConfigStrict() {
        super(1);
    }

    /**
     * Sets the same five builder flags to true as the other three JsonConfig classes.
     */
    @Override
    public Object f(Object o) {
        c builder = (c) o;
        d.b0.c.l.e(builder, "$this$Json");
        builder.c = true;
        builder.b = true;
        builder.g = true;
        builder.j = true;
        builder.a = true;
        return v_2.a;
    }
}
