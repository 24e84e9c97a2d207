/*
 * Observer that merges an emitted name into the AllCollectionFilter that liveData.d() returns. It
 * writes a copy back through l only when the name actually changes.
 */
package app.nft.ui;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class FilterNameObserver implements Observer {
    public final q.s.d0 liveData;

    public FilterNameObserver(q.s.d0 liveData) {
        this.liveData = liveData;
    }

    @Override
    public final void onChanged(Object obj) {
        q.s.d0 liveData = this.liveData;
        String str = (String) obj;
        Intrinsics.checkNotNullParameter(liveData, "$this_apply");
        AllCollectionFilter filter = (AllCollectionFilter) liveData.d();
        // When d() returns null, a filter from the mask-15 constructor is used as the base.
        if (filter == null) {
            filter = new AllCollectionFilter((String) null, (String) null, 0, (String) null, 15);
        }
        // Equal names are skipped, so an unchanged name does not trigger another l call.
        if (!Intrinsics.areEqual(filter.name, str)) {
            Intrinsics.checkNotNullExpressionValue(str, "name");
            liveData.l(AllCollectionFilter.copy$default(filter, null, null, 0, str, 7));
        }
    }
}
