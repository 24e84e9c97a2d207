/*
 * Renders each emission, a pair of a Result2 and a Boolean hide flag, into the fragment's views.
 * The eye icon follows the flag on every emission. The Result2 type then picks one of three
 * outcomes: the loading view, an empty or network-error state, or the balance text. Failure and
 * Success end the pull-to-refresh.
 */
package app.asset.home;

import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import app.channel.utils.AccountPagePair;
import app.channel.utils.result.Result2;
import app.errors.MissingAccountError;
import app.repository.LayerBalance;
import app.ui.liquidity.AmountFormatter;
import java.math.RoundingMode;

import com.bumptech.glide.Glide;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import org.meltanor.walletv3.R;

public final class AssetStateObserver2 implements Observer {
    public final AssetL1Fragment fragment;

    public AssetStateObserver2(AssetL1Fragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object t) {
        AccountPagePair assetState = (AccountPagePair) t;
        // second must be a non-null Boolean, because unboxing null throws NullPointerException;
        // true shows the closed eye.
        fragment.hideButton.setImageResource(((Boolean) assetState.second).booleanValue()
                ? R.drawable.ic_eye_close : R.drawable.ic_eye_open);
        Result2 resource = (Result2) assetState.first;
        // Loading does not call finishRefresh, so a pull-to-refresh stays open until a Failure or
        // Success arrives.
        if (resource instanceof Result2.Loading) {
            fragment.loadStateArea.setVisibility(View.VISIBLE);
            fragment.assetList.setVisibility(View.INVISIBLE);
            Glide.with(fragment).asGif().load(R.drawable.loading).into(fragment.loadStateIcon);
            fragment.loadStateText.setText(fragment.getText(R.string.loading_dots));
        } else if (resource instanceof Result2.Failure) {
            fragment.refreshLayout.finishRefresh();
            Throwable error = ((Result2.Failure) resource).exception;
            int messageId;
            // A missing account is shown as an empty list with the no-records text and no toast.
            if (error instanceof MissingAccountError) {
                fragment.balanceText.setText(fragment.getString(R.string.text_none));
                fragment.getAssetAdapter().setItems(CollectionsKt.emptyList());
                fragment.loadStateArea.setVisibility(View.VISIBLE);
                fragment.assetList.setVisibility(View.INVISIBLE);
                fragment.loadStateIcon.setImageResource(R.drawable.ic_no_content);
                messageId = R.string.no_records;
            } else {
                String message = error.getMessage();
                // A message of only spaces counts as absent, so the toast falls back to the
                // network_error string.
                boolean hasMessage = message != null && !StringsKt.isBlank(message);
                messageId = R.string.network_error;
                String text = hasMessage ? error.getMessage() : fragment.getString(R.string.network_error);
                Toast.makeText(fragment.requireActivity(), text, Toast.LENGTH_SHORT).show();
                fragment.loadStateArea.setVisibility(View.VISIBLE);
                fragment.assetList.setVisibility(View.INVISIBLE);
                fragment.loadStateIcon.setImageResource(R.drawable.ic_network_error);
            }
            // messageId is no_records for a missing account and network_error otherwise, even when
            // the toast showed the exception's own message.
            fragment.loadStateText.setText(fragment.getString(messageId));
        } else if (resource instanceof Result2.Success) {
            fragment.refreshLayout.finishRefresh();
            LayerBalance balance = (LayerBalance) ((Result2.Success) resource).data;
            // With the flag set, the text is "****" whatever the balance; otherwise it is "$" plus
            // formatDecimal of the value, called with 2 and HALF_UP.
            fragment.balanceText.setText(((Boolean) assetState.second).booleanValue()
                    ? "****" : "$" + AmountFormatter.formatDecimal(balance.value, 2, RoundingMode.HALF_UP));
        }
    }
}
