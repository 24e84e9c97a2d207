/*
 * Handles the confirm tap on the NFT transfer screen. It checks that a nonce, a loaded NFT list
 * with a selected item, and a fee are all present, then fills in and shows the fee popup. The
 * checks produce a Result: a Failure carries a localized message that is shown as a toast, and a
 * ResultSuccess carries the selected NFT wrapper and the fee. The popup's send text gets a
 * SendNftClickListener bound to that same wrapper and fee.
 */
package app.transfer.ui;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import app.gas.popup.SendNftClickListener;
import app.gas.popup.TransferNftPopup;
import app.repository.TokenBalance;
import app.ui.liquidity.AmountFormatter;
import app.channel.utils.result.Result;
import app.channel.utils.result.Result2;

import java.math.BigInteger;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import org.meltanor.walletv3.R;
import org.meltanor.walletv3.data.nft.L2NftDataWrapper;
import org.meltanor.walletv3.pages.transactions.transfer.TransferNftL2ViewModel;
import org.meltanor.walletv3.web3.data.NftMedia;
import org.meltanor.walletv3.web3.data.NftMetaInfo;

public final class NftConfirmClickListener implements View.OnClickListener {
    public final TransferNftL2Fragment fragment;

    public NftConfirmClickListener(TransferNftL2Fragment transferNftL2Fragment) {
        this.fragment = transferNftL2Fragment;
    }

    @Override
    public final void onClick(View view) {
        TransferNftL2Fragment fragment = this.fragment;
        final View rootView = fragment.rootView;
        // rootView is the anchor for the popup, so while it is null the tap does nothing at all.
        if (rootView != null) {
            TransferNftL2ViewModel viewModel = fragment.getViewModel();
            BigInteger nonce = viewModel.nonceSource.getValue();
            Result2<List<NftItem>> listResult2 = viewModel.getRefreshedBalances().getValue();
            Result result;

            // A missing nonce or list gives the same "no NFT selected" message as a list with
            // nothing selected.
            if (nonce != null && listResult2 != null && AmountFormatter.dataOrNull(listResult2) != null) {
                Iterable list = (List<NftItem>) AmountFormatter.dataOrNull(listResult2);
                NftItem selected;
                if (list != null) {
                    Iterator it = list.iterator();
                    // Finds the first item whose selected flag is set; if no item is selected, for
                    // example three unselected items, element ends as null.
                    while (true) {
                        Object element;
                        if (it.hasNext()) {
                            element = it.next();
                            if (!((NftItem) element).selected) {
                                continue;
                            }
                        } else {
                            element = null;
                        }
                        selected = (NftItem) element;
                        break;
                    }
                } else {
                    selected = null;
                }
                if (selected == null) {
                    // The Failure holds an IllegalStateException whose message is the localized
                    // hint, which is read back below for the toast.
                    result = new Result.Failure(new IllegalStateException(viewModel.context.getString(R.string.error_hint_no_nft_selected)));
                } else {
                    L2NftDataWrapper wrapper = selected.nftWrapper;
                    TokenBalance mPair = viewModel.getTransferStatus().getValue();
                    // The fee comes from getTransferStatus; without it the transfer cannot be
                    // priced, so the fee failure hint is reported instead.
                    if (mPair == null) {
                        result = new Result.Failure(new IllegalStateException(viewModel.context.getString(R.string.error_hint_get_fee_failed)));
                    } else {
                        // The pair holds the selected NFT wrapper and the fee, and is unpacked
                        // again in the success branch.
                        result = new Result.ResultSuccess<>(new kotlin.Pair<>(wrapper, mPair));
                    }
                }
            } else {
                result = new Result.Failure(new IllegalStateException(viewModel.context.getString(R.string.error_hint_no_nft_selected)));
            }
            if (result instanceof Result.Failure) {
                String message = ((Result.Failure) result).throwable.getMessage();
                // If the throwable has no message, a fixed text is shown instead; 0 is the short
                // toast length.
                fragment.showToast(message == null ? "unknown error" : message, 0);
            } else if (result instanceof Result.ResultSuccess) {
                TransferNftPopup gasPopup = fragment.feeHelper.getValue();
                kotlin.Pair pair = (kotlin.Pair) ((Result.ResultSuccess) result).data;
                L2NftDataWrapper wrapper = (L2NftDataWrapper) pair.getFirst();
                TokenBalance fee = (TokenBalance) pair.getSecond();
                Objects.requireNonNull(gasPopup);
                d.b0.c.l.e(rootView, "rootView");
                d.b0.c.l.e(wrapper, "wrapper");
                d.b0.c.l.e(fee, "fee");
                // onPopup runs before the activity check, so it fires even when activityRef gives
                // null and no popup is shown.
                gasPopup.onPopup.invoke();
                Activity activity = gasPopup.activityRef.get();
                if (activity != null) {
                    NftMetaInfo meta = wrapper.getMetaInfo();
                    NftMedia media = meta.getMedia();
                    String name = media == null ? null : media.getName();
                    // With no media name, the display name is built as "<contract name>
                    // #{<tokenId>}", or uses the contract address when there is no contract name;
                    // for example, name Cats and id 7 give "Cats #{7}".
                    if (name == null) {
                        StringBuilder builder;
                        if (meta.getContractName() != null) {
                            builder = new StringBuilder();
                            builder.append(meta.getContractName());
                            builder.append(" #{");
                            builder.append(meta.getTokenId());
                            builder.append('}');
                        } else {
                            builder = new StringBuilder();
                            builder.append(meta.getContractAddress());
                            builder.append(" #{");
                            builder.append(meta.getTokenId());
                            builder.append('}');
                        }
                        name = builder.toString();
                    }
                    // The address and token id shown come from the L2 info, not from the meta info
                    // used to build the name.
                    String contractAddress = wrapper.getL2Info().getContractAddress();
                    BigInteger tokenId = wrapper.getL2Info().getTokenId();
                    gasPopup.nameText.setText(activity.getString(R.string.name_colon) + " " + name);
                    gasPopup.contractAddressText.setText(activity.getString(R.string.contract_address_colon) + " " + contractAddress);
                    gasPopup.tokenIdText.setText(activity.getString(R.string.token_id_colon) + " " + tokenId);
                    TextView textViewWithToken = gasPopup.feeText;
                    StringBuilder feeBuilder = new StringBuilder();
                    feeBuilder.append(activity.getString(R.string.fee_colon));
                    feeBuilder.append(' ');
                    // The fee amount is passed to formatDecimal with 8 places and HALF_UP
                    // rounding, then followed by a space and the token symbol.
                    feeBuilder.append(AmountFormatter.formatDecimal(fee.amountDecimal, 8, java.math.RoundingMode.HALF_UP)).append(' ');
                    textViewWithToken.setText(feeBuilder.append(fee.token.getSymbol()).toString());
                    // The send listener gets the same activity, wrapper and fee shown in the
                    // popup, so the transfer sent matches what the user sees.
                    gasPopup.transferText.setOnClickListener(new SendNftClickListener(gasPopup, activity, wrapper, fee));
                    // 80 is Gravity.BOTTOM, so the popup is placed at the bottom of rootView's
                    // window with no offset.
                    gasPopup.getPopupWindow().showAtLocation(rootView, 80, 0, 0);
                }
            }
        }
    }
}
