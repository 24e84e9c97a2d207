/*
 * Exposes uuid and retry streams plus the emitter that feeds them.
 */
package app.tabs;

import kotlinx.coroutines.flow.SharedFlow;

public interface UuidRepository {
    UuidActions actions();

    SharedFlow<String> retries();

    SharedFlow<String> uuids();
}
