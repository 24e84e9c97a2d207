/*
 * On click, opens the NFT transaction detail screen for a row that carries a record, and otherwise
 * opens the transaction's page on the chain's block explorer in MeltaNorWebActivity.
 */
package app.transaction.detail;

import android.view.View;

import org.meltanor.walletv3.webview.MeltaNorWebActivity;

public final class TxLinkClickListener implements View.OnClickListener {
    public final NftRecordRenderViewItem item;
    public final NftRecordFragment fragment;

    public TxLinkClickListener(NftRecordRenderViewItem item, NftRecordFragment fragment) {
        this.item = item;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {

        NftRecordRenderViewItem item = this.item;
        NftRecordFragment fragment = this.fragment;

        androidx.fragment.app.FragmentActivity activity;
        if (item.record != null) {

            TransNftDetailFragment.Companion launcher = TransNftDetailFragment.Companion;
            activity = fragment.requireActivity();
            // The result of getTransRecord is what TransNftDetailFragment receives; the row's
            // txHash is not used on this path.
            launcher.launch(activity, item.record.getTransRecord());

        } else {

            // 没有记录时在区块浏览器中打开交易页面
            String url = item.account.getChain().info.etherScanUrl + "tx/" + item.txHash;

            // etherScanUrl must end with a slash, since "tx/" and the hash are appended directly.
            MeltaNorWebActivity.Companion.launch(fragment.requireActivity(), url);
        }
    }
}
