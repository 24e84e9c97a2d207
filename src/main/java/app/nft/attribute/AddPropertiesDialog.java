/*
 * Dialog fragment for collecting NFT properties, built on the dialog_nft_add_properties layout.
 * setupViews binds the close control, the two clear controls and the add and save controls. It
 * then resets the inputs and gives each control a listener that holds this dialog. The attributes
 * list and the onSave callback live here for those listeners. The list starts empty and
 * clearInputs empties it again. setupViews has to run before clearInputs, because clearInputs
 * reads the text fields that setupViews assigns.
 */
package app.nft.attribute;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.meltanor.walletv3.R;
import org.meltanor.walletv3.data.nft.NFTAttribute;

import app.util.CommonUtils;

public final class AddPropertiesDialog extends BaseDialogFragment {
	public final Function1<List<NFTAttribute>, Unit> onSave;
	public ImageView ivClose;
	public EditText etType;
	public ImageView ivClearType;
	public EditText etName;
	public ImageView ivClearName;
	public TextView tvAdd;
	public TextView tvSave;
	public final List<NFTAttribute> attributes;

	public AddPropertiesDialog(
			Function1<? super List<NFTAttribute>, Unit> onSave
	) {
		// The constructor accepts a callback over any supertype of List<NFTAttribute> and stores
		// it under the exact type.
		this.onSave = (Function1<List<NFTAttribute>, Unit>) onSave;
		this.attributes = new ArrayList<>();
	}

	@Override
	public int getLayoutId() {
		return R.layout.dialog_nft_add_properties;
	}

	@Override
	public void setupViews(View view, Bundle savedInstanceState) {
		this.ivClose = (ImageView) CommonUtils.findViewChecked(view, "view", R.id.iv_close, "findViewById(R.id.iv_close)");

		View child = view.findViewById(R.id.et_type);
		d.b0.c.l.d(child, "findViewById(R.id.et_type)");
		this.etType = (EditText) child;

		child = view.findViewById(R.id.iv_clear_type);
		d.b0.c.l.d(child, "findViewById(R.id.iv_clear_type)");
		this.ivClearType = (ImageView) child;

		child = view.findViewById(R.id.et_name);
		d.b0.c.l.d(child, "findViewById(R.id.et_name)");
		this.etName = (EditText) child;

		child = view.findViewById(R.id.iv_clear_name);
		d.b0.c.l.d(child, "findViewById(R.id.iv_clear_name)");
		this.ivClearName = (ImageView) child;

		child = view.findViewById(R.id.tv_add);
		d.b0.c.l.d(child, "findViewById(R.id.tv_add)");
		this.tvAdd = (TextView) child;

		child = view.findViewById(R.id.tv_save);
		d.b0.c.l.d(child, "findViewById(R.id.tv_save)");
		this.tvSave = (TextView) child;
		// This call must stay after etType and etName are assigned; any earlier and clearInputs
		// would reach its null checks and throw.
		this.clearInputs();

		ImageView ivClose = this.ivClose;
		// Each view field is checked before use; if it is still null, the branch ends in throw
		// null, which raises a NullPointerException.
		if (ivClose == null) {
			d.b0.c.l.l("ivClose");
			throw null;
		}
		ivClose.setOnClickListener(new ResetAndDismissListener(this));

		ImageView ivClearType = this.ivClearType;
		if (ivClearType == null) {
			d.b0.c.l.l("ivClearType");
			throw null;
		}
		ivClearType.setOnClickListener(new ClearTypeClickListener(this));

		ImageView ivClearName = this.ivClearName;
		if (ivClearName == null) {
			d.b0.c.l.l("ivClearName");
			throw null;
		}
		ivClearName.setOnClickListener(new ClearNameClickListener(this));

		TextView tvAdd = this.tvAdd;
		if (tvAdd == null) {
			d.b0.c.l.l("tvAdd");
			throw null;
		}
		// The add control gets ValidatedAddAttributeClickListener and the save control gets
		// AddAttributeClickListener, each given this dialog.
		tvAdd.setOnClickListener(new ValidatedAddAttributeClickListener(this));

		TextView tvSave = this.tvSave;
		if (tvSave == null) {
			d.b0.c.l.l("tvSave");
			throw null;
		}
		tvSave.setOnClickListener(new AddAttributeClickListener(this));
	}

	/**
	 * Empties the attribute list first and then blanks both text fields; if called before
	 * setupViews, the list is cleared and then the etType check throws.
	 */
	public final void clearInputs() {
		this.attributes.clear();

		EditText etType = this.etType;
		if (etType == null) {
			d.b0.c.l.l("etType");
			throw null;
		}
		etType.setText("");

		EditText etName = this.etName;
		if (etName == null) {
			d.b0.c.l.l("etName");
			throw null;
		}
		etName.setText("");
	}
}
