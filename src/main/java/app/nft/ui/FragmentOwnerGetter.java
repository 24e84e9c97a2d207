package app.nft.ui;

/**
 * Always returns the fragment given at construction; ViewModelStoreGetter reads the store from it.
 */
public final class FragmentOwnerGetter extends d.b0.c.m_2 implements d.b0.b.a {

    public final q.p.b.m_2 fragment;

    @Override
    public Object b() {
        return fragment;
    }

    public FragmentOwnerGetter(q.p.b.m_2 fragment)
    {
        super(0);
        this.fragment = fragment;
    }
}
