package app.nft.ui;

import android.content.Context;
import android.content.Intent;

public final class GetImageContract extends q.a.e.f.a {
    @Override
    public Intent a(Context context, Object obj) {
        Void input = (Void) obj;
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction("android.intent.action.GET_CONTENT");
        return intent;
    }

    @Override
    public Object c(int resultCode, Intent intent) {
        // -1 is Activity.RESULT_OK, so any other code, or a null intent, yields null.
        return Integer.valueOf(resultCode).intValue() != -1 || intent == null ? null : intent.getData();
    }
}
