/*
 * Turns a TransRecord and the viewing wallet's address into a TransStatus row item for a
 * transaction list. create first calls createStatus to get the status text and icon id. It then
 * branches on the record's concrete subtype to build a label, a time string from formatTime and,
 * for most types, a signed amount string, and picks the matching item class. Add and remove
 * liquidity records go through createLiquidityItem instead. Every label is read from the held
 * Context's string resources, so the text follows that Context's current locale.
 */
package app.transaction.view;

import android.content.Context;

import app.ui.liquidity.AmountFormatter;
import app.util.CommonUtils;

import d.b0.c.l;
import d.g0.g;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Date;

import kotlin.Pair;

import org.meltanor.walletv3.R;
import org.meltanor.walletv3.app.data.TransRecord;

public final class TransRecordMapper implements TransViewConverter {
    /**
     * Used for every string lookup in create, createStatus (passed in explicitly) and
     * createLiquidityItem.
     */
    public final Context context;

    public TransRecordMapper(Context context) {
        l.e(context, "context");
        this.context = context;
    }

    @Override
    public TransStatus create(TransRecord record, String walletAddress) {
        l.e(record, "record");
        l.e(walletAddress, "walletAddress");
        // The status and icon are worked out once, before the type branch, so every item class
        // receives the same pair for a given record.
        Pair<String, Integer> createTransStatus = createStatus(context, record, walletAddress);
        TransStatus item;
        String status = createTransStatus.getFirst();
        int statusIconRes = createTransStatus.getSecond().intValue();
        // Computed from the record's sender and walletAddress. Only the transfer branch reads it,
        // to choose both the label and the sign.
        boolean fromSelf = g.h(record.getFrom(), walletAddress, true);
        if (record instanceof TransRecord.DepositRecord) {
            String operationDesc = context.getString(R.string.deposit);
            l.d(operationDesc, "context.getString(R.string.deposit)");
            String time = formatTime(record.getCreated_at());
            TransRecord.DepositRecord depositRecord = (TransRecord.DepositRecord) record;
            String tokenSymbol = depositRecord.getToken().getSymbol();
            // When this test against the "liquidity_" prefix holds, the symbol is blanked. The
            // amount string then ends with a bare trailing space.
            if (g.H(depositRecord.getToken().getSymbol(), "liquidity_", true)) {
                tokenSymbol = "";
            }
            // Built as sign, then the amount rounded to 4 places half-up by AmountFormatter, then
            // a space, then the symbol. Unlike the withdraw branches, the deposit amount is passed
            // to the formatter as it comes.
            String amount = CommonUtils.newBuilderChar('+')
                    .append(AmountFormatter.formatDecimal(depositRecord.getAmount(), 4, RoundingMode.HALF_UP))
                    .append(' ')
                    .append(tokenSymbol).toString();
            item = new DepositRecordViewItem(record, operationDesc, time, status, statusIconRes, amount);
        } else if (record instanceof TransRecord.EcoDepositRecord) {
            String operationDesc = context.getString(R.string.eco_deposit);
            l.d(operationDesc, "context.getString(R.string.eco_deposit)");
            String time = formatTime(record.getCreated_at());
            TransRecord.EcoDepositRecord depositRecord = (TransRecord.EcoDepositRecord) record;
            // Eco deposits keep the token symbol as it is, with no liquidity prefix check.
            String tokenSymbol = depositRecord.getToken().getSymbol();
            String amount = CommonUtils.newBuilderChar('+')
                    .append(AmountFormatter.formatDecimal(depositRecord.getAmount(), 4, RoundingMode.HALF_UP))
                    .append(' ')
                    .append(tokenSymbol).toString();
            item = new DepositRecordViewItem(record, operationDesc, time, status, statusIconRes, amount);
        } else if (record instanceof TransRecord.WithdrawRecord) {
            String operationDesc = context.getString(R.string.withdraw);
            l.d(operationDesc, "context.getString(R.string.withdraw)");
            String time = formatTime(record.getCreated_at());
            TransRecord.WithdrawRecord withdrawRecord = (TransRecord.WithdrawRecord) record;
            String tokenSymbol = withdrawRecord.getToken().getSymbol();
            if (g.H(withdrawRecord.getToken().getSymbol(), "liquidity_", true)) {
                tokenSymbol = "";
            }
            // The raw withdraw amount goes through g.R first. A null result becomes zero, so the
            // row still shows "-", a formatted zero and the symbol.
            BigDecimal decimal = g.R(withdrawRecord.getAmount());
            if (decimal == null) {
                decimal = BigDecimal.ZERO;
            }
            String amount = CommonUtils.newBuilderChar('-')
                    .append(AmountFormatter.formatDecimal(decimal, 4, RoundingMode.HALF_UP))
                    .append(' ')
                    .append(tokenSymbol).toString();
            item = new DepositRecordViewItem(record, operationDesc, time, status, statusIconRes, amount);
        } else if (record instanceof TransRecord.FastWithdrawRecord) {
            String operationDesc = context.getString(R.string.fast_withdraw);
            l.d(operationDesc, "context.getString(R.string.fast_withdraw)");
            String time = formatTime(record.getCreated_at());
            TransRecord.FastWithdrawRecord fastWithdrawRecord = (TransRecord.FastWithdrawRecord) record;
            String tokenSymbol = fastWithdrawRecord.getToken().getSymbol();
            // Same zero fallback as the withdraw branch, but the symbol is never blanked here.
            BigDecimal decimal = g.R(fastWithdrawRecord.getAmount());
            if (decimal == null) {
                decimal = BigDecimal.ZERO;
            }
            String amount = CommonUtils.newBuilderChar('-')
                    .append(AmountFormatter.formatDecimal(decimal, 4, RoundingMode.HALF_UP))
                    .append(' ')
                    .append(tokenSymbol).toString();
            item = new DepositRecordViewItem(record, operationDesc, time, status, statusIconRes, amount);
        } else if (record instanceof TransRecord.SwapRecord) {
            // A swap shows only the b side, amount_b followed by symbol_b, with no sign. It uses
            // DepositWithdrawItem rather than the deposit item class.
            String operationDesc = context.getResources().getString(R.string.swap);
            l.d(operationDesc, "context.resources.getString(R.string.swap)");
            String time = formatTime(record.getCreated_at());
            TransRecord.SwapRecord swapRecord = (TransRecord.SwapRecord) record;
            String amount = AmountFormatter.formatDecimal(swapRecord.getAmount().getAmount_b(), 4, RoundingMode.HALF_UP);
            amount += " " + swapRecord.getToken().getSymbol_b();
            item = new DepositWithdrawItem(record, operationDesc, time, status, statusIconRes, amount);
        } else if (record instanceof TransRecord.TransferRecord) {
            TransRecord.TransferRecord transferRecord = (TransRecord.TransferRecord) record;
            // fromSelf selects the pair: transfer_out with '-' when the wallet sent it, otherwise
            // transfer_in with '+'.
            String operationDesc = context.getString(fromSelf ? R.string.transfer_out : R.string.transfer_in);
            String time = formatTime(record.getCreated_at());
            String amount = CommonUtils.newBuilderChar(fromSelf ? '-' : '+')
                    .append(AmountFormatter.roundToString(transferRecord.getAmount(), 4))
                    .append(' ')
                    .append(transferRecord.getToken().getSymbol())
                    .toString();
            // The value is prefixed with "$" as returned, with no rounding, unlike the 2-place
            // value that liquidity rows get.
            String value = "$" + transferRecord.getValue();
            item = new TransferRecordViewItem(record, operationDesc, time, status, statusIconRes, amount, value);
        } else if (record instanceof TransRecord.AddLiquidityRecord || record instanceof TransRecord.RemoveLiquidityRecord) {
            // Both liquidity types share one builder, which receives the status already computed
            // above.
            item = createLiquidityItem(record, status, statusIconRes);
        } else if (record instanceof TransRecord.NFTDepositRecord
                || record instanceof TransRecord.NFTTransferRecord
                || record instanceof TransRecord.NFTWithdrawRecord
                || record instanceof TransRecord.NFTMintRecord
                || record instanceof TransRecord.NFTApproveRecord
                || record instanceof TransRecord.NFTExchangeRecord) {
            String time = formatTime(record.getCreated_at());
            String operationDesc;
            // The six NFT subtypes differ only in their label. The NFT item carries no amount
            // string.
            if (record instanceof TransRecord.NFTDepositRecord) {
                operationDesc = context.getString(R.string.deposit_nft);
            } else if (record instanceof TransRecord.NFTTransferRecord) {
                operationDesc = context.getString(R.string.transfer_nft);
            } else if (record instanceof TransRecord.NFTWithdrawRecord) {
                operationDesc = context.getString(R.string.withdraw_nft);
            } else if (record instanceof TransRecord.NFTMintRecord) {
                operationDesc = context.getString(R.string.mint_nft);
            } else if (record instanceof TransRecord.NFTApproveRecord) {
                operationDesc = context.getString(R.string.approve_nft);
            }else if (record instanceof TransRecord.NFTExchangeRecord) {
                operationDesc = context.getString(R.string.exchange_nft);
            } else {
                operationDesc = "NFT";
            }
            item = new NftRecordViewItem(record, operationDesc, time, status, statusIconRes);
        } else {
            // Any subtype not matched above still gets a time and a status, with "--" as its
            // label.
            String operationDesc = "--";
            String time = formatTime(record.getCreated_at());
            item = new DefaultRecordViewItem(record, operationDesc, time, status, statusIconRes);
        }
        return item;
    }

