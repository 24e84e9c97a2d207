/*
 * Immutable label/value pair (type and detail) that ConfirmDialog shows as one row, with value
 * equality over both strings.
 */
package app.gas.popup;

import kotlin.jvm.internal.Intrinsics;

public final class DetailRow {
    public final String type;
    public final String detail;

    public DetailRow(String type, String detail) {
        // A null type or detail throws here, so equals and hashCode need no null handling.
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(detail, "detail");
        this.type = type;
        this.detail = detail;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DetailRow)) {
            return false;
        }
        DetailRow detailRow = (DetailRow) obj;
        if (!Intrinsics.areEqual(this.type, detailRow.type)) {
            return false;
        }
        return Intrinsics.areEqual(this.detail, detailRow.detail);
    }

    @Override
    public int hashCode() {
        // Consistent with equals: rows with equal strings hash alike. For example, type "a" (97)
        // and detail "b" (98) give 97*31+98 = 3105.
        return (this.type.hashCode() * 31) + this.detail.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder r = new StringBuilder("ConfirmViewItem(type=");
        r.append(this.type);
        r.append(", detail=");
        r.append(this.detail);
        r.append(')');
        return r.toString();
    }
}
