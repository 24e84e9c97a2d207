package app.tabs;

import m.a.k2.k;

/**
 * Two streams of uuids; retries() carries only values sent through emitAll.
 */
public interface UuidRepository {
    UuidActions actions();

    k<String> retries();

    k<String> uuids();
}
