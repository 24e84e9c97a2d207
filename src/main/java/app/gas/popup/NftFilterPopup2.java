/*
 * Builds a full-width bottom popup for sorting and filtering an NFT collection list, and paints
 * which sort and type options are selected. The constructor inflates the layout, configures the
 * PopupWindow, looks up every option view, groups the options into a sort list and a type list,
 * and starts with a default AllCollectionFilter. updateSelection first resets all options to the
 * gray style, then highlights exactly one sort option and one type option, each derived from the
 * filter's fields. The commit and dismiss callbacks are only stored here; the dismiss listener is
 * given this object.
 */
package app.gas.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.nft.ui.AllCollectionFilter;
import app.util.CommonUtils;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.meltanor.walletv3.R;

public final class NftFilterPopup2 {

    public final Function1<AllCollectionFilter, Unit> onCommit;
    public final Function0<Unit> onDismiss;
    /**
     * Application context rather than the activity, so holding it does not keep the activity
     * alive; in this class it is used only to resolve colours.
     */
    public final Context context;
    public final View popupView;
    public final PopupWindow window;

    // sort element
    public final ImageView ivClose;
    public final TextView tvTimeDesc;
    public final TextView tvTimeAsc;
    public final TextView tvTrendDesc;
    public final TextView tvTrendAsc;
    public final TextView tvNumDesc;

    public final TextView tvTypeAll;
    public final TextView tvTypeRecommended;

    public final Button btnReset;
    public final Button btnApply;

    public final List<TextView> sortViews;
    public final List<TextView> typeViews;

    /**
     * Current filter; it starts as the default built in the constructor, and updateSelection does
     * not change it because it paints from its own argument.
     */
    public AllCollectionFilter filter;

    public NftFilterPopup2(Activity activity, Function1<? super AllCollectionFilter, Unit> onCommit, Function0<Unit> onDismiss) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(onCommit, "onCommit");
        Intrinsics.checkNotNullParameter(onDismiss, "onDismiss");
        // Unchecked cast narrows the ? super wildcard so the field can be typed to
        // AllCollectionFilter.
        this.onCommit = (Function1<AllCollectionFilter, Unit>) onCommit;
        this.onDismiss = onDismiss;
        context = activity.getApplicationContext();

        // Inflated with a null parent, so the layout_ attributes on the XML root are ignored at
        // this point.
        popupView = LayoutInflater.from(activity).inflate(R.layout.popup_nft_gallery_col_filter, null);
        // -1 and -2 match the values of MATCH_PARENT and WRAP_CONTENT.
        final PopupWindow popupWindow = CommonUtils.createPopupWindow(popupView, -1, -2, true, true);
        // Setting a background lets the window react to outside touches on older platform
        // versions, where it otherwise ignores them.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true); //click other place to dismiss
        popupWindow.setTouchable(true);
        popupWindow.setAnimationStyle(R.style.ZKSPopup_Bottom);
        // The listener receives this object while it is still being built; it only runs once the
        // window is dismissed, by which time the fields below are set.
        popupWindow.setOnDismissListener(new FilterDismissListener(this));
        window = popupWindow;

