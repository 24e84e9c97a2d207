package app.di;

/**
 * It adds no members; only the two listed library interfaces apply.
 */
public abstract class ServiceComponents implements s.a.a.c.b.d_2.b_2, s.a.b.a {
}
