package app.asset.home;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.meltanor.walletv3.R;

import app.errors.MissingAccountError;
import app.repository.LayerBalance;
import wallet.core.app.ui.features.format.FormatUtils;
import app.channel.utils.AccountPagePair;
import wallet.core.app.utils.result.Result;

/**
 * Redraws the L2 ERC20 fragment from an AccountPagePair: first holds the Result, second holds the
 * hide-balance flag.
 */
public final class AssetStateObserver implements q.s.g0 {
    public final AssetL2ERC20Fragment fragment;

    public AssetStateObserver(AssetL2ERC20Fragment assetL2ERC20Fragment) {
        this.fragment = assetL2ERC20Fragment;
    }

    @Override
    public final void a(Object o) {
        AssetL2ERC20Fragment fragment = this.fragment;
        AccountPagePair accountPagePair = (AccountPagePair) o;
        d.b0.c.l.e(fragment, "this$0");
        // Every view field must be bound before the first emission; an unbound view aborts the
        // update with an exception.
        ImageView ivHide = fragment.ivHide;
        if (ivHide == null) {
            d.b0.c.l.l("ivHide");
            throw null;
        }
        // The eye icon follows the hide flag on every emission, before the Result is looked at, so
        // it updates while loading too.
        ivHide.setImageResource(((Boolean) accountPagePair.second).booleanValue() ? R.drawable.ic_eye_close : R.drawable.ic_eye_open);
        Result result = (Result) accountPagePair.first;
        // Loading shows the placeholder area with the loading drawable and text. The list is made
        // invisible rather than gone, so its layout space stays reserved.
        if (result instanceof Result.Loading) {
            View areaLoadState = fragment.areaLoadState;
            if (areaLoadState == null) {
                d.b0.c.l.l("areaLoadState");
                throw null;
            }
            areaLoadState.setVisibility(0);
            ViewGroup rvAssets = fragment.rvAssets;
            if (rvAssets == null) {
                d.b0.c.l.l("rvAssets");
                throw null;
            }
            rvAssets.setVisibility(4);
            r.b.a.h<r.b.a.m.v.g.c> request = r.b.a.b_2.c(fragment.u()).g(fragment).n().J(R.drawable.loading);
            ImageView ivLoadState = fragment.ivLoadState;
            if (ivLoadState == null) {
                d.b0.c.l.l("ivListLoad");
                throw null;
            }
            request.I(ivLoadState);
            TextView tvLoadState = fragment.tvLoadState;
            if (tvLoadState == null) {
                d.b0.c.l.l("tvListLoad");
                throw null;
            }
            tvLoadState.setText(fragment.O(R.string.loading_dots));
        } else if (result instanceof Result.Failure) {
            // Both failure kinds use the placeholder area and differ only in icon and text
            // resource. The text is set once, after the branch.
            SmartRefreshLayout refreshLayout = fragment.refreshLayout;
            if (refreshLayout == null) {
                d.b0.c.l.l("refreshView");
                throw null;
            }
            refreshLayout.q();
            Throwable exception = ((Result.Failure) result).exception;
            TextView tvLoadState;
            int recordName;
            // A missing account shows the none text as balance, empties the list and shows the
            // no-records placeholder instead of an error.
            if (exception instanceof MissingAccountError) {
                TextView tvBalance = fragment.tvBalance;
                if (tvBalance == null) {
                    d.b0.c.l.l("tvBalance");
                    throw null;
                }
                tvBalance.setText(fragment.N(R.string.text_none));
                fragment.getAdapter().setItems(d.x.k.f0);
                View areaLoadState = fragment.areaLoadState;
                if (areaLoadState == null) {
                    d.b0.c.l.l("areaLoadState");
                    throw null;
                }
                areaLoadState.setVisibility(0);
                ViewGroup rvAssets = fragment.rvAssets;
                if (rvAssets == null) {
                    d.b0.c.l.l("rvAssets");
                    throw null;
                }
                rvAssets.setVisibility(4);
                ImageView ivLoadState = fragment.ivLoadState;
                if (ivLoadState == null) {
                    d.b0.c.l.l("ivListLoad");
                    throw null;
                }
                ivLoadState.setImageResource(R.drawable.ic_no_content);
                tvLoadState = fragment.tvLoadState;
                if (tvLoadState == null) {
                    d.b0.c.l.l("tvListLoad");
                    throw null;
                }
                recordName = R.string.no_records;
            } else {
                // The toast uses the exception's own message when it has one, else the network
                // error string. The placeholder text is always the network error string.
                String message = exception.getMessage();
                boolean hasMessage = message != null && !d.g0.g.q(message);
                recordName = R.string.network_error;
                String text = hasMessage ? exception.getMessage() : fragment.N(R.string.network_error);
                Toast.makeText(fragment.D0(), text, 0).show();
                View areaLoadState = fragment.areaLoadState;
                if (areaLoadState == null) {
                    d.b0.c.l.l("areaLoadState");
                    throw null;
                }
                areaLoadState.setVisibility(0);
                ViewGroup rvAssets = fragment.rvAssets;
                if (rvAssets == null) {
                    d.b0.c.l.l("rvAssets");
                    throw null;
                }
                rvAssets.setVisibility(4);
                ImageView ivLoadState = fragment.ivLoadState;
                if (ivLoadState == null) {
                    d.b0.c.l.l("ivListLoad");
                    throw null;
                }
                ivLoadState.setImageResource(R.drawable.ic_network_error);
                tvLoadState = fragment.tvLoadState;
                if (tvLoadState == null) {
                    d.b0.c.l.l("tvListLoad");
                    throw null;
                }
            }
            tvLoadState.setText(fragment.N(recordName));
        } else if (result instanceof Result.Success) {
            SmartRefreshLayout refreshLayout = fragment.refreshLayout;
            if (refreshLayout == null) {
                d.b0.c.l.l("refreshView");
                throw null;
            }
            refreshLayout.q();
            // Success leaves placeholder and list visibility unchanged.
            LayerBalance layerBalance = (LayerBalance) ((Result.Success) result).data;
            TextView tvBalance = fragment.tvBalance;
            if (tvBalance == null) {
                d.b0.c.l.l("tvBalance");
                throw null;
            }
            // Hidden balances read four asterisks. Otherwise the value gets a dollar prefix and
            // two decimals.
            tvBalance.setText(((Boolean) accountPagePair.second).booleanValue() ? "****" : d.b0.c.l.j("$", FormatUtils.formatDecimalDefaults$default(layerBalance.value, 2, null, 2)));
        }
    }
}
