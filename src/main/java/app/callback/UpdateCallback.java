/*
 * Declares an empty interface; implementing it adds no methods to a class.
 */
package app.callback;

public interface UpdateCallback {
}
