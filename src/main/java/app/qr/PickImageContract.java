/*
 * Activity result contract that asks the system for any image through ACTION_GET_CONTENT and
 * returns the chosen item's Uri.
 */
package app.qr;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import android.net.Uri;

import androidx.activity.result.contract.ActivityResultContract;

public final class PickImageContract extends ActivityResultContract<Void, Uri> {
    @Override
    public Intent createIntent(Context context, Void input) {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        return intent;
    }

    @Override
    public Uri parseResult(int resultCode, Intent intent) {
        // A cancelled pick or a missing result intent gives null, and getData itself may still be
        // null on success, so callers must handle a null Uri.
        return resultCode == Activity.RESULT_OK && intent != null ? intent.getData() : null;
    }
}
