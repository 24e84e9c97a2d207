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
        androidx.fragment.app.Fragment fragment = this.fragment;
        d.b0.c.l.e(item, "$item");
        d.b0.c.l.e(fragment, "this$0");
        // etherScanUrl must end with '/', since "tx/" is appended directly. For example, "base/"
        // plus hash "h" gives "base/tx/h".
        String url = item.account.getChain().info.etherScanUrl + "tx/" + item.txHash;
        MeltaNorWebActivity.Companion companion = MeltaNorWebActivity.Companion;
                // The page is launched from the activity returned by requireActivity(), not from the fragment itself.
        android.app.Activity requireActivity = fragment.requireActivity();
        d.b0.c.l.d(requireActivity, "requireActivity()");
        MeltaNorWebActivity.Companion.start(requireActivity, url);
    }
}
