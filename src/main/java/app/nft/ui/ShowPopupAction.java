/*
 * No-argument action for NftRecommendFragment that shows the account popup. When a root view
 * exists, it passes the activity, that view, the view model's account repository, 360dp converted
 * by graphicHelper and the no-op callback to AccountPopup.show.
 */
package app.nft.ui;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.channel.utils.GraphicHelper;
import app.repository.AccountRepository;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ShowPopupAction extends Lambda<Unit> implements Function0<Unit> {
    public final NftRecommendFragment host;

    public ShowPopupAction(NftRecommendFragment host) {
        super(0);
        this.host = host;
    }

    @Override
    public Unit invoke() {
        NftRecommendFragment host = this.host;
        int defaultTab = NftRecommendFragment.DEFAULT_TAB;
        // A missing root view turns the action into a silent no-op that still returns Unit.
        View rootView = host.getRootView();
        if (rootView != null) {
            FragmentActivity requireActivity = host.requireActivity();
            Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
            AccountRepository accountRepo = host.getViewModel().getAccountRepo();
            GraphicHelper graphicHelper = host.graphicHelper;
            if (graphicHelper != null) {
                // The float from dpToPx is truncated by the int cast, so a result of 540.7 becomes
                // 540.
                app.gas.popup.AccountPopup.show(requireActivity, rootView, accountRepo, (int) graphicHelper.dpToPx(360.0f), NoOpAction6.INSTANCE);
                return Unit.INSTANCE;
            }
            // Reached only after a root view was found and graphicHelper is still unset. It throws
            // instead of showing the popup.
            Intrinsics.throwUninitializedPropertyAccessException("graphicHelper");
            throw null;
        }
        return Unit.INSTANCE;
    }
}
