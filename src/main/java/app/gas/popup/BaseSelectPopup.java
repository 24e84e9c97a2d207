/*
 * Base for bottom-anchored selection popups that list SelectItem entries in a RecyclerView. The
 * constructor inflates the shared layout and configures the PopupWindow. The first show call
 * builds the content through initContent, which takes the title from titleResId and the list from
 * items; each row is inflated from itemLayoutId and bound by bindItemView. Subclasses supply those
 * four methods, and the dismiss listener is built around this instance.
 */
package app.gas.popup;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.ui.BaseListAdapter;
import app.ui.BaseViewHolder;
import app.ui.SpacingItemDecoration;
import app.util.CommonUtils;

import d.b0.c.l;
import kotlin.Unit;

import org.meltanor.walletv3.R;

public abstract class BaseSelectPopup<DATA> {
  public final View contentView;
  /**
   * Set at the end of initContent so that later show calls reuse the built list. An override of
   * initContent that skips super leaves it false, and the content is then rebuilt on every show.
   */
  public boolean initialized;
  public final kotlin.jvm.functions.Function0<Unit> onDismiss;
  public final PopupWindow popupWindow;
  public final int popupWidth;
  public final int width;

  public abstract BaseViewHolder<SelectItem<DATA>> bindItemView(View view);

  public abstract int itemLayoutId();

  public abstract List<SelectItem<DATA>> items();

  public abstract int titleResId();

  public BaseSelectPopup(Activity activity, kotlin.jvm.functions.Function0<Unit> onDismiss) {
    l.e(activity, "activity");
    l.e(onDismiss, "onDismiss");
    this.onDismiss = onDismiss;
    Display display = activity.getWindowManager().getDefaultDisplay();
    this.width = display == null ? 0 : display.getWidth();
    // A missing display gives width 0, which falls back to -1 (match parent); otherwise the full
    // display width is used, e.g. 1080 stays 1080.
    this.popupWidth = this.width == 0 ? -1 : this.width - 0;
    View inflate = LayoutInflater.from(activity).inflate(R.layout.popup_multi_select, (ViewGroup) null);
    l.d(inflate, "from(activity).inflate(R…popup_multi_select, null)");
    this.contentView = inflate;
    PopupWindow createPopupWindow = CommonUtils.createPopupWindow(inflate, this.popupWidth, -2, true, true);
    createPopupWindow.setBackgroundDrawable(new BitmapDrawable());
    createPopupWindow.setOutsideTouchable(true);
    createPopupWindow.setTouchable(true);
    createPopupWindow.setAnimationStyle(R.style.ZKSPopup_Bottom);
    createPopupWindow.setOnDismissListener(new ChainPopupDismissListener(this));
    this.popupWindow = createPopupWindow;
  }

  public void initContent(Activity activity, View view) {
    l.e(activity, "activity");
    l.e(view, "contentView");
    View findViewById = view.findViewById(R.id.tv_title);
    l.d(findViewById, "contentView.findViewById(R.id.tv_title)");
    ((TextView) findViewById).setText(activity.getString(titleResId()));
    View findViewById2 = view.findViewById(R.id.tv_cancel);
    l.d(findViewById2, "contentView.findViewById(R.id.tv_cancel)");
    ((TextView) findViewById2).setOnClickListener(new ChainCloseClick(this));
    View findViewById3 = view.findViewById(R.id.rv_items);
    l.d(findViewById3, "contentView.findViewById(R.id.rv_items)");
    RecyclerView recyclerView = (RecyclerView) findViewById3;
    recyclerView.setLayoutManager(new LinearLayoutManager(activity, 1, false));
    recyclerView.addItemDecoration(new SpacingItemDecoration((int) activity.getResources().getDimension(R.dimen.dp_17)));
    ItemAdapter itemAdapter = new ItemAdapter(activity);
    recyclerView.setAdapter(itemAdapter);
    // items() is read only here, once, so entries it would return later are not shown unless the
    // content is built again.
    itemAdapter.setItems(items());
    this.initialized = true;
  }

  public final void show(Activity activity, View view) {
    l.e(activity, "activity");
    l.e(view, "rootView");
    View view2 = this.contentView;
    if (!this.initialized) {
      initContent(activity, view2);
    }
    // Gravity 80 is bottom, so the popup sits at the bottom edge of the window that holds
    // rootView.
    this.popupWindow.showAtLocation(view, 80, 0, 0);
  }

  public final class ItemAdapter extends BaseListAdapter<SelectItem<DATA>> {

    public ItemAdapter(Activity activity) {
      super(activity);
      l.e(BaseSelectPopup.this, "this$0");
      l.e(activity, "activity");
    }

    @Override
    public BaseViewHolder<SelectItem<DATA>> onCreateViewHolder(ViewGroup viewGroup) {
      l.e(viewGroup, "parent");
      // Each row is inflated from the subclass layout using the parent for layout params without
      // attaching it, and the subclass then builds the view holder from that view.
      View inflate = this.inflater.inflate(BaseSelectPopup.this.itemLayoutId(), viewGroup, false);
      BaseSelectPopup<DATA> baseSelectPopup = BaseSelectPopup.this;
      l.d(inflate, "contentView");
      return baseSelectPopup.bindItemView(inflate);
    }
  }
}
