package app.nft.ui;

import android.view.View;

import app.transaction.detail.TransNftDetailFragment;

public final class ItemDetailClickListener implements View.OnClickListener {
    public final NFTTabRecordsFragment fragment;
    public final NFTTabRecordItem item;

    public ItemDetailClickListener(NFTTabRecordsFragment fragment, NFTTabRecordItem item) {
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        q.p.b.m_2 fragment = this.fragment;
        NFTTabRecordItem item = this.item;
        TransNftDetailFragment.Launcher launcher = TransNftDetailFragment.Companion;
        q.p.b.r_2 activity = fragment.D0();
        // Opens the transaction detail for this row's txHash. The item is captured at
        // construction, so a rebound row needs a new listener.
        launcher.launch(activity, item.txHash);
    }
}
