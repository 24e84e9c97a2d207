/*
 * Keeps the NftRecordsFragment passed to its constructor and implements Toolbar.f.
 */
package app.nft.ui;

import androidx.appcompat.widget.Toolbar;

public final class ToolbarMenuListener implements Toolbar.f {
    public final NftRecordsFragment fragment;

    public ToolbarMenuListener(NftRecordsFragment nftRecordsFragment) {
        this.fragment = nftRecordsFragment;
    }
}
