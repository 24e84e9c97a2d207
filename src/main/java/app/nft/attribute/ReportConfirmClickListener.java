/*
 * Confirm handler for a report, bound to one reason when it is created. NONE shows a
 * select-a-reason toast. Any other reason does nothing while the dialog's tokenId is null.
 * Otherwise it passes an NftReportSubmitContinuation for the dialog, tokenId and reason to u1,
 * with the view lifecycle scope.
 */
package app.nft.attribute;

import android.view.View;
import android.widget.Toast;

import java.math.BigInteger;

import org.meltanor.walletv3.R;

import app.nft.attribute.ReportNftDialog.Companion.ReportReason;

public final class ReportConfirmClickListener implements View.OnClickListener {
	@Override
	public final void onClick(View view) {
		ReportReason reason = this.reason;
		ReportNftDialog dialog = this.dialog;
		d.b0.c.l.e(reason, "$reason");
		d.b0.c.l.e(dialog, "this$0");
		switch (reason) {
			case NONE:
				Toast.makeText(dialog.requireActivity(), dialog.getString(R.string.select_a_reason), Toast.LENGTH_SHORT).show();
				break;
			default:
				BigInteger tokenId = dialog.tokenId;
				// With a real reason but no tokenId, confirm shows nothing and submits nothing.
				if (tokenId == null) {
					break;
				}
				androidx.lifecycle.LifecycleOwner owner = dialog.getViewLifecycleOwner();
				d.b0.c.l.d(owner, "viewLifecycleOwner");
				d.a.a.a.w0.m.n1.c.u1(
						androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(owner),
						null,
						0,
						new NftReportSubmitContinuation(dialog, tokenId, reason),
						3,
						null
				);
				break;
		}
	}

	public final ReportReason reason;
	public final ReportNftDialog dialog;

	public ReportConfirmClickListener(
			ReportReason reason,
			ReportNftDialog dialog
	) {
		this.reason = reason;
		this.dialog = dialog;
	}
}
