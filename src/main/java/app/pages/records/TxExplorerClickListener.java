package app.pages.records;

import android.view.View;

import org.meltanor.walletv3.webview.MeltaNorWebActivity;

public final class TxExplorerClickListener implements View.OnClickListener {
    public final TransRecordItem item;
    public final TokenTransRecordFragment fragment;

    public TxExplorerClickListener(TransRecordItem item, TokenTransRecordFragment fragment) {
        this.item = item;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        TransRecordItem item = this.item;
        q.p.b.m_2 fragment = this.fragment;
        d.b0.c.l.e(item, "$item");
        d.b0.c.l.e(fragment, "this$0");
        // explorerUrl must end with '/', since "tx/" is appended directly. For example, "base/"
        // plus hash "h" gives "base/tx/h".
        String url = item.account.getChain().network.explorerUrl + "tx/" + item.txHash;
        MeltaNorWebActivity.Companion companion = MeltaNorWebActivity.Companion;
        // The page is launched from the activity returned by D0(), not from the fragment itself.
        q.p.b.r_2 requireActivity = fragment.D0();
        d.b0.c.l.d(requireActivity, "requireActivity()");
        companion.launch(requireActivity, url);
    }
}
