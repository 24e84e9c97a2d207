package app.nft.ui;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.Observer;

import app.channel.utils.result.Result2;
import app.ui.loadlist.BaseFragment;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Maps the mint request state onto the fragment's loading, toast and result handling.
 */
public final class LoadStateObserver implements Observer {
    public final NFTMintFragment fragment;

    public LoadStateObserver(NFTMintFragment nFTMintFragment) {
        this.fragment = nFTMintFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        NFTMintFragment fragment = this.fragment;
        Result2 result = (Result2) obj;
        SmartRefreshLayout vRefresh = fragment.vRefresh;
        // Called for every state, including Loading, before branching on the result.
        vRefresh.finishRefresh();
        if (result instanceof Result2.Loading) {
            // Both arguments at showDialog's defaults: cancelable, with no message.
            fragment.showDialog(true, null);
        } else if (result instanceof Result2.Failure) {
            fragment.hideLoading();
            String message = ((Result2.Failure) result).exception.getMessage();
            // An exception with no message shows "unknown error" rather than null.
            fragment.showToast(message == null ? "unknown error" : message, 0);
        } else if (result instanceof Result2.Success) {
            fragment.hideLoading();
            LifecycleOwner owner = fragment.getViewLifecycleOwner();
            // handles the result in the view's lifecycle scope
            // Waits for MintResultBlock (the page render, AccountChangeCollector; not in the build yet):
            // d.a.a.a.w0.m.n1.c.u1(LifecycleOwnerKt.getLifecycleScope(owner), null, 0, new MintResultBlock(fragment, result, null), 3, null);
        }
    }
}
