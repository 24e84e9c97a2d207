/*
 * Keeps two shared flows of uuid strings, a main one and a retry one, both fed by emitters from
 * actions(). Each replays its latest value to new collectors and drops the oldest when full, so
 * tryEmit never suspends and a late subscriber still gets the last uuid sent.
 */
package app.tabs;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

import kotlinx.coroutines.flow.SharedFlow;

public final class UuidRepositoryImpl implements UuidRepository {
    public final MutableSharedFlow<String> retryChannel;
    public final SharedFlow<String> retries;
    public final MutableSharedFlow<String> uuidChannel;
    public final SharedFlow<String> uuids;

    public UuidRepositoryImpl() {
        BufferOverflow overflow = BufferOverflow.DROP_OLDEST;
        // Replay 1 with no extra buffer: emitting "a" then "b" leaves only "b" for a new
        // collector.
        this.uuidChannel = SharedFlowKt.MutableSharedFlow(1, 0, overflow);
        this.uuids = this.uuidChannel;
        this.retryChannel = SharedFlowKt.MutableSharedFlow(1, 0, overflow);
        this.retries = this.retryChannel;
    }

    @Override
    public SharedFlow<String> uuids() {
        return this.uuids;
    }

    @Override
    public SharedFlow<String> retries() {
        return this.retries;
    }

    @Override
    public UuidActions actions() {
        // Each call builds a new emitter, but all of them write into this instance's two flows.
        return new UuidActionsImpl();
    }

    public final class UuidActionsImpl implements UuidActions {
        @Override
        public void emitPrimary(String uuid) {
            // Reaches uuids() collectors only; the value replayed by retries() stays whatever it
            // was.
            UuidRepositoryImpl.this.uuidChannel.tryEmit(uuid);
        }

        @Override
        public void emitAll(String uuid) {
            // Writes the main flow first, then the retry flow, so emitAll("x") puts "x" on both
            // and a collector of both sees it twice.
            UuidRepositoryImpl.this.uuidChannel.tryEmit(uuid);
            UuidRepositoryImpl.this.retryChannel.tryEmit(uuid);
        }
    }
}
