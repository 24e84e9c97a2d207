/*
 * Emits a uuid either to the primary stream only or to every stream.
 */
package app.tabs;

public interface UuidActions {
    void emitAll(String uuid);

    void emitPrimary(String uuid);
}
