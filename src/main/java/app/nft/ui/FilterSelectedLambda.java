/*
 * One-argument function that takes the filter the user picked and stores it as the new value of
 * filterInput on the host's NFTAllCollectionsViewModel, then returns Unit.
 */
package app.nft.ui;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.meltanor.walletv3.pages.nft.NFTAllCollectionsViewModel;

public final class FilterSelectedLambda extends Lambda<Unit> implements Function1<AllCollectionFilter, Unit> {
    public FilterSelectedLambda(AllCollectionsFragment host) {
        super(1);
        this.host = host;
    }

    public final AllCollectionsFragment host;

    @Override
    public Unit invoke(AllCollectionFilter it) {
        Intrinsics.checkNotNullParameter(it, "filter");
        NFTAllCollectionsViewModel vm = this.host.getViewModel();
        Objects.requireNonNull(vm);
        Intrinsics.checkNotNullParameter(it, "filter");
        // A null filter has already been rejected by the checks above, so filterInput never
        // receives null from this path.
        vm.filterInput.setValue(it);
        return Unit.INSTANCE;
    }
}
