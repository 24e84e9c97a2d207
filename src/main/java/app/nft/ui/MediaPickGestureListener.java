/*
 * Receives gestures from the detector built in GestureTouchListener and, only on a long press,
 * launches the fragment's media picker with image, video and audio MIME filters.
 */
package app.nft.ui;

import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.activity.result.ActivityResultLauncher;

public final class MediaPickGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final NFTMintFragment fragment;

    public MediaPickGestureListener(NFTMintFragment nFTMintFragment) {
        this.fragment = nFTMintFragment;
    }

    @Override
    public void onLongPress(MotionEvent motionEvent) {
        ActivityResultLauncher launcher = this.fragment.nftResourcePickLauncher;
        // Other gestures keep the SimpleOnGestureListener defaults, so only a long press opens the
        // picker.
        launcher.launch(d.x.i.F(new String[]{"image/*", "video/*", "audio/*"}), null);
    }
}
