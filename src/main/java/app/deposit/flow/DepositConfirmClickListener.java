/*
 * Handles the deposit tap once the deposit parameters have loaded. It reads the receiver address
 * from the fragment's nav params and the amount from etAmount, then checks them against the
 * balances and gas provider in DepositParams. If a check fails it shows that failure as a toast;
 * otherwise it fills the confirm popup and shows it. The AuthRequest built by the checks goes to
 * SubmitClickListener2 on the popup's confirm button, so the request is fixed at the moment of
 * this tap.
 */
package app.deposit.flow;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import app.channel.utils.result.Result2;
import app.util.CommonUtils;
import app.transaction.component.AuthRequest;
import app.ui.loadlist.BaseFragment;
import app.ui.liquidity.AmountFormatter;
import app.transfer.ui.DepositParams;

import java.math.BigDecimal;
import java.math.BigInteger;

import kotlin.jvm.internal.Intrinsics;

import org.meltanor.walletv3.R;
import org.meltanor.walletv3.app.data.Token;
import org.meltanor.walletv3.pages.transactions.deposit.DepositViewModel;

/**
 * Validates the input against a DepositParams and, if valid, fills and shows the confirm popup. The
 * result must be a Result2.Success holding DepositParams.
 */
public final class DepositConfirmClickListener implements View.OnClickListener {
    public final DepositFragment fragment;
    public final Result2 result;

