package app.deposit.flow;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import app.asset.TokenInfo;
import app.channel.ReceiverInfo;
import app.channel.utils.result.Result2;
import app.util.CommonUtils;
import app.transaction.component.AuthRequest;
import app.ui.loadlist.BaseFragment;
import app.ui.liquidity.FormatUtils;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import org.meltanor.walletv3.R;
import org.meltanor.walletv3.app.data.Token;
import org.meltanor.walletv3.pages.transactions.deposit.DepositViewModel;

/**
 * Validates the input against a DepositMeta and, if valid, fills and shows the confirm popup. The
 * result must be a Result2.Success holding DepositMeta.
 */
public final class DepositConfirmClickListener implements View.OnClickListener {
    public final CustomDepositFragment fragment;
    public final Result2 result;

    @Override
    public final void onClick(View view) {
        CustomDepositFragment fragment = this.fragment;
        Result2 result = this.result;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        DepositMeta meta = (DepositMeta) ((Result2.Success) result).data;
        DepositViewModel model = fragment.getViewModel();
        ReceiverInfo receiver = fragment.receiver;
        String toAddress;
        // A missing receiver or address becomes "" and is passed on to the address check.
        if (receiver == null || (toAddress = receiver.address) == null) {
            toAddress = "";
        }
        EditText etAmount = fragment.etAmount;
        if (etAmount == null) {
            Intrinsics.throwUninitializedPropertyAccessException("etAmount");
            throw null;
        }
        BigDecimal amount = CommonUtils.toBigDecimalOrNull(etAmount);
        // A null parse is treated as zero, which the amount check below then rejects.
        if (amount == null) {
            amount = BigDecimal.ZERO;
        }
        Intrinsics.checkNotNullExpressionValue(amount, "etAmount.text.toString()\u2026Null() ?: BigDecimal.ZERO");
        Objects.requireNonNull(model);
        Intrinsics.checkNotNullParameter(meta, "meta");
        Intrinsics.checkNotNullParameter(toAddress, "toAddress");
        Intrinsics.checkNotNullParameter(amount, "amountDecimal");
        Result2 validation;
        // Checks run in order and the first failure wins: address, positive amount, token balance,
        // then gas.
        validate: {
            if (d.g0.g.q(toAddress)) {
                validation = new Result2.Failure(new IllegalArgumentException(model.context.getString(R.string.unknown_error)));
            } else if (amount.compareTo(BigDecimal.ZERO) <= 0) {
                validation = new Result2.Failure(new IllegalArgumentException(model.context.getString(R.string.amount_cannot_be_zero)));
            } else {
                TokenInfo gasToken = model.chainRepo.current().getNativeToken(meta.wallet.getChainId());
                // The fee in base units is gas price times gas limit. For example, 20,000,000,000
                // × 21,000 = 420,000,000,000,000, which is then converted with the native token.
                BigInteger gasAmount = meta.gasProvider.getGasPrice().multiply(meta.gasProvider.getGasLimit());
                Intrinsics.checkNotNullExpressionValue(gasAmount, "meta.gasProvider.gasPric\u2026eta.gasProvider.gasLimit)");
                BigDecimal gasDecimal = gasToken.intoDecimal(gasAmount);
                boolean platformToken = meta.getToken().isPlatformToken();
                int notEnoughGas = R.string.not_enough_gas;
                // For the platform token, amount plus fee must fit in the token balance. For
                // example, a balance of 1.0 with a fee of 0.01 allows at most 0.99.
                if (platformToken) {
                    if (amount.compareTo(meta.balances.tokenBalance.amount) > 0) {
                        validation = new Result2.Failure(new IllegalArgumentException(model.context.getString(R.string.insufficient_balance)));
                        break validate;
                    }
                    // the gas is paid from the same balance as the amount
                    if (amount.add(gasDecimal).compareTo(meta.balances.tokenBalance.amount) > 0) {
                        int ordinal = meta.wallet.getChain().ordinal();
                        // Chains at enum ordinal 4 or 5 get the BNB gas message and the rest get
                        // the generic one. Reordering that enum changes which message appears.
                        int message = ordinal == 4 || ordinal == 5 ? R.string.not_enough_bnb_for_gas : notEnoughGas;
                        validation = new Result2.Failure(new IllegalArgumentException(model.context.getString(message)));
                        break validate;
                    }
                } else {
                    if (amount.compareTo(meta.balances.tokenBalance.amount) > 0) {
                        validation = new Result2.Failure(new IllegalArgumentException(model.context.getString(R.string.insufficient_balance)));
                        break validate;
                    }
                    if (gasDecimal.compareTo(meta.balances.gasBalance.amount) > 0) {
                        int ordinal = meta.wallet.getChain().ordinal();
                        int message = ordinal == 4 || ordinal == 5 ? R.string.not_enough_bnb_for_gas : notEnoughGas;
                        validation = new Result2.Failure(new IllegalArgumentException(model.context.getString(message)));
                        break validate;
                    }
                }
                TokenInfo token = meta.getToken();
                // The amount is converted to the token's base units before it goes into the
                // request.
                AuthRequest request = new AuthRequest(meta.wallet, toAddress, token, token.intoAmount(amount), meta.gasProvider);
                validation = new Result2.Success<>(request);
            }
        }
        if (validation instanceof Result2.Failure) {
            String message = ((Result2.Failure) validation).error.getMessage();
            BaseFragment.showToast$default(fragment, message == null ? "unknown error" : message, 0, 2, null);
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
            // The actual-amount group is hidden but keeps its space.
            group.setVisibility(4);
            ivClose.setOnClickListener(new ConfirmCloseClickListener(fragment));
            tvDirectionDesc.setText(fragment.getString(R.string.deposit_from_l1_to_l2));
            tvDescFee.setText(fragment.getString(R.string.miner_fee));
            // The fee is recomputed exactly as in validation, so the popup shows the figure that
            // was checked.
            BigInteger gasAmount = meta.gasProvider.getGasPrice().multiply(meta.gasProvider.getGasLimit());
            Token token = fragment.getViewModel().chainRepo.current().getNativeToken(meta.wallet.getChainId());
            Intrinsics.checkNotNullExpressionValue(gasAmount, "gasAmount");
            tvFee.setText(FormatUtils.formatDecimal$default(token.intoDecimal(gasAmount), 6, null, 2) + " " + token.getSymbol());
            tvAmount.setText(FormatUtils.formatDecimal$default(meta.getToken().intoDecimal(request.amount), 6, null, 2) + " " + meta.getToken().getSymbol());
            // The confirm button carries the validated request, not the raw input.
            btnConfirm.setOnClickListener(new SubmitClickListener2(fragment, meta, request));
            View vMask = fragment.vMask;
            if (vMask == null) {
                Intrinsics.throwUninitializedPropertyAccessException("vMask");
                throw null;
            }
            // The mask is shown before the popup opens at the bottom (gravity 80) of the root
            // view.
            vMask.setVisibility(0);
            fragment.getConfirmPopup().showAtLocation(fragment.rootView, 80, 0, 0);
        }
    }

    public DepositConfirmClickListener(CustomDepositFragment customDepositFragment, Result2 result) {
        this.fragment = customDepositFragment;
        this.result = result;
    }
}
