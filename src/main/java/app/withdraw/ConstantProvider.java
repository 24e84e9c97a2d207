/*
 * Keeps the object given to its constructor and returns that same instance from every b() call.
 */
package app.withdraw;

public final class ConstantProvider extends d.b0.c.m_2 implements d.b0.b.a {
    public final q.p.b.m_2 value;

    public ConstantProvider(q.p.b.m_2 fragment) {
        super(0);
        this.value = fragment;
    }

    @Override
    public Object b() {
        return this.value;
    }
}
