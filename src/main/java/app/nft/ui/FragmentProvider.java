/*
 * Zero-argument supplier whose b() returns the fragment given at construction, so callers can
 * produce it on demand.
 */
package app.nft.ui;

public final class FragmentProvider extends d.b0.c.m_2 implements d.b0.b.a {

    public final q.p.b.m_2 fragment;

    public FragmentProvider(q.p.b.m_2 fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object b() {
        return this.fragment;
    }
}
