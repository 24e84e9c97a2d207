/*
 * Observer that switches the collect list fragment between its item grid and a load-state area
 * (icon plus text) according to each Result2 it receives. Loading hides the grid and plays an
 * animated GIF, Failure shows a network error icon, Success with items fills the adapter and shows
 * the grid, and Success with an empty list hands that list to the adapter and shows a no-records
 * placeholder. Branches that show a placeholder only pick the TextView and string resource; one
 * shared setText at the end applies the text. Any unset view reference ends in a throw, and other
 * Result2 kinds are ignored.
 */
package app.nft.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.channel.utils.result.Result2;

import java.util.List;

import org.meltanor.walletv3.R;

public final class LoadStateObserver4 implements androidx.lifecycle.Observer {

    public final NftCollectListFragment fragment;

    public LoadStateObserver4(NftCollectListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        // Set by the placeholder branches and read by the single setText at the end; the non-empty
        // Success branch returns before that point.
        TextView textView;
        int resId;
        // The cast assumes only Result2 values reach this observer; anything else fails with
        // ClassCastException.
        Result2 result2 = (Result2) obj;
        d.b0.c.l.e(fragment, "this$0");
        if (result2 instanceof Result2.Loading) {
            ViewGroup recyclerList = fragment.recyclerList;
            if (recyclerList != null) {
                // 8 is View.GONE, so the grid takes no space while the load-state area, set to 0
                // (VISIBLE), replaces it.
                recyclerList.setVisibility(8);
                View loadStateArea = fragment.loadStateArea;
                if (loadStateArea != null) {
                    loadStateArea.setVisibility(0);
                    // Glide.with(fragment) ties the GIF request to the fragment's lifecycle; the
                    // request is started only once the icon view is confirmed set.
                    com.bumptech.glide.RequestBuilder<com.bumptech.glide.load.resource.gif.GifDrawable> requestBuilder = com.bumptech.glide.Glide.with(fragment).asGif().load(R.drawable.loading);
                    ImageView imageView = fragment.loadStateIcon;
                    if (imageView != null) {
                        requestBuilder.into(imageView);
                        textView = fragment.loadStateText;
                        if (textView != null) {
                            // Only the resource id is chosen here; the text is applied by the
                            // shared setText below.
                            resId = R.string.loading_dots;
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
                d.b0.c.l.l("rvList");
                throw null;
            }
        } else if (result2 instanceof Result2.Failure) {
            ViewGroup recyclerList2 = fragment.recyclerList;
            if (recyclerList2 != null) {
                recyclerList2.setVisibility(8);
                View loadStateArea2 = fragment.loadStateArea;
                if (loadStateArea2 != null) {
                    loadStateArea2.setVisibility(0);
                    ImageView imageView2 = fragment.loadStateIcon;
                    if (imageView2 != null) {
                        // Failure shows a static error image instead of an animation.
                        imageView2.setImageResource(R.drawable.ic_network_error);
                        textView = fragment.loadStateText;
                        if (textView != null) {
                            resId = R.string.network_error;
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
                d.b0.c.l.l("rvList");
                throw null;
            }
        } else if (result2 instanceof Result2.Success) {
            // Success data is cast to a List; an empty list takes the placeholder path, a
            // non-empty one the grid path.
            List newData = (List) ((Result2.Success) result2).data;
            if (!newData.isEmpty()) {
                ViewGroup recyclerList3 = fragment.recyclerList;
                if (recyclerList3 != null) {
                    recyclerList3.setVisibility(0);
                    // Items reach the adapter before the grid is shown again.
                    fragment.getListAdapter().setItems(newData);
                    ViewGroup recyclerList4 = fragment.recyclerList;
                    if (recyclerList4 != null) {
                        recyclerList4.setVisibility(0);
                        View loadStateArea3 = fragment.loadStateArea;
                        if (loadStateArea3 != null) {
                            // 4 is INVISIBLE rather than GONE, so the load-state area keeps its
                            // layout space behind the grid.
                            loadStateArea3.setVisibility(4);
                            // Returns before the shared setText, since no load-state text is shown
                            // with a filled grid.
                            return;
                        } else {
                            d.b0.c.l.l("areaLoadState");
                            throw null;
                        }
                    } else {
                        d.b0.c.l.l("rvList");
                        throw null;
                    }
                } else {
                    d.b0.c.l.l("rvList");
                    throw null;
                }
            } else {
                ViewGroup recyclerList5 = fragment.recyclerList;
                if (recyclerList5 != null) {
                    recyclerList5.setVisibility(8);
                    // The empty list is passed to setItems as well, keeping the adapter in step
                    // with the result.
                    fragment.getListAdapter().setItems(newData);
                    View loadStateArea4 = fragment.loadStateArea;
                    if (loadStateArea4 != null) {
                        loadStateArea4.setVisibility(0);
                        ImageView imageView3 = fragment.loadStateIcon;
                        if (imageView3 != null) {
                            imageView3.setImageResource(R.drawable.ic_no_content);
                            textView = fragment.loadStateText;
                            if (textView != null) {
                                resId = R.string.no_records;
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
                    d.b0.c.l.l("rvList");
                    throw null;
                }
            }
        } else {
            // Result2 kinds other than Loading, Failure and Success leave the views untouched.
            return;
        }
        // Reached only from Loading, Failure and empty Success, each of which has set textView and
        // resId.
        textView.setText(fragment.getString(resId));
    }
}
