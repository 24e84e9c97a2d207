package app.ui;

public final class SignResultHandler extends d.b0.c.m_2 implements d.b0.b.l<Boolean, d.v_2> {
    public final SignMessageDialog owner;

    public SignResultHandler(SignMessageDialog owner) {
        super(1);
        this.owner = owner;
    }

    /**
     * true runs onConfirm and false runs onCancel. A null Boolean throws when it is unboxed.
     */
    @Override
    public d.v_2 f(Boolean success) {
        ((success ? owner.onConfirm : owner.onCancel)).b();
        return d.v_2.a;
    }
}