    /**
     * Returns the status text paired with a drawable id, or 0 in place of an id. The checks run in
     * a fixed order and the first match returns, so the order decides every record that fits
     * several rules.
     */
    private static Pair<String, Integer> createStatus(Context context, TransRecord record, String walletAddress) {
        String status;

        // A failed record always shows "failed" with the red cross, whatever its status string.
        if (!record.getSuccess()) {
            status = context.getString(R.string.failed);
            return new Pair<>(status, R.drawable.ic_cross_mark_red);
        }

        // Each flag is an exact comparison with one literal. A status matching none of the four
        // falls through to the final text_none result.
        boolean isPending = l.a(record.getStatus(), "pending");
        boolean isSubmitted = l.a(record.getStatus(), "submitted");
        boolean isVerified = l.a(record.getStatus(), "verified");
        boolean isUnconfirmed = l.a(record.getStatus(), "unconfirmed");

        // Same sender comparison as fromSelf in create.
        boolean isSender = g.h(record.getFrom(), walletAddress, true);

        /**
         * 确认中
         */
        boolean confirming = isUnconfirmed && (record instanceof TransRecord.DepositRecord || record instanceof TransRecord.NFTDepositRecord);

        /**
         * pending, success  (充值)
         */
        boolean deposit = (record instanceof TransRecord.DepositRecord || record instanceof TransRecord.NFTDepositRecord)
                && (isPending || isVerified);

        /**
         * pending, submitted  (提现)
         */
        boolean withdrawSubmitted = (isPending || isSubmitted)
                && (record instanceof TransRecord.WithdrawRecord || record instanceof TransRecord.NFTWithdrawRecord);

        /**
         * verified  (提现)
         */
        boolean withdraw = (record instanceof TransRecord.WithdrawRecord || record instanceof TransRecord.NFTWithdrawRecord)
                && isVerified;

        /**
         * pending (发送)
         */
        boolean transferSend = (record instanceof TransRecord.TransferRecord || record instanceof TransRecord.NFTTransferRecord)
                && isSender && isPending;

        /**
         * pending (接收)
         */
        boolean transferReceive = (record instanceof TransRecord.TransferRecord || record instanceof TransRecord.NFTTransferRecord)
                && !isSender && isPending;

        // Example: an NFTDepositRecord with status "unconfirmed" stops here as confirming with
        // icon 0. The same record with "verified" instead reaches the next check and shows
        // success.
        if (confirming) {
            status = context.getString(R.string.confirming);
            return new Pair<>(status, 0);
        }

        if (deposit) {
            status = context.getString(R.string.success);
            return new Pair<>(status, R.drawable.ic_double_check_mark_green);
        }

        // A WithdrawRecord with status "pending" returns here as submitted, because this check
        // comes before the general isPending block.
        if (withdrawSubmitted) {
            status = context.getString(R.string.submitted);
            return new Pair<>(status, 0);
        }

        if (withdraw) {
            status = context.getString(R.string.remitted);
            return new Pair<>(status, R.drawable.ic_double_check_mark_green);
        }

        // Catches "submitted" on every other type, e.g. a SwapRecord, as submitted with icon 0.
        if (isSubmitted) {
            status = context.getString(R.string.submitted);
            return new Pair<>(status, 0);
        }

        // A pending transfer is shown from the wallet's side: send_success when it sent, received
        // otherwise.
        if (transferSend) {
            status = context.getString(R.string.send_success);
            return new Pair<>(status, R.drawable.ic_check_mark_green);
        }

        if (transferReceive) {
            status = context.getString(R.string.received);
            return new Pair<>(status, R.drawable.ic_check_mark_green);
        }

        // Pending fallback by type. A type not named here, e.g. a FastWithdrawRecord with
        // "pending", shows pending with icon 0.
        if (isPending) {
            if (record instanceof TransRecord.SwapRecord) {
                status = context.getString(R.string.swapped);
                return new Pair<>(status, R.drawable.ic_check_mark_green);
            } else if (record instanceof TransRecord.AddLiquidityRecord) {
                status = context.getString(R.string.added);
                return new Pair<>(status, R.drawable.ic_check_mark_green);
            } else if (record instanceof TransRecord.RemoveLiquidityRecord) {
                status = context.getString(R.string.removed);
                return new Pair<>(status, R.drawable.ic_check_mark_green);
            } else if (record instanceof TransRecord.TransferRecord) {
                status = context.getString(isSender ? R.string.sent : R.string.received);
                return new Pair<>(status, R.drawable.ic_check_mark_green);
            } else if (record instanceof TransRecord.NFTTransferRecord) {
                status = context.getString(R.string.transferring);
                return new Pair<>(status, R.drawable.ic_check_mark_green);
            } else if (record instanceof TransRecord.NFTWithdrawRecord) {
                status = context.getString(R.string.withdrawing);
                return new Pair<>(status, R.drawable.ic_check_mark_green);
            } else if(record instanceof TransRecord.NFTApproveRecord) {
                status = context.getString(R.string.approving);
                return new Pair<>(status, R.drawable.ic_check_mark_green);
            } else {
                status = context.getString(R.string.pending);
                return new Pair<>(status, 0);
            }
        }

        // "verified" on types not handled earlier, e.g. a SwapRecord or TransferRecord, shows
        // success with the double check mark.
        if (isVerified) {
            status = context.getString(R.string.success);
            return new Pair<>(status, R.drawable.ic_double_check_mark_green);
        }

        // Reached by any remaining status, e.g. "unconfirmed" on a WithdrawRecord, which matches
        // none of the checks above.
        status = context.getString(R.string.text_none);
        return new Pair<>(status, 0);
    }

