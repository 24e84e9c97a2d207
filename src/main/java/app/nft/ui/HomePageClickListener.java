package app.nft.ui;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.ui.liquidity.AmountFormatter;

import kotlin.jvm.internal.Intrinsics;

import org.meltanor.walletv3.webview.MeltaNorWebActivity;

/**
 * Opens the home page shown in tvHomePage in MeltaNorWebActivity, using the text exactly as
 * displayed.
 */
public final class HomePageClickListener implements View.OnClickListener {
    public final /* synthetic */ NftProfileFragment fragment;

    public /* synthetic */ HomePageClickListener(NftProfileFragment nftProfileFragment) {
        this.fragment = nftProfileFragment;
    }

    @Override
    public final void onClick(View view) {
        NftProfileFragment fragment = this.fragment;
        TextView tvHomePage = fragment.tvHomePage;
        // A click that arrives before tvHomePage is assigned throws instead of reading a null
        // view.
        if (tvHomePage == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvHomePage");
            throw null;
        }
        String url = tvHomePage.getText().toString();
        // Only open the home page when the text is a usable link
        if (AmountFormatter.isUrl(url)) {
            FragmentActivity activity = fragment.requireActivity();
            MeltaNorWebActivity.Companion.start(activity, url);
        }
    }
}
