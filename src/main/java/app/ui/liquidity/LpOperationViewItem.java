/*
 * Holds the data for one LP position row: id, the two tokens, value text, optional detail rows and
 * the position itself. equals, hashCode and toString cover the same six fields, so any new field
 * must be added to all three.
 */
package app.ui.liquidity;

import java.util.List;

import app.gas.popup.DetailRow;
import app.repository.LiquidityPosition;
import app.util.CommonUtils;
import d.b0.c.l;
import org.meltanor.walletv3.app.data.Token;

public final class LpOperationViewItem {
    public final long itemId;
    public final Token tokenA;
    public final Token tokenB;
    public final String valueDesc;
    /**
     * May be null; the view holder then sets no row click listener, and hashCode counts it as 0.
     */
    public final List<DetailRow> infoItems;
    public final LiquidityPosition lpBalance;

    public LpOperationViewItem(long id, Token tokenA, Token tokenB, String valueDesc, List<DetailRow> infoItems, LiquidityPosition lpBalance) {
        this.itemId = id;
        this.tokenA = tokenA;
        this.tokenB = tokenB;
        this.valueDesc = valueDesc;
        this.infoItems = infoItems;
        this.lpBalance = lpBalance;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LpOperationViewItem)) {
            return false;
        }
        LpOperationViewItem lpOperationViewItem = (LpOperationViewItem) obj;
        // The id is compared as a primitive. The other five fields then go through l.a in
        // declaration order, stopping at the first mismatch.
        if (this.itemId != lpOperationViewItem.itemId) {
            return false;
        }
        if (!l.a(this.tokenA, lpOperationViewItem.tokenA)) {
            return false;
        }
        if (!l.a(this.tokenB, lpOperationViewItem.tokenB)) {
            return false;
        }
        if (!l.a(this.valueDesc, lpOperationViewItem.valueDesc)) {
            return false;
        }
        if (!l.a(this.infoItems, lpOperationViewItem.infoItems)) {
            return false;
        }
        return l.a(this.lpBalance, lpOperationViewItem.lpBalance);
    }

    @Override
    public int hashCode() {
        // The running value starts as 31 times the id's hash, so id 5 gives 155. The CommonUtils
        // helpers then take it with factor 31 for the tokens and the value text. infoItems adds
        // its hash, or 0, before a multiply by 31, and lpBalance's hash is added last.
        int hashCodeLong = 31 * Long.hashCode(this.itemId);
        int tokenHashScaled = CommonUtils.tokenHashScaled(this.tokenA, hashCodeLong, 31);
        int tokenHashScaled2 = CommonUtils.tokenHashScaled(this.tokenB, tokenHashScaled, 31);
        int valueHashScaled = CommonUtils.hashScaled(this.valueDesc, tokenHashScaled2, 31);
        int infoHashScaled = (valueHashScaled + (this.infoItems == null ? 0 : this.infoItems.hashCode())) * 31;
        return this.lpBalance.hashCode() + infoHashScaled;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("LPOperationViewItem(id=");
        long id = this.itemId;
        sb.append(id);
        sb.append(", tokenA=");
        sb.append(this.tokenA);
        sb.append(", tokenB=");
        sb.append(this.tokenB);
        sb.append(", valueDesc=");
        sb.append(this.valueDesc);
        sb.append(", infoItems=");
        sb.append(this.infoItems);
        sb.append(", lpBalance=");
        sb.append(this.lpBalance);
        sb.append(')');
        return sb.toString();
    }
}
