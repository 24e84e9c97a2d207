package app.home;

import q.b.c.e;
import app.livedata.s0;

import r.g.a.k;

import s.a.a.c.c.a;
import s.a.b.b_2;

public abstract class BaseInjectActivity extends e implements b_2 {
    /**
     * Created lazily in g(). Volatile so the unlocked null check sees a fully built instance.
     */
    public volatile a componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public BaseInjectActivity() {
        // The callback is registered with t in the constructor, before any of the host's own code
        // runs.
        t(new SplashInjectCallback(BaseInjectActivity.this));
    }

    @Override
    public final Object g() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // Second check under the lock, so concurrent first calls build only one manager.
                if (componentManager == null) {
                    componentManager = new a(this);
                }
            }
        }
        return componentManager.g();
    }

    @Override
    public s0.b_2 j() {
        return k.K0(this, super.j());
    }
}
