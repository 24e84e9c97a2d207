package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.gas.popup.DetailRow;

import java.util.List;

import org.meltanor.walletv3.R;

/**
 * Dialog fragment that shows a title, one row per DetailRow (its type and detail text) and a
 * confirm button. onCreate sets the dialog style. onCreateView then inflates the dialog layout,
 * fills the rows container from items and gives the confirm text an OptionalActionClickListener
 * built with this fragment.
 */
public final class InfoItemsDialog extends androidx.fragment.app.DialogFragment {
    public final String title;
    public final String confirmText;
    public final List<DetailRow> items;
    public final kotlin.jvm.functions.Function0<kotlin.Unit> onConfirm;

    public InfoItemsDialog(String title, String confirm, List<DetailRow> items, kotlin.jvm.functions.Function0<kotlin.Unit> aVar, int i) {
        d.b0.c.l.e(title, "title");
        d.b0.c.l.e(confirm, "confirm");
        d.b0.c.l.e(items, "items");
        this.title = title;
        this.confirmText = confirm;
        this.items = items;
        this.onConfirm = null;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Style 1 is DialogFragment.STYLE_NO_TITLE, so the window has no system title bar and
        // tv_title carries the title instead.
        setStyle(1, R.style.ZKSDialog);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        d.b0.c.l.e(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(R.layout.dialog_info_items, viewGroup, false);
        View findViewById = inflate.findViewById(R.id.tv_title);
        d.b0.c.l.d(findViewById, "rootView.findViewById(R.id.tv_title)");
        TextView textView = (TextView) findViewById;
        View findViewById2 = inflate.findViewById(R.id.container_items);
        d.b0.c.l.d(findViewById2, "rootView.findViewById(R.id.container_items)");
        LinearLayout linearLayout = (LinearLayout) findViewById2;
        View findViewById3 = inflate.findViewById(R.id.tv_confirm);
        d.b0.c.l.d(findViewById3, "rootView.findViewById(R.id.tv_confirm)");
        TextView textView2 = (TextView) findViewById3;
        textView.setText(this.title);
        // The container is cleared first so rows are not duplicated if the view is created again
        // for the same fragment.
        linearLayout.removeAllViews();
        // An empty items list leaves the container empty, but the title and the confirm button are
        // still shown.
        for (DetailRow detailRow : this.items) {
            // Each row is inflated with a null parent, so the confirm_item root's layout params
            // are dropped, and addView gives the row the container's default params.
            View inflate2 = layoutInflater.inflate(R.layout.confirm_item, null, false);
            View findViewById4 = inflate2.findViewById(R.id.tv_type);
            TextView textView3 = (TextView) findViewById4;
            View findViewById5 = inflate2.findViewById(R.id.tv_detail);
            TextView textView4 = (TextView) findViewById5;
            textView3.setText(detailRow.type);
            textView4.setText(detailRow.detail);
            d.b0.c.l.d(inflate2, "contentView");
            linearLayout.addView(inflate2);
        }
        textView2.setText(this.confirmText);
        // What a confirm click does is decided by OptionalActionClickListener, which receives this
        // dialog.
        textView2.setOnClickListener(new OptionalActionClickListener(this));
        d.b0.c.l.d(inflate, "rootView");
        return inflate;
    }
}
