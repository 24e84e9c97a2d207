package q.a.e;

import android.annotation.SuppressLint;

/**
 * Subclasses implement a(), which takes an input and a property, and b(), which takes no
 * arguments.
 */
public abstract class c<I> {
    public abstract void a(@SuppressLint("UnknownNullness") I i, q.k.b.c property);

    public abstract void b();
}
