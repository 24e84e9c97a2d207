/*
 * Builds shared t.b.e instances with the holder idiom. Each Callable's call() reads the static
 * field of one nested holder class, and the JVM initializes that holder, which constructs its
 * instance, on that first read. Class setup passes h to k.C to set a_4, then passes b_2, c and f
 * to k.C without keeping the results.
 */
package t.b.k;

import java.util.concurrent.Callable;

import r.g.a.k;

import t.b.i.d.i;

/**
 * Shared scheduler instances. Each instance lives in its own holder class, so it is only created when its
 * supplier is called through {@code k.C}.
 */
public final class a {
    /**
     * Set before the static block below runs, because Java runs static initializers in the order
     * they appear.
     */
    public static final t.b.e a_4 = k.C(new h());

    static {
        k.C(new b_2());
        k.C(new c());
        i sharedInstance = i.a;
        i sharedInstanceAgain = i.a;
        k.C(new f());
    }

    public static final class b_2 implements Callable {
        @Override
        public Object call() {
            return a_2.a;
        }
    }

    public static final class h implements Callable {
        @Override
        public Object call() {
            return g.a;
        }
    }

    public static final class f implements Callable {
        @Override
        public Object call() {
            return e.a;
        }
    }

    public static final class c implements Callable {
        @Override
        public Object call() {
            return d_2.a;
        }
    }

    /**
     * The JVM initializes each holder at most once, even across threads, so each instance is built
     * once.
     */
    public static final class e {
        public static final t.b.e a = new t.b.i.d.d_2();
    }

    public static final class d_2 {
        public static final t.b.e a = new t.b.i.d.c();
    }

    public static final class a_2 {
        public static final t.b.e a = new t.b.i.d.a();
    }

    public static final class g {
        public static final t.b.e a = new t.b.i.d.h();
    }
}
