/*
 * Runs the commit step of the classic withdraw form. invokeSuspend reads the address and amount
 * fields of ClassicWithdrawFragment. It checks the address checksum, a positive amount, and that
 * the balances in the WithdrawMeta's LayerBalance cover the amount and the fee. It then builds a
 * TxComponentWithdraw, wrapped in a Result2. A Failure becomes a toast. A Success fills the
 * fragment's confirmation popup, whose confirm button passes the meta and the request to
 * fragment.confirm. The fragment and meta are captured at construction, and create and invoke copy
 * them into fresh instances.
 */
package app.withdraw;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import app.repository.LayerBalance;
import app.repository.TokenBalance;
import app.channel.utils.result.Result2;
import app.transaction.component.TxComponentWithdraw;
import app.ui.liquidity.AmountFormatter;
import app.ui.loadlist.BaseFragment;
import app.util.CommonUtils;
import app.channel.utils.AddressValidator;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import org.meltanor.walletv3.R;
import org.meltanor.walletv3.app.data.Token;
import org.meltanor.walletv3.pages.transactions.withdraw.WithdrawViewModel;

/**
 * The coroutine body never suspends: invokeSuspend runs straight through to Unit or throws.
 */
@DebugMetadata(c = "org.meltanor.walletv3.pages.transactions.withdraw.ClassicWithdrawFragment$onCommit$1", f = "ClassicWithdrawFragment.kt", l = {}, m = "invokeSuspend")
public final class WithdrawCommitCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final WithdrawMeta meta;
    public final ClassicWithdrawFragment fragment;

    public WithdrawCommitCoroutine(ClassicWithdrawFragment classicWithdrawFragment, WithdrawMeta withdrawMeta, Continuation<? super WithdrawCommitCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = classicWithdrawFragment;
        this.meta = withdrawMeta;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        // Each started coroutine gets its own instance, sharing only the captured fragment and
        // meta.
        return (Continuation<Unit>) (Continuation) new WithdrawCommitCoroutine(this.fragment, this.meta, (Continuation) completion);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // invoke ignores the scope argument and runs the new instance immediately with Unit as its
        // input.
        return new WithdrawCommitCoroutine(this.fragment, this.meta, (Continuation) obj2)
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Result2 result2;
        r.g.a.k.c4(obj);
        WithdrawViewModel viewModel = this.fragment.getViewModel();
        WithdrawMeta withdrawMeta = this.meta;
        // Both input fields must be assigned before the commit runs; otherwise the code falls
        // through to the UninitializedPropertyAccessException throws at the end of the method.
        EditText etToAddress = this.fragment.etToAddress;
        if (etToAddress != null) {
            String toAddress = etToAddress.getText().toString();
            EditText etAmount = this.fragment.etAmount;
            if (etAmount != null) {
                BigDecimal amountDecimal;
                // An amount that is empty or fails to parse becomes ZERO, so it is later rejected
                // with amount_cannot_be_zero rather than as a parse error.
                BigDecimal amount = CommonUtils.parseEditTextDecimal(etAmount);
                if (amount == null) {
                    amountDecimal = BigDecimal.ZERO;
                } else {
                    amountDecimal = amount;
                }
                Intrinsics.checkNotNullExpressionValue(amountDecimal, "etAmount.text.toString()\u2026Null() ?: BigDecimal.ZERO");
                // Validate the address, the amount and the balances before building the withdraw request
                if (!AddressValidator.isValidChecksumAddress(toAddress)) {
                    // The checks run in a fixed order (address, amount, then balances), so only
                    // the first failing check is reported.
                    result2 = new Result2.Failure(new IllegalArgumentException(viewModel.getContext().getString(R.string.please_input_correct_address)));
                } else if (amountDecimal.compareTo(BigDecimal.ZERO) <= 0) {
                    result2 = new Result2.Failure(new IllegalArgumentException(viewModel.getContext().getString(R.string.amount_cannot_be_zero)));
                } else {
                    // A null result2 after the balance checks means every check passed; any check
                    // that fails assigns a Failure.
                    result2 = null;
                    Token token = withdrawMeta.getTokenBalance().getToken();
                    TokenBalance fee = withdrawMeta.getFee();
                    LayerBalance layerBalance = withdrawMeta.getLayerBalance();
                    // The branch depends on whether the fee token's id equals the withdrawn
                    // token's id.
                    if (token.getId() == fee.getToken().getId()) {
                        BigDecimal balance = null;
                        // Looks up the first TokenBalance with the withdrawn token's id. If the
                        // LayerBalance has no entry for it, the balance counts as ZERO, so any
                        // positive amount fails as insufficient_balance.
                        for (Object item : layerBalance.getBalances()) {
                            if (item instanceof TokenBalance && ((TokenBalance) item).getToken().getId() == token.getId()) {
                                balance = ((TokenBalance) item).getAmount();
                                break;
                            }
                        }
                        if (balance == null) {
                            balance = BigDecimal.ZERO;
                        }
                        // The fee is paid in the withdrawn token, so the balance has to cover both
                        BigDecimal total = amountDecimal.add(fee.getAmount());
                        // The amount alone is checked before amount plus fee. With a balance of 10
                        // and a fee of 1, an amount of 11 fails as insufficient_balance, while an
                        // amount of 9.5 (total 10.5) fails as insufficient_amount_for_fee.
                        if (balance.compareTo(amountDecimal) < 0) {
                            result2 = new Result2.Failure(new IllegalArgumentException(viewModel.getContext().getString(R.string.insufficient_balance)));
                        } else if (balance.compareTo(total) < 0) {
                            result2 = new Result2.Failure(new IllegalArgumentException(viewModel.getContext().getString(R.string.insufficient_amount_for_fee)));
                        }
                    } else {
                        // When the fee uses another token, the withdrawn token and the fee token
                        // are looked up separately, and each is checked only against its own need.
                        BigDecimal balance = null;
                        for (Object item : layerBalance.getBalances()) {
                            if (item instanceof TokenBalance && ((TokenBalance) item).getToken().getId() == token.getId()) {
                                balance = ((TokenBalance) item).getAmount();
                                break;
                            }
                        }
                        if (balance == null) {
                            balance = BigDecimal.ZERO;
                        }
                        // A missing fee-token entry counts as ZERO, so any fee above zero fails as
                        // insufficient_amount_for_fee.
                        BigDecimal feeBalance = null;
                        for (Object item : layerBalance.getBalances()) {
                            if (item instanceof TokenBalance && ((TokenBalance) item).getToken().getId() == fee.getToken().getId()) {
                                feeBalance = ((TokenBalance) item).getAmount();
                                break;
                            }
                        }
                        if (feeBalance == null) {
                            feeBalance = BigDecimal.ZERO;
                        }
                        // Example: a balance of 5 of the withdrawn token with an amount of 5
                        // passes the first check, but a fee of 0.01 against a fee-token balance of
                        // 0 still fails.
                        if (balance.compareTo(amountDecimal) < 0) {
                            result2 = new Result2.Failure(new IllegalArgumentException(viewModel.getContext().getString(R.string.insufficient_balance)));
                        } else if (feeBalance.compareTo(fee.getAmount()) < 0) {
                            result2 = new Result2.Failure(new IllegalArgumentException(viewModel.getContext().getString(R.string.insufficient_amount_for_fee)));
                        }
                    }
                    if (result2 == null) {
                        try {
                            // The amount is converted to the token's raw integer amount by the
                            // token's intoAmount; the fee is passed in its own raw form from the
                            // meta.
                            BigInteger rawAmount = token.intoAmount(amountDecimal);
                            TokenBalance withdrawFee = withdrawMeta.getFee();
                            result2 = new Result2.Success<>(new TxComponentWithdraw(withdrawMeta.getAccount(), token, toAddress, rawAmount, withdrawFee.getToken(), withdrawFee.getRawAmount()));
                        } catch (Exception e) {
                            // Any exception from the conversion or from building the request
                            // becomes a Failure, and its message is shown in the toast like the
                            // validation errors.
                            result2 = new Result2.Failure(e);
                        }
                    }
                }
                // resetDialogs runs for both outcomes, before either the toast or the popup is
                // shown.
                this.fragment.resetDialogs();
                WithdrawMeta confirmMeta;
                ImageView ivClose;
                TextView tvDirectionDesc;
                TextView tvDescFee;
                TextView tvAmount;
                StringBuilder stringBuilder;
                Button btnConfirm;
                View findViewById;
                // A Failure whose message is null is shown as "unknown error".
                if (result2 instanceof Result2.Failure) {
                    String message = ((Result2.Failure) result2).error.getMessage();
                    this.fragment.showToast(message == null ? "unknown error" : message, 0);
                } else if (result2 instanceof Result2.Success) {
                    // The confirmation views are looked up on each commit and rebound to this
                    // request, so listeners set by an earlier commit are replaced.
                    TxComponentWithdraw request = (TxComponentWithdraw) ((Result2.Success) result2).value;
                    confirmMeta = this.meta;
                    Group group = (Group) CommonUtils.findViewInO(this.fragment, R.id.g_actual_amount, "confirmView.findViewById(R.id.g_actual_amount)");
                    ivClose = (ImageView) CommonUtils.findViewInO(this.fragment, R.id.iv_close, "confirmView.findViewById(R.id.iv_close)");
                    tvDirectionDesc = (TextView) CommonUtils.findViewInO(this.fragment, R.id.tv_direction_desc, "confirmView.findViewById(R.id.tv_direction_desc)");
                    tvDescFee = (TextView) CommonUtils.findViewInO(this.fragment, R.id.tv_desc_fee, "confirmView.findViewById(R.id.tv_desc_fee)");
                    TextView tvFee = (TextView) CommonUtils.findViewInO(this.fragment, R.id.tv_fee, "confirmView.findViewById(R.id.tv_fee)");
                    tvAmount = (TextView) CommonUtils.findViewInO(this.fragment, R.id.tv_amount, "confirmView.findViewById(R.id.tv_amount)");
                    btnConfirm = (Button) CommonUtils.findViewInO(this.fragment, R.id.btn_confirm, "confirmView.findViewById(R.id.btn_confirm)");
                    TextView tvReceiver = (TextView) CommonUtils.findViewInO(this.fragment, R.id.tv_receiver, "confirmView.findViewById(R.id.tv_receiver)");
                    tvReceiver.setText((CharSequence) request.toAddress);
                    // The actual-amount group is always made visible on this path.
                    group.setVisibility(View.VISIBLE);
                    findViewById = this.fragment.getConfirmView().findViewById(R.id.tv_actual_amount);
                    Intrinsics.checkNotNullExpressionValue(findViewById, "confirmView.findViewById(R.id.tv_actual_amount)");
                    stringBuilder = new StringBuilder();
                    // The shown amount is converted back from the raw request amount and rounded
                    // to 6 places HALF_UP; 1.2345678 would appear as "1.234568" followed by the
                    // symbol.
                    stringBuilder.append(AmountFormatter.formatDecimal(confirmMeta.tokenBalance.token.intoDecimal(request.amount), 6, RoundingMode.HALF_UP));
                    stringBuilder.append(' ');
                    stringBuilder.append(confirmMeta.getTokenBalance().getToken().getSymbol());
                    ((TextView) findViewById).setText((CharSequence) stringBuilder.toString());
                    // The close icon dismisses only the popup. Nothing here hides the vMask that
                    // is made visible below.
                    ivClose.setOnClickListener(v -> this.fragment.getPopupWindow().dismiss());
                    tvDirectionDesc.setText((CharSequence) this.fragment.getString(R.string.withdraw_from_l2_to_l1));
                    tvDescFee.setText((CharSequence) this.fragment.getString(R.string.handling_fee));
                    StringBuilder builder = new StringBuilder();
                    // The fee line is the fee amount built by appendRounded, then the fee token
                    // symbol, then the fiat value to 2 places in parentheses after a dollar sign.
                    CommonUtils.appendRounded(confirmMeta.getFee().getAmount(), 6, null, 2, builder, ' ');
                    builder.append(confirmMeta.getFee().getToken().getSymbol());
                    builder.append("($");
                    builder.append(AmountFormatter.formatDecimal(confirmMeta.fee.getFiatValue(), 2, RoundingMode.HALF_UP));
                    builder.append(')');
                    tvFee.setText((CharSequence) builder.toString());
                    // tvAmount shows the same rounded amount and symbol as tv_actual_amount.
                    tvAmount.setText((CharSequence) (AmountFormatter.formatDecimal(confirmMeta.tokenBalance.token.intoDecimal(request.amount), 6, RoundingMode.HALF_UP) + " " + confirmMeta.tokenBalance.token.getSymbol()));
                    // The confirm button passes the meta captured by this coroutine together with
                    // the request built above.
                    btnConfirm.setOnClickListener(v -> this.fragment.confirm(this.meta, request));
                    // vMask must be assigned; it is made visible before the popup is shown over
                    // the fragment's root view.
                    findViewById = this.fragment.vMask;
                    if (findViewById != null) {
                        findViewById.setVisibility(View.VISIBLE);
                        this.fragment.getPopupWindow().showAtLocation(this.fragment.getRootView(), 80, 0, 0);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("vMask");
                        throw null;
                    }
                }
                // Validation failures and successes both return Unit here; only missing fields
                // throw.
                return Unit.INSTANCE;
            }
            Intrinsics.throwUninitializedPropertyAccessException("etAmount");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("etToAddress");
        throw null;
    }
}
