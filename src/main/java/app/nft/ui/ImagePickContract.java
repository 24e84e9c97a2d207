/*
 * Activity-result contract that asks for any image through ACTION_GET_CONTENT and returns the
 * chosen content Uri.
 */
package app.nft.ui;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;

import kotlin.jvm.internal.Intrinsics;

public final class ImagePickContract extends ActivityResultContract {
    @Override
    public final Object parseResult(int i, Intent intent) {
        // -1 is Activity.RESULT_OK, so a cancelled pick or a missing Intent gives null, and
        // getData may itself be null.
        if (i != -1 || intent == null) {
            return null;
        }
        return intent.getData();
    }

    @Override
    public final Intent createIntent(Context context, Object input) {
        Void unused = (Void) input;
        Intrinsics.checkNotNullParameter(context, "context");
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction("android.intent.action.GET_CONTENT");
        return intent;
    }
}
