/*
 * Observer that relays each emitted AllCollectionFilter, unchanged, to the held liveData object by
 * calling its l method. It keeps no state beyond that reference.
 */
package app.nft.ui;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class FilterForwarder implements Observer {
    public final q.s.d0 liveData;

    public FilterForwarder(q.s.d0 liveData) {
        this.liveData = liveData;
    }

    @Override
    public final void onChanged(Object obj) {
        q.s.f0 liveData = this.liveData;
        AllCollectionFilter allCollectionFilter = (AllCollectionFilter) obj;
        Intrinsics.checkNotNullParameter(liveData, "$this_apply");
        liveData.l(allCollectionFilter);
    }
}
