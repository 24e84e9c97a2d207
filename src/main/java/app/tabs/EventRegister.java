package app.tabs;

import m.a.k2.k;

/**
 * Read side of transaction events: streams of hashes, plus the emitter that feeds them.
 */
public interface EventRegister {
    EventEmitter actions();

    k<String> broadcast();

    k<String> outcomes();

    k<String> replaced();
}
