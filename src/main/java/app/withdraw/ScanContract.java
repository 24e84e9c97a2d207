package app.withdraw;

import android.content.Context;
import android.content.Intent;

import com.king.zxing.CaptureActivity;

/**
 * Builds the intent that opens CaptureActivity and turns the returned intent into an address
 * string.
 */
public final class ScanContract extends q.a.e.f.a {
    public final NftWithdrawFragment host;

    public ScanContract(NftWithdrawFragment nftWithdrawFragment) {
        this.host = nftWithdrawFragment;
    }

    @Override
    public Intent a(Context context, Object obj) {
        d.b0.c.l.e(context, "context");
        // The context argument is not used to build the intent; the host's D0() is.
        return new Intent(this.host.D0(), CaptureActivity.class);
    }

    @Override
    public Object c(int i, Intent intent) {
        String scanned = r.g.a.g.a(intent);
        // The empty string is the fallback, so callers always get a String, never null.
        String result = "";
        String cleaned;
        if (scanned == null) {
            cleaned = null;
        } else {
            cleaned = d.g0.g.B(d.g0.g.B(scanned, " ", "", false, 4), "\t", "", false, 4);
        }
        // A null scanned value skips this block and leaves result empty.
        if (cleaned != null) {
            // Make sure the address carries the "0x" prefix, dropping anything before it
            if (!d.g0.g.J(cleaned, "0x", false, 2)) {
                if (!d.g0.g.d(cleaned, "0x", false, 2)) {
                    cleaned = d.b0.c.l.j("0x", cleaned);
                } else {
                    cleaned = cleaned.substring(d.g0.g.o(cleaned, "0x", 0, false, 6));
                }
            }
            result = cleaned;
        }
        return result;
    }
}
