/*
 * Click handler that empties the name field of an AddPropertiesDialog.
 */
package app.nft.attribute;

import android.view.View;
import android.widget.EditText;

import kotlin.jvm.internal.Intrinsics;

public final class ClearNameClickListener implements View.OnClickListener {
    public final AddPropertiesDialog dialog;

    public ClearNameClickListener(AddPropertiesDialog addPropertiesDialog) {
        this.dialog = addPropertiesDialog;
    }

    @Override
    public final void onClick(View view) {
        AddPropertiesDialog dialog = this.dialog;
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        EditText etName = dialog.etName;
        // etName is bound along with the dialog's view; a click that arrives before then throws
        // UninitializedPropertyAccessException instead of being ignored.
        if (etName == null) {
            Intrinsics.throwUninitializedPropertyAccessException("etName");
            throw null;
        }
        etName.setText("");
    }
}
