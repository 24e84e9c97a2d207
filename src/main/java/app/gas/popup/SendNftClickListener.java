/*
 * Confirm handler for the NFT transfer sheet. It checks the destination typed into toAddressEdit
 * and, if the address passes, builds a TxComponentTransferNft for the wrapped NFT with the chosen
 * fee and hands it to onConfirm. A rejected address shows a short toast and leaves the sheet open.
 */
package app.gas.popup;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import app.channel.utils.AddressValidator;
import app.repository.TokenBalance;
import app.transaction.component.TxComponentTransferNft;

import d.b0.c.l;
import d.g0.g;

import org.meltanor.walletv3.R;
import org.meltanor.walletv3.data.nft.L2NftDataWrapper;

public final class SendNftClickListener implements View.OnClickListener {

    public final L2NftDataWrapper wrapper;
    public final Activity activity;
    public final TokenBalance fee;
    public final TransferNftPopup owner;

    public SendNftClickListener(TransferNftPopup transferNftPopup, Activity activity, L2NftDataWrapper l2NftDataWrapper, TokenBalance tokenBalance) {
        this.owner = transferNftPopup;
        this.activity = activity;
        this.wrapper = l2NftDataWrapper;
        this.fee = tokenBalance;
    }

    @Override
    public final void onClick(View view) {
        TransferNftPopup transferNftPopup = this.owner;
        Activity activity = this.activity;
        L2NftDataWrapper l2NftDataWrapper = this.wrapper;
        TokenBalance tokenBalance = this.fee;
        l.e(transferNftPopup, "this$0");
        l.e(activity, "$activity");
        l.e(l2NftDataWrapper, "$wrapper");
        l.e(tokenBalance, "$fee");
        String address = transferNftPopup.toAddressEdit.getText().toString();
        int i = R.string.please_input_correct_address;
        // Addresses that fail the checksum check are rejected first, before any comparison with
        // the sender.
        if (!AddressValidator.isValidChecksumAddress(address)) {
            Toast.makeText(activity, activity.getString(i), 0).show();
        } else if (g.h(address, l2NftDataWrapper.getAccount().getAddress(), true)) {
            Toast.makeText(activity, activity.getString(R.string.cannot_send_to_yourself), 0).show();
        } else {
            // Takes its fields from the wrapper's account and L2 info plus the fee token and
            // amount; NftSeqId.of derives the sequence id from the same L2 info.
            TxComponentTransferNft txComponentTransferNft = new TxComponentTransferNft(l2NftDataWrapper.getAccount(), NftSeqId.of(l2NftDataWrapper.getL2Info()), l2NftDataWrapper.getL2Info().getGlobalId(), l2NftDataWrapper.getL2Info().getProcessedTokenUri(), address, tokenBalance.token, tokenBalance.amount, null);
            // The sheet closes before onConfirm receives the transaction component.
            transferNftPopup.getPopupWindow().dismiss();
            transferNftPopup.onConfirm.invoke(txComponentTransferNft);
        }
    }
}
