package unnamed;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.home.ShowMaskAction;
import app.gas.popup.BaseSelectPopup;
// Waits for DepositSelectDialog (deposit area), not in the build yet:
// import app.gas.popup.DepositSelectDialog;
import app.gas.popup.AccountPopup;
import app.repository.AccountRepository;
import app.channel.utils.GraphicHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.meltanor.walletv3.pages.home.MeltaNorHomeActivity;

/**
 * Kinds 0 to 2 show vMask and then a popup over the activity's content view, and kind 3 hides the
 * mask. owner must be a MeltaNorHomeActivity.
 */
public final class HomeNavigationAction extends Lambda<Unit> implements Function0<Unit> {
    public final int kind;
    public final Object owner;

    public HomeNavigationAction(int kind, Object owner) {
        super(0);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Unit invoke() {
        int i = this.kind;
        if (i == 0) {
            View view = ((MeltaNorHomeActivity) this.owner).vMask;
            // vMask is checked before anything is shown, so a null mask never leaves a popup open.
            if (view == null) {
                Intrinsics.throwUninitializedPropertyAccessException("vMask");
                throw null;
            }
            view.setVisibility(0);
            BaseSelectPopup selectPopup = ((MeltaNorHomeActivity) this.owner).getBottomSheetHelper();
            AppCompatActivity activity = (MeltaNorHomeActivity) this.owner;
            // 16908290 is android.R.id.content, the root of the activity's content, and the popup
            // is anchored there.
            View findViewById = activity.findViewById(16908290);
            Intrinsics.checkNotNullExpressionValue(findViewById, "this.findViewById(android.R.id.content)");
            selectPopup.show(activity, findViewById);
            return Unit.INSTANCE;
        } else if (i == 1) {
            View view2 = ((MeltaNorHomeActivity) this.owner).vMask;
            if (view2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("vMask");
                throw null;
            }
            view2.setVisibility(0);
            AppCompatActivity activity2 = (MeltaNorHomeActivity) this.owner;
            View findViewById2 = activity2.findViewById(16908290);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "this.findViewById(android.R.id.content)");
            AccountRepository accountRepo = ((MeltaNorHomeActivity) this.owner).getAccountRepo();
            GraphicHelper graphicHelper = ((MeltaNorHomeActivity) this.owner).graphicHelper;
            // graphicHelper is checked only after the mask is already visible.
            if (graphicHelper == null) {
                Intrinsics.throwUninitializedPropertyAccessException("graphicHelper");
                throw null;
            }
            // The width is 360 passed through dpToPx and truncated to int.
            AccountPopup.show(activity2, findViewById2, accountRepo, (int) graphicHelper.dpToPx(360.0f), new ShowMaskAction((MeltaNorHomeActivity) this.owner));
            return Unit.INSTANCE;
        } else if (i == 2) {
            View view3 = ((MeltaNorHomeActivity) this.owner).vMask;
            if (view3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("vMask");
                throw null;
            }
            view3.setVisibility(0);
            // The lazy's value is cast to DepositSelectDialog. A lazy holding another type fails
            // here, after the mask is shown.
            // Waits for DepositSelectDialog (deposit area), not in the build yet:
            // BaseSelectPopup depositSelectDialog = (DepositSelectDialog) ((MeltaNorHomeActivity) this.owner).getSwapUiHelper();
            // AppCompatActivity activity3 = (MeltaNorHomeActivity) this.owner;
            // View findViewById3 = activity3.findViewById(16908290);
            // Intrinsics.checkNotNullExpressionValue(findViewById3, "this.findViewById(android.R.id.content)");
            // depositSelectDialog.show(activity3, findViewById3);
            return Unit.INSTANCE;
        } else if (i == 3) {
            View view4 = ((MeltaNorHomeActivity) this.owner).vMask;
            if (view4 != null) {
                // 8 is View.GONE.
                view4.setVisibility(8);
                return Unit.INSTANCE;
            }
            Intrinsics.throwUninitializedPropertyAccessException("vMask");
            throw null;
        } else {
            // Other kinds throw NullPointerException.
            throw null;
        }
    }
}
