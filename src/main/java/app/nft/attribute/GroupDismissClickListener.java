/*
 * Click listener that dismisses the CancelListNftDialog passed to its constructor when clicked,
 * ignoring which view fired the click.
 */
package app.nft.attribute;

import android.view.View;

public final class GroupDismissClickListener implements View.OnClickListener {
	public final CancelListNftDialog dialog;

	@Override
	public final void onClick(View view) {
		androidx.fragment.app.DialogFragment dialog = this.dialog;
		d.b0.c.l.e(dialog, "this$0");
		dialog.dismiss();
	}

	public GroupDismissClickListener(CancelListNftDialog dialog) {
		this.dialog = dialog;
	}
}
