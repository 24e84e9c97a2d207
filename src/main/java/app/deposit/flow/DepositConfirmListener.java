/*
 * Turns a click on the classic deposit button into either an error toast or the confirmation
 * popup. The typed amount is checked against the captured params, and the outcome is written into
 * a local Result2. That local is a Failure with a localized message or a Success carrying an
 * AuthRequest, and the rest of onClick branches on its type. The popup's fee is recomputed from
 * the same gas price and limit used in validation. The confirm button gets an
 * AuthConfirmClickListener2 holding both the params and the request.
 */
package app.deposit.flow;

import android.view.View;
import app.transfer.ui.DepositParams;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import app.channel.utils.result.Result2;
import app.transaction.component.AuthRequest;
import app.token.TokenConverter;
import app.ui.liquidity.AmountFormatter;
import app.ui.loadlist.BaseFragment;
import app.util.CommonUtils;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Objects;

import org.meltanor.walletv3.R;
import org.meltanor.walletv3.app.data.Token;
import org.meltanor.walletv3.pages.transactions.deposit.DepositViewModel;

/**
 * Click handler for the classic deposit button. It checks the typed amount against the balance and
 * the gas cost, then fills in and shows the confirmation popup. The captured result must be a
 * Success wrapping DepositParams, or the cast below fails.
 */
public final class DepositConfirmListener implements View.OnClickListener {
        /**
         * Fragment whose input field, view model, confirmation views, mask and popup window the
         * handler reads and fills.
         */
        public final ClassicDepositFragment fragment;

        /**
         * Result captured when the listener was built; onClick copies it into a local that is then
         * overwritten with the validation outcome, so this field itself never changes.
         */
        public final Result2 result;

        public DepositConfirmListener(ClassicDepositFragment classicDepositFragment, Result2 result2) {
            this.fragment = classicDepositFragment;
            this.result = result2;
        }

