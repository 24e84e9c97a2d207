/*
 * Value holder for a remove-liquidity confirmation, with final fields for the position meta, the
 * chosen percentage, the decimal amounts of token A and token B, and the removed amount. Equality
 * and hashing cover all five fields, so two instances built from equal values compare equal.
 */
package app.ui.liquidity;

import java.math.BigDecimal;

import app.util.CommonUtils;

public final class RemoveLiquidityConfirmData {
    public final BigDecimal amountADecimal;
    public final BigDecimal amountBDecimal;
    public final RemoveLiquidityMeta meta;
    public final BigDecimal percentage;
    public final BigDecimal removeAmountDecimal;

    /**
     * The argument order is meta, percentage, amount A, amount B, removed amount, which differs
     * from the order in which the fields are declared.
     */
    public RemoveLiquidityConfirmData(RemoveLiquidityMeta removeLiquidityMeta, BigDecimal bigDecimal, BigDecimal bigDecimal2,
            BigDecimal bigDecimal3, BigDecimal bigDecimal4) {
        this.meta = removeLiquidityMeta;
        this.percentage = bigDecimal;
        this.amountADecimal = bigDecimal2;
        this.amountBDecimal = bigDecimal3;
        this.removeAmountDecimal = bigDecimal4;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RemoveLiquidityConfirmData)) {
            return false;
        }
        RemoveLiquidityConfirmData removeLiquidityConfirmData = (RemoveLiquidityConfirmData) obj;
        if (!d.b0.c.l.a(this.meta, removeLiquidityConfirmData.meta)) {
            return false;
        }
        if (!d.b0.c.l.a(this.percentage, removeLiquidityConfirmData.percentage)) {
            return false;
        }
        if (!d.b0.c.l.a(this.amountADecimal, removeLiquidityConfirmData.amountADecimal)) {
            return false;
        }
        if (!d.b0.c.l.a(this.amountBDecimal, removeLiquidityConfirmData.amountBDecimal)) {
            return false;
        }
        if (d.b0.c.l.a(this.removeAmountDecimal, removeLiquidityConfirmData.removeAmountDecimal)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Combines the field hashes in the order meta, percentage, amountA, amountB, removeAmount
        // using the multiplier 31; if every hash were 1 the result would be 954305. Each field is
        // dereferenced, so a null field throws NullPointerException here.
        return this.removeAmountDecimal.hashCode()
                + ((this.amountBDecimal.hashCode()
                        + ((this.amountADecimal.hashCode() + ((this.percentage.hashCode() + (this.meta.hashCode() * 31)) * 31)) * 31)) * 31);
    }

    @Override
    public String toString() {
        return CommonUtils.newBuilderString("RemoveLiquidityConformData(meta=")
                .append(this.meta)
                .append(", percentage=")
                .append(this.percentage)
                .append(", amountADecimal=")
                .append(this.amountADecimal)
                .append(", amountBDecimal=")
                .append(this.amountBDecimal)
                .append(", removeAmountDecimal=")
                .append(this.removeAmountDecimal)
                .append(')')
                .toString();
    }
}
