/*
 * Click handler that validates one type and name pair and adds it to the add-properties dialog's
 * list while the dialog stays open. Type is checked before name, so only the first blank field
 * gets a short toast. On success both inputs are cleared for the next entry, and no save callback
 * is called.
 */
package app.nft.attribute;

import android.text.Editable;
import android.view.View;
import android.widget.Toast;

import kotlin.text.StringsKt;

import org.meltanor.walletv3.R;
import org.meltanor.walletv3.data.nft.NFTAttribute;

public final class ValidatedAddAttributeClickListener implements android.view.View.OnClickListener {
    public final AddPropertiesDialog fragment;

    public ValidatedAddAttributeClickListener(AddPropertiesDialog addPropertiesDialog) {
        this.fragment = addPropertiesDialog;
    }

    @Override
    public final void onClick(View view) {
        AddPropertiesDialog addPropertiesDialog = this.fragment;
        Editable typeText = addPropertiesDialog.etType.getText();
        // A null Editable is treated as an empty string, which then counts as blank.
        String type = typeText == null ? null : typeText.toString();
        if (type == null) {
            type = "";
        }
        Editable nameText = addPropertiesDialog.etName.getText();
        String name = nameText == null ? null : nameText.toString();
        if (name == null) {
            name = "";
        }
        if (StringsKt.isBlank(type)) {
            // Duration 0 is Toast.LENGTH_SHORT; returning here leaves both inputs untouched so the
            // user can correct them.
            Toast.makeText(addPropertiesDialog.requireActivity(), addPropertiesDialog.getString(R.string.type_cannot_be_empty), 0).show();
            return;
        } else if (StringsKt.isBlank(name)) {
            Toast.makeText(addPropertiesDialog.requireActivity(), addPropertiesDialog.getString(R.string.name_cannot_be_empty), 0).show();
            return;
        } else {
            addPropertiesDialog.attributes.add(new NFTAttribute(type, name));
            addPropertiesDialog.etType.setText("");
            addPropertiesDialog.etName.setText("");
        }
    }
}
