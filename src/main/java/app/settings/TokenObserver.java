/*
 * Keeps the add-token screen's list and its shared state area (icon, text and click handler) in
 * step with each Result2 emitted for the token list. Every state branch sets the fields in the
 * same order: list visibility, state area visibility, icon, text, click listener, then adapter
 * items. Only Failure puts a handler on the state area, a RetryClickListener. Loading and an empty
 * Success remove any handler. Visibility 0 is View.VISIBLE and 4 is View.INVISIBLE, so a hidden
 * view keeps its layout space.
 */
package app.settings;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import androidx.lifecycle.Observer;

import app.channel.utils.result.Result2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.gif.GifDrawable;

import kotlin.collections.CollectionsKt;

import org.meltanor.walletv3.R;

/**
 * Drives the token screen from each Result2. Only a non-empty Success shows the list.
 * Loading, Failure and an empty Success hide the list and show the state area with its own icon
 * and text. Any other subtype changes nothing. A needed view that was never assigned ends in an
 * exception, not a partial update.
 */
public final class TokenObserver implements Observer<Result2<List<TokenAddedEvent>>> {
    public final AddTokenFragment fragment;

    public TokenObserver(AddTokenFragment addTokenFragment) {
        this.fragment = addTokenFragment;
    }

    @Override
    public final void onChanged(Result2<List<TokenAddedEvent>> obj) {
        AddTokenFragment addTokenFragment = this.fragment;
        Result2<List<TokenAddedEvent>> result22 = obj;
        d.b0.c.l.e(addTokenFragment, "this$0");
        if (result22 instanceof Result2.Loading) {
            View viewGroup = addTokenFragment.tokensList;
            if (viewGroup != null) {
                viewGroup.setVisibility(4);
                View view = addTokenFragment.loadStateArea;
                if (view != null) {
                    view.setVisibility(0);
                    // Loading shows the animated R.drawable.loading GIF through
                    // Glide.with(addTokenFragment), which ties the request to the fragment's
                    // lifecycle. The text shows R.string.loading_dots.
                    RequestBuilder<GifDrawable> requestBuilder = Glide.with(addTokenFragment).asGif().load(R.drawable.loading);
                    ImageView imageView = addTokenFragment.loadStateIcon;
                    if (imageView != null) {
                        requestBuilder.into(imageView);
                        TextView textView = addTokenFragment.loadStateText;
                        if (textView != null) {
                            textView.setText(addTokenFragment.getString(R.string.loading_dots));
                            View view2 = addTokenFragment.loadStateArea;
                            if (view2 != null) {
                                // Clearing the listener makes taps during loading do nothing, and
                                // it also removes any RetryClickListener that an earlier Failure
                                // set.
                                view2.setOnClickListener(null);
                                // Gives the adapter CollectionsKt.emptyList() instead of the old list, so rows from
                                // an earlier result do not show behind the state area.
                                addTokenFragment.getTokenAdapter().setItems(CollectionsKt.emptyList());
                                return;
                            }
                            d.b0.c.l.l("areaLoadState");
                            throw null;
                        }
                        d.b0.c.l.l("tvState");
                        throw null;
                    }
                    d.b0.c.l.l("ivState");
                    throw null;
                }
                d.b0.c.l.l("areaLoadState");
                throw null;
            }
            // rvTokens is checked first, so if it is missing the branch throws before anything
            // changes. A later view that is missing throws only after the views before it in the
            // chain have already been changed.
            d.b0.c.l.l("rvTokens");
            throw null;
        } else if (result22 instanceof Result2.Failure) {
            View viewGroup2 = addTokenFragment.tokensList;
            if (viewGroup2 != null) {
                viewGroup2.setVisibility(4);
                View view3 = addTokenFragment.loadStateArea;
                if (view3 != null) {
                    view3.setVisibility(0);
                    ImageView imageView2 = addTokenFragment.loadStateIcon;
                    if (imageView2 != null) {
                        imageView2.setImageResource(R.drawable.ic_network_error);
                        TextView textView2 = addTokenFragment.loadStateText;
                        if (textView2 != null) {
                            textView2.setText(addTokenFragment.getString(R.string.network_error));
                            // Only this branch makes the state area tappable. Its
                            // RetryClickListener sets Loading and reloads; when this observer
                            // receives that Loading, its branch clears the listener again.
                            View view4 = addTokenFragment.loadStateArea;
                            if (view4 != null) {
                                // Passes CollectionsKt.emptyList() to the adapter so no rows from an earlier result
                                // remain.
                                view4.setOnClickListener(new RetryClickListener(addTokenFragment));
                                addTokenFragment.getTokenAdapter().setItems(CollectionsKt.emptyList());
                                return;
                            }
                            d.b0.c.l.l("areaLoadState");
                            throw null;
                        }
                        d.b0.c.l.l("tvState");
                        throw null;
                    }
                    d.b0.c.l.l("ivState");
                    throw null;
                }
                d.b0.c.l.l("areaLoadState");
                throw null;
            }
            d.b0.c.l.l("rvTokens");
            throw null;
        } else if (result22 instanceof Result2.Success) {
            // The data is cast to a List without a null check, so a Success carrying null data
            // throws at isEmpty().
            List list = (List) ((Result2.Success) result22).data;
            // Example: a Success holding three events shows the list and gives all three to the
            // adapter. A Success holding an empty list falls through to the no-content state
            // below.
            if (!list.isEmpty()) {
                View viewGroup3 = addTokenFragment.tokensList;
                if (viewGroup3 != null) {
                    // The state area is hidden, but its icon, text and listener stay as the last
                    // state left them. An invisible view gets no taps, so a leftover retry
                    // listener cannot fire.
                    viewGroup3.setVisibility(0);
                    View view5 = addTokenFragment.loadStateArea;
                    if (view5 != null) {
                        view5.setVisibility(4);
                        addTokenFragment.getTokenAdapter().setItems(list);
                        return;
                    }
                    d.b0.c.l.l("areaLoadState");
                    throw null;
                }
                d.b0.c.l.l("rvTokens");
                throw null;
            }
            // An empty Success uses the Failure layout, but with R.drawable.ic_no_content and
            // R.string.no_records, and with no click handler.
            View viewGroup4 = addTokenFragment.tokensList;
            if (viewGroup4 != null) {
                viewGroup4.setVisibility(4);
                View view6 = addTokenFragment.loadStateArea;
                if (view6 != null) {
                    view6.setVisibility(0);
                    ImageView imageView3 = addTokenFragment.loadStateIcon;
                    if (imageView3 != null) {
                        imageView3.setImageResource(R.drawable.ic_no_content);
                        TextView textView3 = addTokenFragment.loadStateText;
                        if (textView3 != null) {
                            textView3.setText(addTokenFragment.getString(R.string.no_records));
                            View view7 = addTokenFragment.loadStateArea;
                            if (view7 != null) {
                                view7.setOnClickListener(null);
                                addTokenFragment.getTokenAdapter().setItems(CollectionsKt.emptyList());
                                return;
                            }
                            d.b0.c.l.l("areaLoadState");
                            throw null;
                        }
                        d.b0.c.l.l("tvState");
                        throw null;
                    }
                    d.b0.c.l.l("ivState");
                    throw null;
                }
                d.b0.c.l.l("areaLoadState");
                throw null;
            }
            d.b0.c.l.l("rvTokens");
            throw null;
        }
    }
}
