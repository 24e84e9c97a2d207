/*
 * Renders each Result2 state of the list into the fragment's views: the refresh layout, the
 * RecyclerView, and the load-state area with its image and label. Loading shows an animated
 * loading image. A MissingAccountError is shown as an empty list, while any other failure shows a
 * toast and a network error state. A non-empty Success fills the adapter and can scroll once to
 * the selected item; an empty Success shows the no-records state. The Loading and empty-Success
 * paths share the tvLoadState/text pair that is written at the end, while the failure and
 * non-empty paths set their views and return early.
 */
package app.withdraw;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.errors.MissingAccountError;
import app.channel.utils.result.Result2;
import com.bumptech.glide.Glide;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.Iterator;
import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.meltanor.walletv3.R;

public final class NftListStateObserver implements Observer {
    public final NftWithdrawFragment fragment;

    public NftListStateObserver(NftWithdrawFragment nftWithdrawFragment) {
        this.fragment = nftWithdrawFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        NftWithdrawFragment fragment = this.fragment;
        Result2 result = (Result2) obj;
        SmartRefreshLayout vRefresh = fragment.vRefresh;
        if (vRefresh == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vRefresh");
            throw null;
        }
        // finishRefresh runs for every state, including Loading, so the pull-to-refresh indicator
        // stops as soon as any result arrives.
        vRefresh.finishRefresh();
        // These two locals are set only by the Loading branch and the empty-Success path, and are
        // consumed together by the final setText.
        TextView tvLoadState;
        String text;
        if (result instanceof Result2.Loading) {
            RecyclerView rvNfts = fragment.rvNfts;
            if (rvNfts == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rvNfts");
                throw null;
            }
            // Loading hides the list but does not clear the adapter, so the old items are still
            // there when the list becomes visible again.
            rvNfts.setVisibility(View.INVISIBLE);
            View areaLoadState = fragment.areaLoadState;
            if (areaLoadState == null) {
                Intrinsics.throwUninitializedPropertyAccessException("areaLoadState");
                throw null;
            }
            areaLoadState.setVisibility(View.VISIBLE);
            // The loading animation is loaded through Glide bound to the fragment, so the request
            // follows the fragment's lifecycle.
            com.bumptech.glide.RequestBuilder<com.bumptech.glide.load.resource.gif.GifDrawable> requestBuilder = Glide.with(fragment).asGif().load(R.drawable.loading);
            ImageView ivLoadState = fragment.ivLoadState;
            if (ivLoadState == null) {
                Intrinsics.throwUninitializedPropertyAccessException("ivLoadState");
                throw null;
            }
            requestBuilder.into(ivLoadState);
            tvLoadState = fragment.tvLoadState;
            if (tvLoadState == null) {
                Intrinsics.throwUninitializedPropertyAccessException("tvLoadState");
                throw null;
            }
            text = fragment.getString(R.string.loading_dots);
        } else {
            boolean isFailure = result instanceof Result2.Failure;
            // The default no_records label is used by the MissingAccountError path; every other
            // failure overwrites it with network_error below.
            int messageRes = R.string.no_records;
            if (isFailure) {
                Throwable error = ((Result2.Failure) result).error;
                TextView failureLabel;
                if (error instanceof MissingAccountError) {
                    // A missing account is shown like an empty result: items are cleared, the
                    // no-content image is shown, the label reads no_records, and no toast appears.
                    fragment.getAdapter().setItems(EmptyList.INSTANCE);
                    View areaLoadState = fragment.areaLoadState;
                    if (areaLoadState == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("areaLoadState");
                        throw null;
                    }
                    areaLoadState.setVisibility(View.VISIBLE);
                    RecyclerView rvNfts = fragment.rvNfts;
                    if (rvNfts == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("rvNfts");
                        throw null;
                    }
                    rvNfts.setVisibility(View.INVISIBLE);
                    ImageView ivLoadState = fragment.ivLoadState;
                    if (ivLoadState == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("ivLoadState");
                        throw null;
                    }
                    ivLoadState.setImageResource(R.drawable.ic_no_content);
                    failureLabel = fragment.tvLoadState;
                    if (failureLabel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("tvLoadState");
                        throw null;
                    }
                } else {
                    String message = error.getMessage();
                    // A message counts only if it is non-null and not blank, so an error whose
                    // message is "  " shows the generic network_error text in the toast.
                    boolean hasMessage = message != null && !StringsKt.isBlank(message);
                    messageRes = R.string.network_error;
                    // Only the toast uses the error's own message; the label below always shows
                    // the network_error string.
                    String toastText = hasMessage ? error.getMessage() : fragment.getString(R.string.network_error);
                    Toast.makeText(fragment.requireActivity(), toastText, Toast.LENGTH_SHORT).show();
                    View areaLoadState = fragment.areaLoadState;
                    if (areaLoadState == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("areaLoadState");
                        throw null;
                    }
                    areaLoadState.setVisibility(View.VISIBLE);
                    RecyclerView rvNfts = fragment.rvNfts;
                    if (rvNfts == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("rvNfts");
                        throw null;
                    }
                    rvNfts.setVisibility(View.INVISIBLE);
                    ImageView ivLoadState = fragment.ivLoadState;
                    if (ivLoadState == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("ivLoadState");
                        throw null;
                    }
                    ivLoadState.setImageResource(R.drawable.ic_network_error);
                    failureLabel = fragment.tvLoadState;
                    if (failureLabel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("tvLoadState");
                        throw null;
                    }
                }
                // Both failure paths end here and return, so they skip the shared setText at the
                // end.
                failureLabel.setText(fragment.getString(messageRes));
                return;
            }
            // Any Result2 subtype other than Loading, Failure or Success leaves the views as they
            // are, apart from the refresh that has already finished.
            if (!(result instanceof Result2.Success)) {
                return;
            }
            // The Success value is cast without a check, and its elements are later cast to
            // FeeItem, so a list of any other type fails at the first element read.
            List items = (List) ((Result2.Success) result).value;
            if (!items.isEmpty()) {
                View areaLoadState = fragment.areaLoadState;
                if (areaLoadState == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("areaLoadState");
                    throw null;
                }
                areaLoadState.setVisibility(View.INVISIBLE);
                RecyclerView rvNfts = fragment.rvNfts;
                if (rvNfts == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("rvNfts");
                    throw null;
                }
                rvNfts.setVisibility(View.VISIBLE);
                fragment.getAdapter().setItems(items);
                // Scroll once to the item that was selected when the page was opened
                if (fragment.initialSelection != null && !fragment.scrolledToSelection) {
                    // Linear search for the first item whose selected flag is set; position ends
                    // as its index, or -1 when no item is selected. For items [a, b(selected), c]
                    // it stops at 1.
                    Iterator iterator = items.iterator();
                    int position = 0;
                    while (true) {
                        if (!iterator.hasNext()) {
                            position = -1;
                            break;
                        }
                        if (((FeeItem) iterator.next()).selected) {
                            break;
                        }
                        position++;
                    }
                    timber.log.Timber.e("pos: " + position + ", size: " + items.size());
                    // Only indexes from 1 up scroll the list. When the selection is at 0 or
                    // missing, scrolledToSelection stays false, so the search runs again on the
                    // next non-empty Success.
                    if (position > 0 && position < items.size()) {
                        RecyclerView list = fragment.rvNfts;
                        if (list == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("rvNfts");
                            throw null;
                        }
                        list.scrollToPosition(position);
                        // The flag is set only after a real scroll, so later updates do not jump
                        // the list back to the selection.
                        fragment.scrolledToSelection = true;
                    }
                }
                return;
            }
            // An empty Success clears the adapter and shows the no-content image with the
            // no_records label, through the shared setText below.
            fragment.getAdapter().setItems(EmptyList.INSTANCE);
            View areaLoadState = fragment.areaLoadState;
            if (areaLoadState == null) {
                Intrinsics.throwUninitializedPropertyAccessException("areaLoadState");
                throw null;
            }
            areaLoadState.setVisibility(View.VISIBLE);
            RecyclerView rvNfts = fragment.rvNfts;
            if (rvNfts == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rvNfts");
                throw null;
            }
            rvNfts.setVisibility(View.INVISIBLE);
            ImageView ivLoadState = fragment.ivLoadState;
            if (ivLoadState == null) {
                Intrinsics.throwUninitializedPropertyAccessException("ivLoadState");
                throw null;
            }
            ivLoadState.setImageResource(R.drawable.ic_no_content);
            tvLoadState = fragment.tvLoadState;
            if (tvLoadState == null) {
                Intrinsics.throwUninitializedPropertyAccessException("tvLoadState");
                throw null;
            }
            text = fragment.getString(R.string.no_records);
        }
        tvLoadState.setText(text);
    }
}
