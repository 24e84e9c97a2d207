/*
 * Listener registered by BaseDAppActivity that calls its owner's injectOnce as soon as the
 * activity has a context.
 */
package app.web3.jsbridge;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public class ActivityAttachCallback implements OnContextAvailableListener {
    public final BaseDAppActivity owner;

    public ActivityAttachCallback(BaseDAppActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onContextAvailable(Context context) {
        this.owner.injectOnce();
    }
}
