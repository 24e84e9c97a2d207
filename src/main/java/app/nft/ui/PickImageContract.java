package app.nft.ui;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;

import kotlin.jvm.internal.Intrinsics;

public final class PickImageContract extends ActivityResultContract {
    @Override
    public Intent createIntent(Context context, Object input) {
        Void voidInput = (Void) input;
        Intrinsics.checkNotNullParameter(context, "context");
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction("android.intent.action.GET_CONTENT");
        return intent;
    }

    @Override
    public Object parseResult(int resultCode, Intent intent) {
        // -1 is RESULT_OK; a cancelled pick or a missing result intent yields null.
        if (resultCode == -1) {
            if (intent != null) {
                return intent.getData();
            }
            return null;
        }
        return null;
    }
}
