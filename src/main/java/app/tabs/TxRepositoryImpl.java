/*
 * Fans transaction hashes out to several shared flows. An emitter from actions() pushes each
 * status report (submitted, confirmed, replaced, failed) into that status's own flow and also into
 * the outcome flow, and for submitted and confirmed into the broadcast flow as well. Every flow
 * replays its latest hash to new collectors and drops the oldest when full, so emitting never
 * suspends. Collectors read through outcomes(), replaced() and broadcast().
 */
package app.tabs;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

import kotlinx.coroutines.flow.SharedFlow;

public final class TxRepositoryImpl implements EventRegister {
    public final MutableSharedFlow<String> broadcastChannel;
    public final SharedFlow<String> broadcastHashes;
    public final MutableSharedFlow<String> confirmedChannel;
    public final SharedFlow<String> confirmedHashes;
    public final MutableSharedFlow<String> droppedChannel;
    public final SharedFlow<String> droppedHashes;
    public final MutableSharedFlow<String> failedChannel;
    public final SharedFlow<String> failedHashes;
    public final MutableSharedFlow<String> outcomeChannel;
    public final SharedFlow<String> outcomeHashes;
    public final MutableSharedFlow<String> pendingChannel;
    public final SharedFlow<String> pendingHashes;
    public final MutableSharedFlow<String> replacedChannel;
    public final SharedFlow<String> replacedHashes;
    public final MutableSharedFlow<String> submittedChannel;
    public final SharedFlow<String> submittedHashes;

    public TxRepositoryImpl() {
        // Each flow gets replay 1, no extra buffer and DROP_OLDEST: a hash emitted with no
        // collector waits for the next subscriber, and a later hash replaces it, e.g. emitting A
        // then B leaves only B for a late collector.
        BufferOverflow overflow = BufferOverflow.DROP_OLDEST;
        this.pendingChannel = SharedFlowKt.MutableSharedFlow(1, 0, overflow);
        this.pendingHashes = this.pendingChannel;
        this.failedChannel = SharedFlowKt.MutableSharedFlow(1, 0, overflow);
        this.failedHashes = this.failedChannel;
        this.submittedChannel = SharedFlowKt.MutableSharedFlow(1, 0, overflow);
        this.submittedHashes = this.submittedChannel;
        this.confirmedChannel = SharedFlowKt.MutableSharedFlow(1, 0, overflow);
        this.confirmedHashes = this.confirmedChannel;
        this.broadcastChannel = SharedFlowKt.MutableSharedFlow(1, 0, overflow);
        this.broadcastHashes = this.broadcastChannel;
        this.droppedChannel = SharedFlowKt.MutableSharedFlow(1, 0, overflow);
        this.droppedHashes = this.droppedChannel;
        this.replacedChannel = SharedFlowKt.MutableSharedFlow(1, 0, overflow);
        this.replacedHashes = this.replacedChannel;
        this.outcomeChannel = SharedFlowKt.MutableSharedFlow(1, 0, overflow);
        this.outcomeHashes = this.outcomeChannel;
    }

    @Override
    public SharedFlow<String> outcomes() {
        // Gets every status change, so a collector here sees submitted, replaced, confirmed and
        // failed hashes alike and cannot tell them apart by this flow alone.
        return this.outcomeHashes;
    }

    @Override
    public SharedFlow<String> replaced() {
        return this.replacedHashes;
    }

    @Override
    public SharedFlow<String> broadcast() {
        return this.broadcastHashes;
    }

    @Override
    public EventEmitter actions() {
        // A new emitter on each call, all writing into this instance's flows.
        return new TxActionsImpl();
    }

    public final class TxActionsImpl implements EventEmitter {
        @Override
        public void onSubmitted(String txHash) {
            // A submitted hash goes to its own flow, then to broadcast, then to outcome; replaced
            // and failed hashes skip broadcast.
            TxRepositoryImpl.this.submittedChannel.tryEmit(txHash);
            TxRepositoryImpl.this.broadcastChannel.tryEmit(txHash);
            TxRepositoryImpl.this.outcomeChannel.tryEmit(txHash);
        }

        @Override
        public void onReplaced(String txHash) {
            TxRepositoryImpl.this.replacedChannel.tryEmit(txHash);
            TxRepositoryImpl.this.outcomeChannel.tryEmit(txHash);
        }

        @Override
        public void onConfirmed(String txHash) {
            // Same three-flow path as submitted, so a broadcast collector sees a hash once when it
            // is submitted and again when it is confirmed.
            TxRepositoryImpl.this.confirmedChannel.tryEmit(txHash);
            TxRepositoryImpl.this.broadcastChannel.tryEmit(txHash);
            TxRepositoryImpl.this.outcomeChannel.tryEmit(txHash);
        }

        @Override
        public void onFailed(String txHash) {
            TxRepositoryImpl.this.failedChannel.tryEmit(txHash);
            // Failed hashes still reach outcome, so outcome collectors hear about failures as well
            // as successes.
            TxRepositoryImpl.this.outcomeChannel.tryEmit(txHash);
        }
    }
}
