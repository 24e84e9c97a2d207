package app.di;

import org.meltanor.walletv3.app.ZksApplication;

public abstract class ApplicationBase extends q.u.b_2 implements s.a.b.b_2 {
    public final s.a.a.c.c.d_2 componentHolder = new s.a.a.c.c.d_2(new s.a.a.c.c.e() {});

    @Override // s.a.b.b_2
    public final Object g() {
        return this.componentHolder.g();
    }

    /**
     * Injection runs before super.onCreate(), so injected fields are already set when the
     * superclass startup code runs.
     */
    @Override // android.app.Application
    public void onCreate() {
        ((ApplicationInjector) g()).inject((ZksApplication) this);
        super.onCreate();
    }
}
