package app.tabs;

import kotlinx.coroutines.flow.SharedFlow;

/**
 * Read side of transaction events: streams of hashes, plus the emitter that feeds them.
 */
public interface EventRegister {
    EventEmitter actions();

    SharedFlow<String> broadcast();

    SharedFlow<String> outcomes();

    /**
     * outcomes, under the name that the NFT detail's view model reads.
     */
    default SharedFlow<String> flow() {
        return outcomes();
    }

    /**
     * outcomes, under the name that the NFT list view models read.
     */
    default SharedFlow<String> eventFlow() {
        return outcomes();
    }

    SharedFlow<String> replaced();

    /**
     * outcomes, under the name that the home page's NFT view model reads.
     */
    default SharedFlow<String> addressChanges() {
        return outcomes();
    }
}
