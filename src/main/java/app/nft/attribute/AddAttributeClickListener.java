/*
 * Click handler that commits the pending type and name pair to the add-properties dialog's
 * attribute list when both are filled, then passes the whole list to the dialog's save callback,
 * clears the inputs and closes the dialog. It reads and writes the dialog's fields directly, so
 * the dialog owns both the list and the edit texts.
 */
package app.nft.attribute;

import android.text.Editable;
import android.view.View;

import kotlin.text.StringsKt;

import org.meltanor.walletv3.data.nft.NFTAttribute;

public final class AddAttributeClickListener implements android.view.View.OnClickListener {
    public final AddPropertiesDialog fragment;

    public AddAttributeClickListener(AddPropertiesDialog addPropertiesDialog) {
        this.fragment = addPropertiesDialog;
    }

    @Override
    public final void onClick(View view) {
        AddPropertiesDialog addPropertiesDialog = this.fragment;
        Editable typeText = addPropertiesDialog.etType.getText();
        String type = typeText == null ? null : typeText.toString();
        if (type == null) {
            type = "";
        }
        Editable nameText = addPropertiesDialog.etName.getText();
        String name = nameText == null ? null : nameText.toString();
        if (name == null) {
            name = "";
        }
        // If either field is blank, the pair is skipped without a message, and the save callback
        // still receives the existing list.
        if (!StringsKt.isBlank(type) && !StringsKt.isBlank(name)) {
            addPropertiesDialog.attributes.add(new NFTAttribute(type, name));
            addPropertiesDialog.etType.setText("");
            addPropertiesDialog.etName.setText("");
        }
        addPropertiesDialog.onSave.invoke(addPropertiesDialog.attributes);
        addPropertiesDialog.clearInputs();
        addPropertiesDialog.dismiss();
    }
}
