/*
 * Click handler that empties only the type input of the add-properties dialog; the name input and
 * the attribute list are left as they are.
 */
package app.nft.attribute;

import android.view.View;

public final class ClearTypeClickListener implements android.view.View.OnClickListener {
    public final AddPropertiesDialog fragment;

    public ClearTypeClickListener(AddPropertiesDialog addPropertiesDialog) {
        this.fragment = addPropertiesDialog;
    }

    @Override
    public final void onClick(View view) {
        AddPropertiesDialog addPropertiesDialog = this.fragment;
        addPropertiesDialog.etType.setText("");
    }
}
