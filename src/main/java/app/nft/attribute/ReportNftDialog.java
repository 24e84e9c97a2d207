/*
 * Dialog fragment for reporting an NFT, using the dialog_nft_report layout. setupViews binds the
 * close button, reason label, details field, confirm button and details group. It wires the close
 * and reason clicks, then calls showReason with selectedReason, which starts as NONE. showReason
 * redraws the form for a reason and rebinds confirm to a ReportConfirmClickListener holding that
 * reason, so confirm acts on the reason shown last. The submit step also needs tokenId to be set.
 */
package app.nft.attribute;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import java.math.BigInteger;

import org.meltanor.walletv3.R;

import app.nft.attribute.ReportNftDialog.Companion.ReportReason;
import app.repository.AccountRepository;
import app.callback.WalletService;
import app.util.CommonUtils;

public final class ReportNftDialog extends BaseDialogFragment {
	public static final Companion Companion = new Companion(null);

	@Override
	public void setupViews(View view, Bundle savedInstanceState) {
		this.ivClose = (ImageView) CommonUtils.findViewChecked(view, "view", R.id.iv_close, "findViewById(R.id.iv_close)");

		View child = view.findViewById(R.id.tv_reason);
		d.b0.c.l.d(child, "findViewById(R.id.tv_reason)");
		this.tvReason = (TextView) child;

		child = view.findViewById(R.id.et_details);
		d.b0.c.l.d(child, "findViewById(R.id.et_details)");
		this.etDetails = (EditText) child;

		child = view.findViewById(R.id.tv_confirm);
		d.b0.c.l.d(child, "findViewById(R.id.tv_confirm)");
		this.tvConfirm = (TextView) child;

		child = view.findViewById(R.id.g_details);
		d.b0.c.l.d(child, "findViewById(R.id.g_details)");
		this.gDetails = (Group) child;

		ImageView ivClose = this.ivClose;
		if (ivClose == null) {
			d.b0.c.l.l("ivClose");
			throw null;
		}
		ivClose.setOnClickListener(new ReportDismissClickListener(this));

		TextView tvReason = this.tvReason;
		if (tvReason == null) {
			d.b0.c.l.l("tvReason");
			throw null;
		}
		tvReason.setOnClickListener(new ReasonMenuClickListener(this));
		// Needs all four view fields assigned above, since showReason throws on any that is still
		// null.
		this.showReason(this.selectedReason);
	}

	/**
	 * Example: STOLEN shows the might_be_stolen label, clears any typed details and makes the
	 * details group visible, while SPAM hides the group.
	 */
	public final void showReason(ReportReason reason) {
		TextView tvReason = this.tvReason;
		if (tvReason == null) {
			d.b0.c.l.l("tvReason");
			throw null;
		}
		tvReason.setText(getString(reason.labelRes));

		EditText etDetails = this.etDetails;
		if (etDetails == null) {
			d.b0.c.l.l("etDetails");
			throw null;
		}
		// Details are cleared each time showReason runs, including when the same reason is shown
		// again.
		etDetails.setText("");

		Group gDetails = this.gDetails;
		if (gDetails == null) {
			d.b0.c.l.l("gDetails");
			throw null;
		}
		gDetails.setVisibility(reason.showDetails ? View.VISIBLE : View.GONE);

		TextView tvConfirm = this.tvConfirm;
		if (tvConfirm == null) {
			d.b0.c.l.l("tvConfirm");
			throw null;
		}
		tvConfirm.setOnClickListener(new ReportConfirmClickListener(reason, this));
	}

	public final WalletService service;

	public static final class Companion {
		public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
		}

		/**
		 * Each reason has a label string and a flag for showing the details group. Only STOLEN and
		 * OTHER show the group. NONE, the initial value, uses the select_a_reason label and is
		 * turned away on confirm.
		 */
		public enum ReportReason {
			SENSITIVE(R.string.explicit_and_sensitive_content, false),
			SPAM(R.string.spam, false),
			STOLEN(R.string.might_be_stolen, true),
			OTHER(R.string.other, true),
			NONE(R.string.select_a_reason, false);

			public final int labelRes;
			public final boolean showDetails;

			private ReportReason(int labelRes, boolean showDetails) {
				this.labelRes = labelRes;
				this.showDetails = showDetails;
			}
		}
	}

	public ImageView ivClose;
	public TextView tvReason;
	public EditText etDetails;
	public TextView tvConfirm;
	public Group gDetails;
	/**
	 * Not assigned in this class; while it stays null, ReportConfirmClickListener submits nothing.
	 */
	public BigInteger tokenId;
	public ReportReason selectedReason;

	public final AccountRepository accountRepo;

	public ReportNftDialog(
			AccountRepository accountRepo,
			WalletService service
	) {
		this.accountRepo = accountRepo;
		this.service = service;

		this.selectedReason = ReportReason.NONE;
	}

	@Override
	public int getLayoutId() {
		return R.layout.dialog_nft_report;
	}
}