        @Override
        public final void onClick(View view) {
            ClassicDepositFragment classicDepositFragment = this.fragment;
            Result2 result2 = this.result;
            int i = ClassicDepositFragment.INITIAL_FLAG;
            d.b0.c.l.e(classicDepositFragment, "this$0");
            DepositParams depositMeta = (DepositParams) ((Result2.Success) result2).data;
            DepositViewModel viewModel = classicDepositFragment.getViewModel();
            EditText editText = classicDepositFragment.etAmount;
            if (editText == null) {
                d.b0.c.l.l("etAmount");
                throw null;
            }
            BigDecimal parseEditTextDecimal = CommonUtils.parseEditTextDecimal(editText);
            // A null parse result is treated as zero, which the first check below rejects with the
            // amount_cannot_be_zero message.
            BigDecimal bigDecimal = parseEditTextDecimal == null ? BigDecimal.ZERO : parseEditTextDecimal;
            d.b0.c.l.d(bigDecimal, "etAmount.text.toString()\u2026Null() ?: BigDecimal.ZERO");
                        d.b0.c.l.e(depositMeta, "meta");
            d.b0.c.l.e(bigDecimal, "amountDecimal");
            // Validate the entered amount against the balance and the gas cost
            if (bigDecimal.compareTo(BigDecimal.ZERO) <= 0) {
                result2 = new Result2.Failure(new IllegalArgumentException(viewModel.context.getString(R.string.amount_cannot_be_zero)));
            } else {
                TokenConverter chainToken = viewModel.getStaticInfoRepository().create().getNativeToken(depositMeta.account.getChainId());
                // The raw fee is gasPrice times gasLimit, e.g. a price of 20 and a limit of 21000
                // give 420000, which the chain's native token then converts to a decimal.
                BigInteger gasAmount = depositMeta.gasProvider.getGasPrice().multiply(depositMeta.gasProvider.getGasLimit());
                d.b0.c.l.d(gasAmount, "meta.gasProvider.gasPric\u2026eta.gasProvider.gasLimit)");
                BigDecimal intoDecimal = chainToken.intoDecimal(gasAmount);
                Result2 result2Failure = null;
                // For the platform token, amount and fee are both compared with the same balance:
                // with balance 1.0, amount 0.99 and fee 0.02 the first test passes but 1.01
                // exceeds 1.0, so a gas message is returned.
                if (depositMeta.getToken().isPlatformToken()) {
                    if (bigDecimal.compareTo(depositMeta.balance.balance.amountDecimal) > 0) {
                        result2Failure = new Result2.Failure(new IllegalArgumentException(viewModel.context.getString(R.string.insufficient_balance)));
                    } else if (bigDecimal.add(intoDecimal).compareTo(depositMeta.balance.balance.amountDecimal) > 0) {
                        int ordinal = depositMeta.account.getChain().ordinal();
                        // Chain ordinals 4 and 5 select the BNB-specific gas message; every other
                        // chain gets the generic not_enough_gas text.
                        int i2 = (ordinal == 4 || ordinal == 5) ? R.string.not_enough_bnb_for_gas : R.string.not_enough_gas;
                        result2Failure = new Result2.Failure(new IllegalArgumentException(viewModel.context.getString(i2)));
                    }
                } else {
                    // For any other token the amount is tested against the token's own balance,
                    // while the fee is tested separately against platformTokenBalance.
                    if (bigDecimal.compareTo(depositMeta.balance.balance.amountDecimal) > 0) {
                        result2Failure = new Result2.Failure(new IllegalArgumentException(viewModel.context.getString(R.string.insufficient_balance)));
                    } else if (intoDecimal.compareTo(depositMeta.balance.platformTokenBalance.amountDecimal) > 0) {
                        int ordinal2 = depositMeta.account.getChain().ordinal();
                        int i3 = (ordinal2 == 4 || ordinal2 == 5) ? R.string.not_enough_bnb_for_gas : R.string.not_enough_gas;
                        result2Failure = new Result2.Failure(new IllegalArgumentException(viewModel.context.getString(i3)));
                    }
                }
                // Null means every check passed; only then is the amount converted with the
                // token's intoAmount and wrapped in an AuthRequest addressed to the account's own
                // address.
                if (result2Failure != null) {
                    result2 = result2Failure;
                } else {
                    TokenConverter token = depositMeta.getToken();
                    AuthRequest authRequest = new AuthRequest(depositMeta.account, depositMeta.account.getAddress(), token, token.intoAmount(bigDecimal), depositMeta.gasProvider);
                    result2 = new Result2.Success<>(authRequest);
                }
            }
            // A failure shows its message as a toast with duration 0 and returns before any popup
            // view is touched; a null message falls back to a fixed text.
            if (result2 instanceof Result2.Failure) {
                Result2.Failure failure = (Result2.Failure) result2;
                String message = failure.exception.getMessage();
                if (message == null) {
                    message = "unknown error";
                }
                classicDepositFragment.showToast(message, 0);
                return;
            }
            if (result2 instanceof Result2.Success) {
                AuthRequest authRequest2 = (AuthRequest) ((Result2.Success) result2).data;
                // The receiver label shows the account's own address, the actual-amount group is
                // hidden (4 is View.INVISIBLE), and the close icon gets a DismissClickListener2.
                Group group = (Group) CommonUtils.findViewInK(classicDepositFragment, R.id.g_actual_amount, "confirmView.findViewById(R.id.g_actual_amount)");
                ImageView imageView = (ImageView) CommonUtils.findViewInK(classicDepositFragment, R.id.iv_close, "confirmView.findViewById(R.id.iv_close)");
                TextView textView = (TextView) CommonUtils.findViewInK(classicDepositFragment, R.id.tv_direction_desc, "confirmView.findViewById(R.id.tv_direction_desc)");
                TextView textView2 = (TextView) CommonUtils.findViewInK(classicDepositFragment, R.id.tv_desc_fee, "confirmView.findViewById(R.id.tv_desc_fee)");
                TextView textView5 = (TextView) CommonUtils.findViewInK(classicDepositFragment, R.id.tv_fee, "confirmView.findViewById(R.id.tv_fee)");
                TextView textView3 = (TextView) CommonUtils.findViewInK(classicDepositFragment, R.id.tv_amount, "confirmView.findViewById(R.id.tv_amount)");
                Button button = (Button) CommonUtils.findViewInK(classicDepositFragment, R.id.btn_confirm, "confirmView.findViewById(R.id.btn_confirm)");
                ((TextView) CommonUtils.findViewInK(classicDepositFragment, R.id.tv_receiver, "confirmView.findViewById(R.id.tv_receiver)")).setText(depositMeta.account.getAddress());
                group.setVisibility(4);
                imageView.setOnClickListener(new DismissClickListener2(classicDepositFragment));
                textView.setText(classicDepositFragment.getStringRes(R.string.deposit_from_l1_to_l2));
                textView2.setText(classicDepositFragment.getStringRes(R.string.miner_fee));
                // The fee is computed again here with the same gasPrice times gasLimit formula as
                // the validation above, so the shown fee matches the one checked.
                BigInteger gasAmount2 = depositMeta.gasProvider.getGasPrice().multiply(depositMeta.gasProvider.getGasLimit());
                Token c = classicDepositFragment.getViewModel().getStaticInfoRepository().create().getNativeToken(depositMeta.account.getChainId());
                d.b0.c.l.d(gasAmount2, "gasAmount");
                textView5.setText(AmountFormatter.formatDecimal(c.intoDecimal(gasAmount2), 6, java.math.RoundingMode.HALF_UP) + ' ' + c.getSymbol());
                // The amount is converted back from authRequest2.amount through the balance token
                // and rounded half-up to 6 decimals, e.g. 1.2345678 is shown as 1.234568.
                textView3.setText(AmountFormatter.formatDecimal(depositMeta.balance.balance.token.intoDecimal(authRequest2.amount), 6, java.math.RoundingMode.HALF_UP) + ' ' + depositMeta.balance.balance.token.getSymbol());
                button.setOnClickListener(new AuthConfirmClickListener2(classicDepositFragment, depositMeta, authRequest2));
                // The mask is made visible (0 is View.VISIBLE) before the popup is shown at the
                // bottom of the root view (gravity 80 is BOTTOM); HideMaskAction4 sets it back to
                // invisible.
                View view2 = classicDepositFragment.vMask;
                if (view2 == null) {
                    d.b0.c.l.l("vMask");
                    throw null;
                }
                view2.setVisibility(0);
                classicDepositFragment.getPopupWindow().showAtLocation(classicDepositFragment.getRootView(), 80, 0, 0);
            }
        }
    }
