/*
 * Holds one shared flow of requested home tabs; each selector it hands out writes into it, and
 * tabs() exposes the same flow read-only.
 */
package app.tabs;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

import kotlinx.coroutines.flow.SharedFlow;

public final class TabStoreImpl implements TabStore {
    public final SharedFlow<HomeTab> tabFlow;
    /**
     * Replay 1 with DROP_OLDEST: a new collector at once gets the last selected tab, and tryEmit
     * never suspends, it just overwrites.
     */
    public final MutableSharedFlow<HomeTab> selectionChannel = SharedFlowKt.MutableSharedFlow(1, 0, BufferOverflow.DROP_OLDEST);

    public TabStoreImpl() {
        SharedFlow<HomeTab> flow = this.selectionChannel;
        this.tabFlow = flow;
    }

    @Override
    public SharedFlow<HomeTab> tabs() {
        return this.tabFlow;
    }

    @Override
    public TabSelector selector() {
        // Each call makes a new inner selector, but all of them write into this store's flow.
        return new TabSelectorImpl();
    }

    public final class TabSelectorImpl implements TabSelector {
        @Override
        public void selectTab(HomeTab tab) {
            TabStoreImpl.this.selectionChannel.tryEmit(tab);
        }
    }
}
