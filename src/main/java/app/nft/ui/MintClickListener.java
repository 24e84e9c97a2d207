/*
 * Validates the NFT mint form on click and, when it passes, asks for the wallet password before
 * going on. Checks run in order: the agreement box must be ticked, an artwork Uri must be chosen,
 * and the mint state must hold an account. Each failing check shows a toast and logs a btn_clicked
 * analytics event whose err_msg is that toast text; the successful path returns early and logs
 * nothing here.
 */
package app.nft.ui;

import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import app.channel.utils.result.Result2;
import app.gas.popup.ApproveHelper;
import app.ui.liquidity.AmountFormatter;
import app.ui.loadlist.BaseFragment;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.List;

import org.meltanor.walletv3.R;
import org.meltanor.walletv3.data.nft.NFTAttribute;
import org.meltanor.walletv3.data.nft.NFTCollection;
import org.meltanor.walletv3.database.Account;

public final class MintClickListener implements View.OnClickListener {
    public final NFTMintFragment fragment;

    public MintClickListener(NFTMintFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        String message;
        FirebaseAnalytics analytics;
        Bundle bundle;
        NFTMintFragment fragment = this.fragment;
        CheckBox checkBox = fragment.cbReadAgreement;
        // Nothing else in the form is read when the agreement is not accepted.
        if (!checkBox.isChecked()) {
            message = fragment.getString(R.string.please_read_agreement_first);
            fragment.showToast(message, 0);
            analytics = fragment.getLogger();
            bundle = new Bundle();
        } else {
            EditText editText = fragment.etCreator;
            Editable text = editText.getText();
            String introduction = "";
            String creator;
            // Missing text becomes an empty string; creator and artwork name are not required to
            // be non-empty.
            if (text == null || (creator = text.toString()) == null) {
                creator = "";
            }
            EditText editText2 = fragment.etArtworkName;
            Editable text2 = editText2.getText();
            String artworkName;
            if (text2 == null || (artworkName = text2.toString()) == null) {
                artworkName = "";
            }
            Uri uri = fragment.artworkUri;
            if (uri != null) {
                // thumbnailUri is not checked here and can reach the launch lambda as null.
                Uri thumbnailUri = fragment.thumbnailUri;
                EditText editText3 = fragment.etIntroduction;
                Editable text3 = editText3.getText();
                if (text3 != null) {
                    String introductionText = text3.toString();
                    if (introductionText != null) {
                        introduction = introductionText;
                    }
                }
                NFTCollection collection = fragment.selectedCollection;
                List<NFTAttribute> list = fragment.attributes;
                View maskView = fragment.vMask;
                // The mask becomes visible before the account lookup and is hidden again on the
                // no-account path.
                maskView.setVisibility(0);
                Result2<MintPageData> state = fragment.getViewModel().mintState.getValue();
                MintPageData pageData;
                Account account;
                // The account comes from the latest mint state only when
                // AmountFormatter.dataOrNull yields page data; a null state or no data counts as
                // no wallet.
                if (state != null && (pageData = AmountFormatter.dataOrNull(state)) != null) {
                    account = pageData.account;
                } else {
                    account = null;
                }
                if (account != null) {
                    ApproveHelper approveHelper = fragment.authPopupHelper;
                    androidx.fragment.app.FragmentActivity activity = fragment.requireActivity();
                    // authenticate gets the account password, a NftCollectionLaunchLambda carrying
                    // every form value, and a HideMaskLambda; no further mint work is done in this
                    // method.
                    approveHelper.authenticate(activity, account.getPassword(), new NftCollectionLaunchLambda(fragment, creator, artworkName, uri, thumbnailUri, introduction, collection, list), new HideMaskLambda(fragment));
                    return;
                }
                maskView.setVisibility(View.GONE);
                message = fragment.getString(R.string.you_have_not_setup_wallet_yet);
                fragment.showToast(message, 0);
                analytics = fragment.getLogger();
                bundle = new Bundle();
            } else {
                message = fragment.getString(R.string.nft_required);
                fragment.showToast(message, 0);
                analytics = fragment.getLogger();
                bundle = new Bundle();
            }
        }
        // Reached by all three failure paths: success is always 0 here, and err_msg repeats the
        // toast, for example the nft_required text when no artwork was picked.
        bundle.putString("marker", "nft_mint");
        bundle.putLong("success", 0L);
        bundle.putString("err_msg", message);
        analytics.logEvent("btn_clicked", bundle);
    }
}
