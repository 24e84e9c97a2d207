/*
 * On click, opens an InfoItemsDialog for one liquidity item. The dialog is titled with the item's
 * token pair and the liquidity_detail string, lists the confirm items passed in, and closes with
 * the i_know button text.
 */
package app.ui.liquidity;

import android.view.View;

import androidx.fragment.app.Fragment;

import java.util.List;

import app.ui.InfoItemsDialog;
import app.util.CommonUtils;
import kotlin.jvm.internal.Intrinsics;
import org.meltanor.walletv3.R;

public final class ItemConfirmClickListener implements View.OnClickListener {
    public final LpOperationViewItem arg$0;
    public final LiquidityFragment arg$1;
    public final List arg$2;

    public ItemConfirmClickListener(LpOperationViewItem liquidityItem, LiquidityFragment liquidityListFragment, List list) {
        this.arg$0 = liquidityItem;
        this.arg$1 = liquidityListFragment;
        this.arg$2 = list;
    }

    @Override
    public final void onClick(View view) {
        LpOperationViewItem liquidityItem = this.arg$0;
        Fragment fragment = this.arg$1;
        List list = this.arg$2;
        Intrinsics.checkNotNullParameter(liquidityItem, "$item");
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(list, "$confirmItems");
        StringBuilder sb = new StringBuilder();
        // The title is assembled in this order: what appendTokenSymbolChar writes for tokenA with
        // '/', then the symbol of tokenB, a space, and the localized liquidity_detail text.
        CommonUtils.appendTokenSymbolChar(liquidityItem.tokenA, sb, '/');
        sb.append(liquidityItem.tokenB.getSymbol());
        sb.append(' ');
        sb.append(fragment.getString(R.string.liquidity_detail));
        String title = sb.toString();
        String buttonText = fragment.getString(R.string.i_know);
        Intrinsics.checkNotNullExpressionValue(buttonText, "getString(R.string.i_know)");
        // The last two arguments, null and 8, are passed through as given. The dialog is shown on
        // the parent fragment manager, with its own toString as the tag.
        InfoItemsDialog infoItemsDialog = new InfoItemsDialog(title, buttonText, list, null, 8);
        infoItemsDialog.show(fragment.getParentFragmentManager(), infoItemsDialog.toString());
    }
}
