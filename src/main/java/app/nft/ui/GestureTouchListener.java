/*
 * Routes touches on a view of the mint fragment through a GestureDetector whose
 * MediaPickGestureListener handles long presses. The detector's return value decides whether each
 * touch is consumed.
 */
package app.nft.ui;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public final class GestureTouchListener implements View.OnTouchListener {
    public final NFTMintFragment fragment;
    public final GestureDetector gestureDetector;

    public GestureTouchListener(NFTMintFragment nFTMintFragment) {
        this.fragment = nFTMintFragment;
        // requireActivity runs in the constructor, so the listener must be created while the
        // fragment is attached.
        this.gestureDetector = new GestureDetector(nFTMintFragment.requireActivity(), new MediaPickGestureListener(nFTMintFragment));
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return this.gestureDetector.onTouchEvent(motionEvent);
    }
}
