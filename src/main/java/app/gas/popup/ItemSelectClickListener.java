/*
 * Click handler for one row of a BaseSelectPopup. It passes the row's data to the row's own action
 * and then dismisses the popup, so the action finishes before the popup's dismiss listener fires.
 */
package app.gas.popup;

import android.view.View;

import d.b0.c.l;

public final class ItemSelectClickListener implements View.OnClickListener {

    public final BaseSelectPopup owner;
    public final SelectItem item;

    public ItemSelectClickListener(SelectItem selectItem, BaseSelectPopup baseSelectPopup) {
        this.item = selectItem;
        this.owner = baseSelectPopup;
    }

    @Override
    public final void onClick(View view) {
        SelectItem selectItem = this.item;
        BaseSelectPopup baseSelectPopup = this.owner;
        l.e(selectItem, "$item");
        l.e(baseSelectPopup, "this$0");
        selectItem.action.invoke(selectItem.data);
        baseSelectPopup.popupWindow.dismiss();
    }
}