    /**
     * add or remove liquidity item */
    public final AddRemoveLiquidityItem createLiquidityItem(TransRecord record, String status, int statusIconRes) {
        // The subtype is tested twice, once for the label and once for the value. Any other record
        // type gets text_none in both places.
        String operationDesc;
        if (record instanceof TransRecord.AddLiquidityRecord) {
            TransRecord.AddLiquidityRecord liquidityRecord = (TransRecord.AddLiquidityRecord) record;
            // Example: with symbols A and B the label is the add_liquidity text, a space, then
            // "A/B".
            operationDesc = context.getString(R.string.add_liquidity) + ' '
                    + liquidityRecord.getToken().getSymbol_a()
                    + '/'
                    + liquidityRecord.getToken().getSymbol_b();
        } else if (record instanceof TransRecord.RemoveLiquidityRecord) {
            TransRecord.RemoveLiquidityRecord liquidityRecord = (TransRecord.RemoveLiquidityRecord) record;
            operationDesc = context.getString(R.string.remove_liquidity) + ' '
                    + liquidityRecord.getToken().getSymbol_a()
                    + '/'
                    + liquidityRecord.getToken().getSymbol_b();
        } else {
            operationDesc = context.getString(R.string.text_none);
        }

        String time = formatTime(record.getCreated_at());

        String valueDesc;
        if (record instanceof TransRecord.AddLiquidityRecord) {
            TransRecord.AddLiquidityRecord liquidityRecord = (TransRecord.AddLiquidityRecord) record;
            // The value is rounded to 2 places half-up and prefixed with "$".
            valueDesc = "$" + AmountFormatter.formatDecimal(liquidityRecord.getValue(), 2, RoundingMode.HALF_UP);
        } else if (record instanceof TransRecord.RemoveLiquidityRecord) {
            TransRecord.RemoveLiquidityRecord liquidityRecord = (TransRecord.RemoveLiquidityRecord) record;
            valueDesc = "$" + AmountFormatter.formatDecimal(liquidityRecord.getValue(), 2, RoundingMode.HALF_UP);
        } else {
            valueDesc = context.getString(R.string.text_none);
        }

        return new AddRemoveLiquidityItem(record, operationDesc, time, status, statusIconRes, valueDesc);
    }

    public final String formatTime(long time) {
        // The input is taken as seconds. Example: 1700000000 gives 1700000000000 ms, which is
        // above the threshold and is kept. 200000000 gives 200000000000 ms, which is below it and
        // so is multiplied by 1000 again.
        long millis = time * 1000L;
        // values still below 1980-01-01 in milliseconds are scaled up once more
        long timestamp = millis < 315532800000L ? millis * 1000L : millis;
        // A new formatter is made on each call, using the default locale and time zone. The
        // pattern has no year, so records from different years on the same day and time print the
        // same.
        return new SimpleDateFormat("MM/dd HH:mm:ss").format(new Date(timestamp));
    }
}
