/*
 * Confirm handler for the NFT withdraw popup. It validates the typed destination address and, only
 * if it passes, builds a TxComponentWithdrawNft from the NFT wrapper and the chosen fee. It then
 * closes the popup and hands the component to the binding's onConfirm. An invalid address leaves
 * the popup open and shows a short toast.
 */
package app.gas.popup;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import app.channel.utils.AddressValidator;
import app.repository.TokenBalance;
import app.transaction.component.TxComponentWithdrawNft;

import org.meltanor.walletv3.R;
import org.meltanor.walletv3.data.nft.L2NftDataWrapper;

public final class TransferConfirmClick implements View.OnClickListener {
    public final WithdrawBinding binding;
    public final Activity activity;
    public final L2NftDataWrapper wrapper;
    public final TokenBalance fee;

    public TransferConfirmClick(WithdrawBinding withdrawBinding, Activity activity, L2NftDataWrapper l2NftDataWrapper, TokenBalance tokenBalance) {
        this.binding = withdrawBinding;
        this.activity = activity;
        this.wrapper = l2NftDataWrapper;
        this.fee = tokenBalance;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        WithdrawBinding this_with = this.binding;
        Activity activity = this.activity;
        L2NftDataWrapper wrapper = this.wrapper;
        TokenBalance tokenBalance = this.fee;
        d.b0.c.l.e(this_with, "this$0");
        d.b0.c.l.e(activity, "$activity");
        d.b0.c.l.e(wrapper, "$wrapper");
        d.b0.c.l.e(tokenBalance, "$fee");
        String address = this_with.toAddressEdit.getText().toString();
        // The address text is checked exactly as typed, without trimming, by
        // AddressValidator.isValidChecksumAddress.
        if (AddressValidator.isValidChecksumAddress(address)) {
            // NFT identity comes from the L2 info: a sequence id from NftSeqId.of, the global id
            // and the processed token URI; the last argument is null.
            TxComponentWithdrawNft component = new TxComponentWithdrawNft(wrapper.getAccount(), NftSeqId.of(wrapper.getL2Info()), wrapper.getL2Info().getGlobalId(), wrapper.getL2Info().getProcessedTokenUri(), address, tokenBalance.token, tokenBalance.amount, null);
            this_with.getPopupWindow().dismiss();
            this_with.onConfirm.invoke(component);
            return;
        }
        Toast.makeText(activity, activity.getString(R.string.please_input_correct_address), 0).show();
    }
}
