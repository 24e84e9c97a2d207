/*
 * Renders NFT list load results in TransferNftL2Fragment. Every Result2 first ends the
 * pull-to-refresh animation. Loading then shows a GIF placeholder, Failure shows an empty-state or
 * network-error panel, and Success fills the adapter or shows the empty state. On a non-empty
 * success, when the arguments carry selected_nft_id and owner.initialized is still false, it looks
 * for the first item flagged selected and may scroll to it; once it scrolls, it sets initialized
 * so later updates keep the user's position.
 */
package app.transfer.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import java.util.List;

import app.errors.MissingAccountError;
import app.channel.utils.result.Result2;
import com.bumptech.glide.Glide;
import kotlin.collections.EmptyList;
import kotlin.text.StringsKt;
import org.meltanor.walletv3.R;

public final class NftLoadStateObserver implements Observer {
    public final TransferNftL2Fragment owner;

    public NftLoadStateObserver(TransferNftL2Fragment owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object t) {
        TransferNftL2Fragment owner = this.owner;

        Result2 loadState = (Result2) t;

        // Called before any branch, so the indicator stops even for a Result2 subtype that is
        // otherwise ignored.
        owner.vRefresh.finishRefresh();

        if (loadState instanceof Result2.Loading) {
            owner.rvNfts.setVisibility(View.INVISIBLE);

            owner.areaLoadState.setVisibility(View.VISIBLE);

            // Glide is bound to the fragment, so the GIF load follows its lifecycle.
            Glide.with(owner).asGif().load(R.drawable.loading).into(owner.ivLoadState);
            owner.tvLoadState.setText(owner.getString(R.string.loading_dots));
            return;
        }

        if (loadState instanceof Result2.Failure) {
            Throwable th = ((Result2.Failure) loadState).error;
            int desc;
            // A missing account counts as no content rather than an error: the list is cleared and
            // no toast appears.
            if (th instanceof MissingAccountError) {
                owner.getNftListAdapter().submitList(EmptyList.INSTANCE);
                owner.areaLoadState.setVisibility(View.VISIBLE);
                owner.rvNfts.setVisibility(View.INVISIBLE);
                owner.ivLoadState.setImageResource(R.drawable.ic_no_content);
                desc = R.string.no_records;
            } else {
                String message = th.getMessage();
                // A null or blank message falls back to the network_error string for the toast;
                // the panel text is always network_error.
                boolean messageValid = message != null && !StringsKt.isBlank(message);
                desc = R.string.network_error;
                String toastMessage = messageValid ? th.getMessage()
                        : owner.getString(R.string.network_error);

                Toast.makeText(owner.requireContext(), toastMessage, Toast.LENGTH_SHORT)
                        .show();
                owner.areaLoadState.setVisibility(View.VISIBLE);
                owner.rvNfts.setVisibility(View.INVISIBLE);
                owner.ivLoadState.setImageResource(R.drawable.ic_network_error);
            }
            owner.tvLoadState.setText(owner.getString(desc));
            return;
        }

        // Any other Result2 subtype is ignored once refreshing has finished.
        if (!(loadState instanceof Result2.Success)) {
            return;
        }
        // Unchecked cast that assumes Success carries a List of NftItem.
        List<NftItem> nfts = (List<NftItem>) ((Result2.Success) loadState).data;
        if (!nfts.isEmpty()) {
            owner.areaLoadState.setVisibility(View.INVISIBLE);
            owner.rvNfts.setVisibility(View.VISIBLE);
            owner.getNftListAdapter().submitList(nfts);

            // nftId is only tested for null below, so it acts as a flag that a selection was
            // passed in.
            Long nftId = null;
            Bundle arguments = owner.getArguments();
            if (arguments != null) {
                String selected = arguments.getString("selected_nft_id");
                if (selected != null) {
                    long globalId = d.g0.g.Y(selected);
                    nftId = globalId;
                }
            }

            // initialized makes the scroll a one-time step across repeated successes.
            if (nftId == null || owner.initialized) {
                return;
            }

            int index = -1;
            // Finds the first item flagged selected; index stays -1 when none is.
            for (int i = 0, length = nfts.size(); i < length; i++) {
                if (nfts.get(i).selected) {
                    index = i;
                    break;
                }
            }

            timber.log.Timber.e(new StringBuilder().append("pos: ").append(index).append(", size: ")
                    .append(nfts.size()).toString());

            // The scroll happens only for an index past the first row; otherwise initialized stays
            // false and the search runs again on the next success.
            if (index > 0 && index < nfts.size()) {
                owner.rvNfts.scrollToPosition(index);
                owner.initialized = true;
            }
        } else {
            // Submitting an empty list clears stale items left from an earlier success.
            owner.getNftListAdapter().submitList(EmptyList.INSTANCE);

            owner.areaLoadState.setVisibility(View.VISIBLE);
            owner.rvNfts.setVisibility(View.INVISIBLE);
            owner.ivLoadState.setImageResource(R.drawable.ic_no_content);
            owner.tvLoadState.setText(owner.getString(R.string.no_records));
        }
    }
}
