package t.b.l;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import r.g.a.k;

import t.b.h.d_2;

/**
 * Subject that remembers the latest value (guarded by a write lock and a version counter) and hands every item
 * to its current subscribers.
 *
 * @param <T> the value type
 */
public final class a<T> extends b_2<T> {
    /**
     * b and c are both empty but are distinct objects. Code compares against c by identity to tell
     * a terminated subject from one with no subscribers.
     */
    public static final Object[] a = new Object[0];
    public static final a_2[] b = new a_2[0];
    public static final a_2[] c = new a_2[0];
    /**
     * Version of the stored value. It starts at 0 and each c call raises it by one, so the first
     * stored value has version 1.
     */
    public long i;
    public final ReadWriteLock f = new ReentrantReadWriteLock();
    public final Lock g;
    public final AtomicReference<a_2<T>[]> e;
    public final AtomicReference<Object> d;
    public final AtomicReference<Throwable> h;

    public void a(Throwable error) {
        Objects.requireNonNull(error,
                "onError called with null. Null values are generally not allowed in 2.x operators and sources.");
        // Only the first error is kept. Later errors go to k.f3 and reach no subscriber.
        if (!h.compareAndSet(null, error)) {
            k.f3(error);
            return;
        }
        t.b.i.e.b_2.a notification = new t.b.i.e.b_2.a(error);
        AtomicReference<a_2<T>[]> subscribersRef = this.e;
        a_2[] terminated = c;
        // swap in the terminated array; the error becomes the stored value only on the first termination
        a_2<T>[] previous = subscribersRef.getAndSet(terminated);
        if (previous != terminated) {
            c(notification);
        }
        for (a_2<T> subscriber : previous) {
            subscriber.a(notification, i);
        }
    }

    public void b(T item) {
        Objects.requireNonNull(item,
                "onNext called with null. Null values are generally not allowed in 2.x operators and sources.");
        // After an error, items are dropped without being stored or delivered.
        if (h.get() != null) {
            return;
        }
        c(item);
        a_2<T>[] current = e.get();
        for (a_2<T> subscriber : current) {
            subscriber.a(item, i);
        }
    }

    /**
     * Subscribers start as b, not c, so a new subject is not terminated.
     */
    public a() {
        f.readLock();
        g = f.writeLock();
        e = new AtomicReference<>(b);
        d = new AtomicReference<>();
        h = new AtomicReference<>();
    }

    /**
     * Stores a new latest value and bumps the version counter under the write lock.
     */
    public void c(Object value) {
        g.lock();
        i += 1L;
        d.lazySet(value);
        g.unlock();
    }

    public static final class a_2<T> implements d_2 {
        public boolean a;
        public volatile boolean b;

        public void a(Object value, long index) {
            if (b) {
                return;
            }
            if (!a) {
                synchronized (this) {
                    if (b) {
                        return;
                    }
                    // Version 0 means nothing has been stored yet, so there is nothing to deliver.
                    if (0L == index) {
                        return;
                    }
                }
                // Set once the first delivery passes the checks, so later calls skip the
                // synchronized block.
                a = true;
            }
            if (!b) {
                t.b.i.e.b_2.e(value, null);
            }
        }
    }
}
