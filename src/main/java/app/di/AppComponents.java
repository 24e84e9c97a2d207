package app.di;

/**
 * It adds no members of its own; only the listed library interfaces apply.
 */
public abstract class AppComponents implements s.a.a.b.a, s.a.a.c.c.a.a_2, s.a.a.c.c.c.c_2, s.a.b.a {
}
