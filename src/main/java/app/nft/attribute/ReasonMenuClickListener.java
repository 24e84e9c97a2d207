/*
 * Click handler that shows a popup menu anchored to the report dialog's tvReason, listing four
 * report reasons. It hands clicks on the menu items to ReasonMenuItemClickListener.
 */
package app.nft.attribute;

import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import java.util.LinkedHashMap;
import java.util.Map;

import app.nft.attribute.ReportNftDialog.Companion.ReportReason;

public final class ReasonMenuClickListener implements View.OnClickListener {
	public final ReportNftDialog dialog;

	@Override
	public final void onClick(View view) {
		ReportNftDialog dialog = this.dialog;
		d.b0.c.l.e(dialog, "this$0");
		// NONE is left out, so it cannot be picked from the menu; the items appear in the order
		// given here.
		Iterable reasons = d.x.i.F(new ReportReason[]{
				ReportReason.SENSITIVE,
				ReportReason.SPAM,
				ReportReason.STOLEN,
				ReportReason.OTHER
		});
		androidx.fragment.app.FragmentActivity activity = dialog.requireActivity();
		TextView tvReason = dialog.tvReason;
		if (tvReason == null) {
			d.b0.c.l.l("tvReason");
			throw null;
		}
		PopupMenu menu = new PopupMenu(activity, tvReason);
		// Maps each added MenuItem back to its reason; the map, the dialog and the menu all go to
		// ReasonMenuItemClickListener.
		Map<MenuItem, ReportReason> map = new LinkedHashMap<>();
		for (ReportReason reason : (Iterable<ReportReason>) reasons) {
			MenuItem item = menu.getMenu().add(dialog.getString(reason.labelRes));
			d.b0.c.l.d(item, "item");
			map.put(item, reason);
		}

		menu.setOnMenuItemClickListener(new ReasonMenuItemClickListener(dialog, map, menu));
		menu.show();
	}

	public ReasonMenuClickListener(ReportNftDialog dialog) {
		this.dialog = dialog;
	}
}