        // Each lookup is checked for null right away, so a layout missing one of these ids fails
        // here with a message naming that id.
        View findViewById = popupView.findViewById(R.id.iv_close);
        Intrinsics.checkNotNullExpressionValue(findViewById, "popupView.findViewById(R.id.iv_close)");
        ivClose = (ImageView) findViewById;
        View findViewById2 = popupView.findViewById(R.id.tv_time_desc);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "popupView.findViewById(R.id.tv_time_desc)");
        tvTimeDesc = (TextView) findViewById2;
        View findViewById3 = popupView.findViewById(R.id.tv_time_asc);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "popupView.findViewById(R.id.tv_time_asc)");
        tvTimeAsc = (TextView) findViewById3;
        View findViewById4 = popupView.findViewById(R.id.tv_trend_desc);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "popupView.findViewById(R.id.tv_trend_desc)");
        tvTrendDesc = (TextView) findViewById4;
        View findViewById5 = popupView.findViewById(R.id.tv_trend_asc);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "popupView.findViewById(R.id.tv_trend_asc)");
        tvTrendAsc = (TextView) findViewById5;
        View findViewById6 = popupView.findViewById(R.id.tv_num_desc);
        Intrinsics.checkNotNullExpressionValue(findViewById6, "popupView.findViewById(R.id.tv_num_desc)");
        tvNumDesc = (TextView) findViewById6;
        View findViewById7 = popupView.findViewById(R.id.tv_type_all);
        Intrinsics.checkNotNullExpressionValue(findViewById7, "popupView.findViewById(R.id.tv_type_all)");
        tvTypeAll = (TextView) findViewById7;
        View findViewById8 = popupView.findViewById(R.id.tv_type_recommended);
        Intrinsics.checkNotNullExpressionValue(findViewById8, "popupView.findViewById(R.id.tv_type_recommended)");
        tvTypeRecommended = (TextView) findViewById8;
        View findViewById9 = popupView.findViewById(R.id.btn_reset);
        Intrinsics.checkNotNullExpressionValue(findViewById9, "popupView.findViewById(R.id.btn_reset)");
        btnReset = (Button) findViewById9;
        View findViewById10 = popupView.findViewById(R.id.btn_apply);
        Intrinsics.checkNotNullExpressionValue(findViewById10, "popupView.findViewById(R.id.btn_apply)");
        btnApply = (Button) findViewById10;

        // Groups the five sort options and the two type options for the reset loops in
        // updateSelection.
        sortViews = d.x.i.F(new TextView[]{tvTimeDesc, tvTimeAsc, tvTrendDesc, tvTrendAsc, tvNumDesc});
        typeViews = d.x.i.F(new TextView[]{tvTypeAll, tvTypeRecommended});
        // Starting value of filter before any selection is applied.
        filter = new AllCollectionFilter(null, null, 0, null, 15);
    }

    /**
     * The parameter shadows the field of the same name; the field is neither read nor written
     * here.
     */
    public final void updateSelection(AllCollectionFilter filter) {
        // Every option is reset to a gray border with black text first, so only the two options
        // highlighted below stay orange, whatever was highlighted before.
        for (TextView textView : sortViews) {
            textView.setBackgroundResource(R.drawable.bg_rect_edge_gray_r10);
            textView.setTextColor(context.getColor(R.color.text_v2_black));
        }

        for (TextView textView : typeViews) {
            textView.setBackgroundResource(R.drawable.bg_rect_edge_gray_r10);
            textView.setTextColor(context.getColor(R.color.text_v2_black));
        }

        TextView textView;
        // areEqual is null-safe, so a null sortBy or sort fails each test and falls through.
        // Examples: sortBy "star" with sort "asc" picks tvTrendAsc; sortBy "count" picks tvNumDesc
        // whatever sort is; sortBy "time" with a null sort reaches the final else and picks
        // tvTimeDesc.
        if (Intrinsics.areEqual(filter.sortBy, "time") && Intrinsics.areEqual(filter.sort, "desc")) {
            textView = tvTimeDesc;
        } else if (Intrinsics.areEqual(filter.sortBy, "time") && Intrinsics.areEqual(filter.sort, "asc")) {
            textView = tvTimeAsc;
        } else if (Intrinsics.areEqual(filter.sortBy, "star") && Intrinsics.areEqual(filter.sort, "desc")) {
            textView = tvTrendDesc;
        } else if (Intrinsics.areEqual(filter.sortBy, "star") && Intrinsics.areEqual(filter.sort, "asc")) {
            textView = tvTrendAsc;
        } else if (Intrinsics.areEqual(filter.sortBy, "count")) {
            textView = tvNumDesc;
        } else {
            textView = tvTimeDesc;
        }
        highlight(textView);
        // Type 1 is the only value that highlights tvTypeRecommended; 0 and any other value, such
        // as 2, highlight tvTypeAll.
        highlight(filter.type == 0 ? tvTypeAll : filter.type == 1 ? tvTypeRecommended : tvTypeAll);
    }

    /**
     * Applies the selected style: an orange-edged background and orange text, the same pair
     * CollectionAdapter uses for selected items.
     */
    public final void highlight(TextView view) {
        view.setBackgroundResource(R.drawable.bg_orange_with_edge_r10);
        view.setTextColor(context.getColor(R.color.text_orange));
    }
}