    @Override
    public final void onClick(View view) {
        DepositFragment fragment = this.fragment;
        Result2 result = this.result;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Any other result type throws ClassCastException here, before any check runs.
        DepositParams meta = (DepositParams) ((Result2.Success) result).data;
        DepositViewModel model = fragment.getViewModel();
        app.channel.utils.CustomDepositParams receiver = fragment.getNavParams();
        String toAddress;
        // A missing nav params object and a missing address both fall back to the empty string,
        // which then goes through the d.g0.g.q check below.
        if (receiver == null || (toAddress = receiver.address) == null) {
            toAddress = "";
        }
        EditText etAmount = fragment.etAmount;
        // A null etAmount means the fragment's views were not bound yet; the click throws instead
        // of reading input.
        if (etAmount == null) {
            Intrinsics.throwUninitializedPropertyAccessException("etAmount");
            throw null;
        }
        BigDecimal amount = CommonUtils.parseEditTextDecimal(etAmount);
        // Text that is empty or does not parse becomes zero, so it fails the "amount cannot be
        // zero" rule instead of crashing.
        if (amount == null) {
            amount = BigDecimal.ZERO;
        }
        Intrinsics.checkNotNullExpressionValue(amount, "etAmount.text.toString()\u2026Null() ?: BigDecimal.ZERO");
        Intrinsics.checkNotNullParameter(meta, "meta");
        Intrinsics.checkNotNullParameter(toAddress, "toAddress");
        Intrinsics.checkNotNullParameter(amount, "amountDecimal");
        Result2 validation;
        // Each failing rule assigns validation and breaks out of this labeled block, so only the
        // first failure is reported. The order is address, positive amount, balance, then gas.
        validate: {
            if (d.g0.g.q(toAddress)) {
                validation = new Result2.Failure(new IllegalArgumentException(model.context.getString(R.string.unknown_error)));
            } else if (amount.compareTo(BigDecimal.ZERO) <= 0) {
                validation = new Result2.Failure(new IllegalArgumentException(model.context.getString(R.string.amount_cannot_be_zero)));
            } else {
                Token gasToken = model.getStaticInfoRepository().create().getNativeToken(meta.account.getChainId());
                // The fee in smallest native units is gasPrice × gasLimit. For example, price 20
                // and limit 21000 give 420000, which intoDecimal then converts using the chain's
                // native token.
                BigInteger gasAmount = meta.gasProvider.getGasPrice().multiply(meta.gasProvider.getGasLimit());
                Intrinsics.checkNotNullExpressionValue(gasAmount, "meta.gasProvider.gasPric\u2026eta.gasProvider.gasLimit)");
                BigDecimal gasDecimal = gasToken.intoDecimal(gasAmount);
                boolean platformToken = meta.getToken().isPlatformToken();
                int notEnoughGas = R.string.not_enough_gas;
                if (platformToken) {
                    if (amount.compareTo(meta.balance.balance.amountDecimal) > 0) {
                        validation = new Result2.Failure(new IllegalArgumentException(model.context.getString(R.string.insufficient_balance)));
                        break validate;
                    }
                    // the gas is paid from the same balance as the amount
                    if (amount.add(gasDecimal).compareTo(meta.balance.balance.amountDecimal) > 0) {
                        int ordinal = meta.account.getChain().ordinal();
                        // Chains at ordinal 4 or 5 get the not_enough_bnb_for_gas text; every
                        // other chain gets the generic not_enough_gas text.
                        int message = ordinal == 4 || ordinal == 5 ? R.string.not_enough_bnb_for_gas : notEnoughGas;
                        validation = new Result2.Failure(new IllegalArgumentException(model.context.getString(message)));
                        break validate;
                    }
                } else {
                    // For any other token, the amount is checked only against that token's
                    // balance, and the fee is checked separately against platformTokenBalance. So
                    // a large token balance with 0.01 native balance and a 0.02 fee still fails.
                    if (amount.compareTo(meta.balance.balance.amountDecimal) > 0) {
                        validation = new Result2.Failure(new IllegalArgumentException(model.context.getString(R.string.insufficient_balance)));
                        break validate;
                    }
                    if (gasDecimal.compareTo(meta.balance.platformTokenBalance.amountDecimal) > 0) {
                        int ordinal = meta.account.getChain().ordinal();
                        int message = ordinal == 4 || ordinal == 5 ? R.string.not_enough_bnb_for_gas : notEnoughGas;
                        validation = new Result2.Failure(new IllegalArgumentException(model.context.getString(message)));
                        break validate;
                    }
                }
                Token token = meta.balance.balance.token;
                // The decimal amount is turned back into the token's integer amount by intoAmount
                // before it goes into the request.
                AuthRequest request = new AuthRequest(meta.account, toAddress, token, token.intoAmount(amount), meta.gasProvider);
                validation = new Result2.Success<>(request);
            }
        }
        if (validation instanceof Result2.Failure) {
            String message = ((Result2.Failure) validation).error.getMessage();
            // The 0 duration is Toast.LENGTH_SHORT; a null exception message falls back to
            // "unknown error".
            fragment.showToast(message == null ? "unknown error" : message, 0);
        } else if (validation instanceof Result2.Success) {
            AuthRequest request = (AuthRequest) ((Result2.Success) validation).data;
            Group group = (Group) CommonUtils.findInConfirmView(fragment, R.id.g_actual_amount,
                    "confirmView.findViewById(R.id.g_actual_amount)");
            ImageView ivClose = (ImageView) CommonUtils.findInConfirmView(fragment, R.id.iv_close, "confirmView.findViewById(R.id.iv_close)");
            TextView tvDirectionDesc = (TextView) CommonUtils.findInConfirmView(fragment, R.id.tv_direction_desc,
                    "confirmView.findViewById(R.id.tv_direction_desc)");
            TextView tvDescFee = (TextView) CommonUtils.findInConfirmView(fragment, R.id.tv_desc_fee, "confirmView.findViewById(R.id.tv_desc_fee)");
            TextView tvFee = (TextView) CommonUtils.findInConfirmView(fragment, R.id.tv_fee, "confirmView.findViewById(R.id.tv_fee)");
            TextView tvAmount = (TextView) CommonUtils.findInConfirmView(fragment, R.id.tv_amount, "confirmView.findViewById(R.id.tv_amount)");
            Button btnConfirm = (Button) CommonUtils.findInConfirmView(fragment, R.id.btn_confirm, "confirmView.findViewById(R.id.btn_confirm)");
            ((TextView) CommonUtils.findInConfirmView(fragment, R.id.tv_receiver, "confirmView.findViewById(R.id.tv_receiver)")).setText(request.toAddress);
            // 4 is View.INVISIBLE, so the actual-amount group is hidden but keeps its space in the
            // popup layout.
            group.setVisibility(4);
            ivClose.setOnClickListener(new GasPopupCloseListener(fragment));
            tvDirectionDesc.setText(fragment.getString(R.string.deposit_from_l1_to_l2));
            tvDescFee.setText(fragment.getString(R.string.miner_fee));
            // The fee is recomputed the same way as in validation, so the shown fee matches the
            // one that was checked.
            BigInteger gasAmount = meta.gasProvider.getGasPrice().multiply(meta.gasProvider.getGasLimit());
            Token token = fragment.getViewModel().getStaticInfoRepository().create().getNativeToken(meta.account.getChainId());
            Intrinsics.checkNotNullExpressionValue(gasAmount, "gasAmount");
            tvFee.setText(AmountFormatter.formatDecimal(token.intoDecimal(gasAmount), 6, java.math.RoundingMode.HALF_UP) + " " + token.getSymbol());
            // The shown amount comes from request.amount converted back to decimal, so it reflects
            // what the request carries rather than the raw typed text.
            tvAmount.setText(AmountFormatter.formatDecimal(meta.balance.balance.token.intoDecimal(request.amount), 6, java.math.RoundingMode.HALF_UP) + " " + meta.balance.balance.token.getSymbol());
            // The confirm button is bound to this request; changing the amount later needs another
            // deposit tap to rebuild it.
            btnConfirm.setOnClickListener(new SubmitClickListener2(fragment, meta, request));
            View vMask = fragment.maskView;
            if (vMask == null) {
                Intrinsics.throwUninitializedPropertyAccessException("vMask");
                throw null;
            }
            // 0 is View.VISIBLE; the mask is shown before the popup opens.
            vMask.setVisibility(0);
            // 80 is Gravity.BOTTOM, so the popup is anchored to the bottom of rootView with no
            // offset.
            fragment.getConfirmPopup().showAtLocation(fragment.rootView, 80, 0, 0);
        }
    }

    public DepositConfirmClickListener(DepositFragment customDepositFragment, Result2 result) {
        this.fragment = customDepositFragment;
        this.result = result;
    }
}
