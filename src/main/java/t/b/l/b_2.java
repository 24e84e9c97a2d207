package t.b.l;

import t.b.d_2;

/**
 * Base type for subjects.
 *
 * @param <T> the value type
 */
public abstract class b_2<T> extends d_2<T> {}
