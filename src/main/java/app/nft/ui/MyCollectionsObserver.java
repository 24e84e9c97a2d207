/*
 * Observer that refreshes the My Collections view model each time a String value arrives; the
 * content of the value does not affect what happens.
 */
package app.nft.ui;

import org.meltanor.walletv3.pages.nft.MyCollectionsViewModel;

public final class MyCollectionsObserver implements q.s.g0 {
    public final MyCollectionsViewModel viewModel;

    @Override
    public final void a(Object obj) {
        String value = (String) obj;
        this.viewModel.refresh();
    }

    public MyCollectionsObserver(MyCollectionsViewModel myCollectionsViewModel) {
        this.viewModel = myCollectionsViewModel;
    }
}
