/*
 * Drives the records fragment's list and its load-state panel from a Result2. Loading and Failure
 * clear the adapter and show the panel with a loading image or a network-error icon; Success hands
 * the data to the adapter and shows either the list or a no-records panel. Any other Result2 type
 * changes nothing.
 */
package app.nft.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.channel.utils.result.Result2;

import java.util.List;

import org.meltanor.walletv3.R;

public final class LoadStateObserver2 implements androidx.lifecycle.Observer {
    public final NFTTabRecordsFragment owner;

    public LoadStateObserver2(NFTTabRecordsFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object obj) {
        NFTTabRecordsFragment owner = this.owner;
        Result2 state = (Result2) obj;
        int textRes;
        if (state instanceof Result2.Loading) {
            // Old items are dropped so the adapter holds no rows from a previous load while the
            // new one runs.
            owner.getAdapter().setItems(java.util.Collections.emptyList());
            View view = owner.vLoadState;
            view.setVisibility(0);
            ViewGroup viewGroup = owner.rvList;
            // 4 is View.INVISIBLE: the list keeps its layout space while the panel is shown.
            viewGroup.setVisibility(4);
            // Only this branch loads its image through Glide; the failure and empty branches set
            // their icons directly with setImageResource.
            com.bumptech.glide.RequestBuilder<android.graphics.drawable.Drawable> request = com.bumptech.glide.Glide.with(owner).load(R.drawable.loading);
            ImageView imageView = owner.ivLoadState;
            request.into(imageView);
            TextView textView = owner.tvLoadState;
            textRes = R.string.loading_dots;
            textView.setText(owner.getString(textRes));
        } else if (state instanceof Result2.Failure) {
            owner.getAdapter().setItems(java.util.Collections.emptyList());
            View view2 = owner.vLoadState;
            view2.setVisibility(0);
            ViewGroup viewGroup2 = owner.rvList;
            viewGroup2.setVisibility(4);
            ImageView imageView2 = owner.ivLoadState;
            imageView2.setImageResource(R.drawable.ic_network_error);
            TextView textView2 = owner.tvLoadState;
            textRes = R.string.network_error;
            textView2.setText(owner.getString(textRes));
        } else if (state instanceof Result2.Success) {
            Result2.Success success = (Result2.Success) state;
            owner.getAdapter().setItems((List) success.data);
            // The adapter receives the list even when it is empty, so it is cleared before the
            // no-records panel appears.
            if (!((List) success.data).isEmpty()) {
                View view3 = owner.vLoadState;
                view3.setVisibility(4);
                ViewGroup viewGroup3 = owner.rvList;
                viewGroup3.setVisibility(0);
            } else {
                View view4 = owner.vLoadState;
                view4.setVisibility(0);
                ViewGroup viewGroup4 = owner.rvList;
                viewGroup4.setVisibility(4);
                ImageView imageView3 = owner.ivLoadState;
                imageView3.setImageResource(R.drawable.ic_no_content);
                TextView textView3 = owner.tvLoadState;
                textRes = R.string.no_records;
                textView3.setText(owner.getString(textRes));
            }
        }
    }
}
