/*
 * Click handler that closes the add-properties dialog without saving. It clears the inputs first,
 * then dismisses, and does not itself invoke the save callback.
 */
package app.nft.attribute;

import android.view.View;

public final class ResetAndDismissListener implements android.view.View.OnClickListener {
    public final AddPropertiesDialog fragment;

    public ResetAndDismissListener(AddPropertiesDialog addPropertiesDialog) {
        this.fragment = addPropertiesDialog;
    }

    @Override
    public final void onClick(View view) {
        AddPropertiesDialog addPropertiesDialog = this.fragment;
        addPropertiesDialog.clearInputs();
        addPropertiesDialog.dismiss();
    }
}
