/*
 * Opens the NFT withdraw confirmation popup. A click first resolves the selected NFT and the fee
 * balance from WithdrawNftViewModel into a Result2, which fails with a localized message when
 * either is missing. A failure becomes a toast. A success fills the popup's fields and shows the
 * popup at the bottom of the fragment's root view.
 */
package app.withdraw;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import app.channel.utils.result.Result2;
import app.gas.popup.TransferConfirmClick;
import app.gas.popup.WithdrawBinding;
import app.repository.TokenBalance;
import app.ui.liquidity.AmountFormatter;

import java.math.BigInteger;
import java.util.List;

import kotlin.Pair;

import org.meltanor.walletv3.R;
import org.meltanor.walletv3.data.nft.L2NftDataWrapper;
import org.meltanor.walletv3.pages.transactions.withdraw.WithdrawNftViewModel;
import org.meltanor.walletv3.web3.data.NftMedia;
import org.meltanor.walletv3.web3.data.NftMetaInfo;

public final class ShowConfirmClickListener implements View.OnClickListener {
    public final NftWithdrawFragment fragment;

    public ShowConfirmClickListener(NftWithdrawFragment nftWithdrawFragment) {
        this.fragment = nftWithdrawFragment;
    }

    @Override
    public final void onClick(View view) {
        NftWithdrawFragment fragment = this.fragment;
        View rootView = fragment.rootView;
        // With no root view there is nothing to anchor the popup to, so the click does nothing.
        if (rootView != null) {
            WithdrawNftViewModel model = fragment.getViewModel();
            BigInteger selectedId = model.getSelectedTokenId().getValue();
            Result2<List<FeeItem>> resource = model.getFilteredNftItems().getValue();
            Result2 result;
            // A selected id, a filtered-items result and data inside that result are all required.
            // Missing any of them gives the same "no NFT selected" failure.
            if (selectedId != null && resource != null && AmountFormatter.dataOrNull(resource) != null) {
                Iterable<FeeItem> items = (List<FeeItem>) AmountFormatter.dataOrNull(resource);
                FeeItem selected = null;
                if (items != null) {
                    // The item is found by its selected flag, taking the first match in list
                    // order, not by comparing it with selectedId.
                    for (FeeItem item : items) {
                        if (item.selected) {
                            selected = item;
                            break;
                        }
                    }
                }
                if (selected == null) {
                    result = new Result2.Failure(new IllegalStateException(model.context.getString(R.string.error_hint_no_nft_selected)));
                } else {
                    L2NftDataWrapper nft = selected.nftWrapper;
                    TokenBalance fee = model.getFeeBalance().getValue();
                    // A null fee balance refuses confirmation with the fee-failed message.
                    if (fee == null) {
                        result = new Result2.Failure(new IllegalStateException(model.context.getString(R.string.error_hint_get_fee_failed)));
                    } else {
                        result = new Result2.Success<>(new Pair<>(nft, fee));
                    }
                }
            } else {
                result = new Result2.Failure(new IllegalStateException(model.context.getString(R.string.error_hint_no_nft_selected)));
            }
            if (result instanceof Result2.Failure) {
                String message = ((Result2.Failure) result).exception.getMessage();
                // A Failure whose exception carries no message falls back to "unknown error".
                fragment.showToast(message == null ? "unknown error" : message, 0);
            } else if (result instanceof Result2.Success) {
                WithdrawBinding popup = fragment.confirmPopup.getValue();
                Pair pair = (Pair) ((Result2.Success) result).data;
                L2NftDataWrapper wrapper = (L2NftDataWrapper) pair.getFirst();
                TokenBalance fee = (TokenBalance) pair.getSecond();
                // If activityRef no longer yields an activity, the popup is neither filled nor
                // shown.
                Activity activity = popup.activityRef.get();
                if (activity != null) {
                    NftMetaInfo metaInfo = wrapper.getMetaInfo();
                    NftMedia media = metaInfo.getMedia();
                    String name;
                    if (media == null) {
                        name = null;
                    } else {
                        name = media.getName();
                    }
                    // Without a media name, the label falls back to the contract name, or to the
                    // contract address when that is null, followed by " #{" and the token id.
                    if (name == null) {
                        StringBuilder builder;
                        if (metaInfo.getContractName() != null) {
                            builder = new StringBuilder();
                            builder.append((Object) metaInfo.getContractName());
                            builder.append(" #{");
                            builder.append(metaInfo.getTokenId());
                            builder.append('}');
                        } else {
                            builder = new StringBuilder();
                            builder.append(metaInfo.getContractAddress());
                            builder.append(" #{");
                            builder.append(metaInfo.getTokenId());
                        }
                        name = builder.toString();
                    }
                    String contractAddress = wrapper.getL2Info().getContractAddress();
                    BigInteger tokenId = wrapper.getL2Info().getTokenId();
                    // The recipient field is prefilled with the NFT's own account address.
                    popup.toAddressEdit.setText(wrapper.getAccount().getAddress());
                    popup.nameText.setText(activity.getString(R.string.name_colon) + " " + name);
                    popup.contractAddressText.setText(activity.getString(R.string.contract_colon) + " " + contractAddress);
                    popup.tokenIdText.setText(activity.getString(R.string.token_id_colon) + " " + tokenId);
                    TextView tvFee = popup.feeText;
                    StringBuilder builder = new StringBuilder();
                    builder.append(activity.getString(R.string.fee_colon));
                    builder.append(' ');
                    // The fee amount is passed to formatDecimal with 8 places and HALF_UP, then
                    // followed by a space and the fee token's symbol.
                    builder.append(AmountFormatter.formatDecimal(fee.amountDecimal, 8, java.math.RoundingMode.HALF_UP)).append(' ');
                    tvFee.setText(builder.append(fee.token.getSymbol()).toString());
                    // The transfer button gets a new listener on each confirm, built from this
                    // popup, activity, wrapper and fee.
                    popup.transferText.setOnClickListener(new TransferConfirmClick(popup, activity, wrapper, fee));
                    // Gravity 80 is Gravity.BOTTOM, so the popup is anchored to the bottom of the
                    // root view's window.
                    popup.getPopupWindow().showAtLocation(rootView, 80, 0, 0);
                }
            }
        }
    }
}
