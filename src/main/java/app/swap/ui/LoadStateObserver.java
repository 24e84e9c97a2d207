/*
 * Drives the exchange records panel from a Result2 that carries a list of records. While loading,
 * on failure and on an empty success, it hides the list and shows the shared state area with a
 * matching icon and text. On a non-empty success it shows the list and hides the state area. Every
 * success also hands a list to the adapter, while loading and failure leave the previous items in
 * place behind the hidden list. Any other value, null included, changes nothing; the list, state
 * area, icon and text views must all be bound first, or the method ends by throwing.
 */
package app.swap.ui;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import android.graphics.drawable.Drawable;

import androidx.lifecycle.Observer;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.channel.utils.result.Result2;

import java.util.List;

import org.meltanor.walletv3.R;

public final class LoadStateObserver implements Observer {
    public final SwapFragment fragment;

    public LoadStateObserver(SwapFragment swapFragment) {
        this.fragment = swapFragment;
    }

    @Override
    public final void onChanged(Object o) {
        SwapFragment swapFragment = this.fragment;
        Result2 result2 = (Result2) o;
        int i = SwapFragment.DEFAULT_OFFSET;
        d.b0.c.l.e(swapFragment, "this$0");
        // Loading: visibility 4 (INVISIBLE) hides the list but keeps its space, and 0 (VISIBLE)
        // reveals the state area in its place.
        if (result2 instanceof Result2.Loading) {
            ViewGroup recordsList = swapFragment.exchangeRecordsList;
            if (recordsList != null) {
                recordsList.setVisibility(4);
                View stateArea = swapFragment.loadStateArea;
                if (stateArea != null) {
                    stateArea.setVisibility(0);
                    // asGif makes Glide decode the loading drawable as an animated GIF, and
                    // Glide.with(fragment) binds the request to the fragment's lifecycle.
                    RequestBuilder<GifDrawable> request = Glide.with(swapFragment).asGif().load(R.drawable.loading);
                    ImageView imageView = swapFragment.loadStateIcon;
                    if (imageView != null) {
                        request.into(imageView);
                        TextView stateText = swapFragment.loadStateText;
                        if (stateText != null) {
                            stateText.setText(swapFragment.getString(R.string.loading_dots));
                        } else {
                            d.b0.c.l.l("tvLoadState");
                            throw null;
                        }
                    } else {
                        d.b0.c.l.l("ivLoadState");
                        throw null;
                    }
                } else {
                    d.b0.c.l.l("areaLoadState");
                    throw null;
                }
            } else {
                d.b0.c.l.l("rvExchangeRecords");
                throw null;
            }
        } else if (result2 instanceof Result2.Failure) {
            ViewGroup recordsList2 = swapFragment.exchangeRecordsList;
            if (recordsList2 != null) {
                recordsList2.setVisibility(4);
                View stateArea2 = swapFragment.loadStateArea;
                if (stateArea2 != null) {
                    stateArea2.setVisibility(0);
                    ImageView imageView2 = swapFragment.loadStateIcon;
                    if (imageView2 != null) {
                        imageView2.setImageResource(R.drawable.ic_network_error);
                        TextView stateText2 = swapFragment.loadStateText;
                        if (stateText2 != null) {
                            stateText2.setText(swapFragment.getString(R.string.network_error));
                        } else {
                            d.b0.c.l.l("tvLoadState");
                            throw null;
                        }
                    } else {
                        d.b0.c.l.l("ivLoadState");
                        throw null;
                    }
                } else {
                    d.b0.c.l.l("areaLoadState");
                    throw null;
                }
            } else {
                d.b0.c.l.l("rvExchangeRecords");
                throw null;
            }
        } else if (result2 instanceof Result2.Success) {
            // The success payload is cast to List; an empty list shows the no-content icon and the
            // no_records text instead of a blank list area.
            if (((List) ((Result2.Success) result2).value).isEmpty()) {
                ViewGroup recordsList3 = swapFragment.exchangeRecordsList;
                if (recordsList3 != null) {
                    recordsList3.setVisibility(4);
                    View stateArea3 = swapFragment.loadStateArea;
                    if (stateArea3 != null) {
                        stateArea3.setVisibility(0);
                        ImageView imageView3 = swapFragment.loadStateIcon;
                        if (imageView3 != null) {
                            imageView3.setImageResource(R.drawable.ic_no_content);
                            TextView stateText3 = swapFragment.loadStateText;
                            if (stateText3 != null) {
                                stateText3.setText(swapFragment.getString(R.string.no_records));
                            } else {
                                d.b0.c.l.l("tvLoadState");
                                throw null;
                            }
                        } else {
                            d.b0.c.l.l("ivLoadState");
                            throw null;
                        }
                    } else {
                        d.b0.c.l.l("areaLoadState");
                        throw null;
                    }
                } else {
                    d.b0.c.l.l("rvExchangeRecords");
                    throw null;
                }
            } else {
                // Non-empty: the list becomes visible and the state area is hidden. The icon and
                // text are left as they were, since the area is no longer shown.
                ViewGroup recordsList4 = swapFragment.exchangeRecordsList;
                if (recordsList4 != null) {
                    recordsList4.setVisibility(0);
                    View stateArea4 = swapFragment.loadStateArea;
                    if (stateArea4 != null) {
                        stateArea4.setVisibility(4);
                    } else {
                        d.b0.c.l.l("areaLoadState");
                        throw null;
                    }
                } else {
                    d.b0.c.l.l("rvExchangeRecords");
                    throw null;
                }
            }
            // Runs after both success branches and hands the adapter the payload read through
            // data.
            swapFragment.getAdapter().setItems((List) ((Result2.Success) result2).data);
        }
    }
}
