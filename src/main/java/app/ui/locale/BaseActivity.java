package app.ui.locale;

import app.livedata.s0;

import r.g.a.k;

public abstract class BaseActivity extends q.b.c.e implements s.a.b.b_2 {
    public volatile s.a.a.c.c.a componentManager;
    public final Object lock = new Object();
    public boolean injected = false;

    public BaseActivity() {
        t(new BaseActivityAttachListener(this));
    }

    /**
     * Double-checked lazy creation. The volatile field and the dedicated lock make sure only one
     * manager is built, and every thread sees it fully constructed.
     */
    @Override // s.a.b.b_2
    public final Object g() {
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new s.a.a.c.c.a(this);
                }
            }
        }
        return this.componentManager.g();
    }

    public void injectOnce() {
        if (!this.injected) {
            // The flag is set before the inject call, so re-entry cannot inject twice.
            this.injected = true;
            ((BaseActivityInjector) g()).inject((LocaleActivity) this);
        }
    }

    @Override // q.b.c.e
    public s0.b_2 j() {
        return k.K0(this, super.j());
    }
}
