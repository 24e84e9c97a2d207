package app.qr;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import q.a.e.f.ActivityResultContract;

/**
 * Builds the image pick intent and returns the chosen content uri.
 */
public final class PickImageContract extends ActivityResultContract {
    @Override
    public Intent createIntent(Context context, Object input) {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        return intent;
    }

    @Override
    public Object parseResult(int resultCode, Intent intent) {
        // A cancelled pick or missing intent gives null, which the callback ignores.
        return resultCode == Activity.RESULT_OK && intent != null ? intent.getData() : null;
    }
}
