/*
 * Immutable row model pairing an AddRemoveLiquidityItem with two token icon strings, an operation
 * label and a status color resource; equals and hashCode both cover all five fields, so they
 * agree.
 */
package app.transaction.detail;

import app.transaction.view.AddRemoveLiquidityItem;
import kotlin.jvm.internal.Intrinsics;

public final class RecordWithIcon {

    // 添加/删除 界面的交易数据
    public final AddRemoveLiquidityItem viewItem;

    // token icon
    public final String iconA;
    public final String iconB;

    // 操作类型
    public final String operation;

    // 状态颜色资源
    public final int statusColorRes;

    /**
     * statusColor is stored as statusColorRes; the three strings and viewItem must be non-null,
     * since hashCode calls hashCode on each.
     */
    public RecordWithIcon(AddRemoveLiquidityItem viewItem, String iconA, String iconB, String operation, int statusColor) {
        this.viewItem = viewItem;
        this.iconA = iconA;
        this.iconB = iconB;
        this.operation = operation;
        this.statusColorRes = statusColor;
    }

    @Override
    public String toString() {
        // The label reads AddRemoveRecordWithIcon, not the class name.
        return "AddRemoveRecordWithIcon(viewItem=" + this.viewItem + ", iconA=" + this.iconA + ", iconB=" + this.iconB + ", operation=" + this.operation + ", statusColorRes=" + this.statusColorRes + ')';
    }

    @Override
    public int hashCode() {
        int result = this.viewItem.hashCode();
        result = result * 31 + this.iconA.hashCode();
        result = result * 31 + this.iconB.hashCode();
        result = result * 31 + this.operation.hashCode();
        // The color is added unchanged, so two rows differing only in color, say 1 and 2, get
        // hashes exactly 1 apart.
        result = result * 31 + this.statusColorRes;
        return result;
    }

    @Override
    public boolean equals(Object other) {

        if (this == other) {
            return true;
        } else if (!(other instanceof RecordWithIcon)) {
            return false;
        } else {

            RecordWithIcon record = (RecordWithIcon)other;

            // viewItem equality defers to AddRemoveLiquidityItem.equals, and Intrinsics.areEqual
            // treats two nulls as equal.
            if (!Intrinsics.areEqual(this.viewItem, record.viewItem)) {
                return false;
            } else if (!Intrinsics.areEqual(this.iconA, record.iconA)) {
                return false;
            } else if (!Intrinsics.areEqual(this.iconB, record.iconB)) {
                return false;
            } else  if (!Intrinsics.areEqual(this.operation, record.operation)) {
                return false;
            } else {
                return this.statusColorRes == record.statusColorRes;
            }
        }
    }
}
