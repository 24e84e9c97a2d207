package t.b.j.g;

import t.b.j.a.e;

/**
 * Base type that combines {@link t.b.j.a.b_2} with the {@link e} contract.
 *
 * @param <T> the value type
 */
public abstract class b_2<T> extends t.b.j.a.b_2<T> implements e<T> {}
