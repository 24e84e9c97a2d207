/*
 * Pushes each list emitted by an observed LiveData into the given BaseListAdapter through
 * setItems, so the adapter's items follow the latest emission.
 */
package app.gas.popup;

import androidx.lifecycle.Observer;

import java.util.List;

import app.ui.BaseListAdapter;
import d.b0.c.l;

public final class AccountListObserver implements Observer {

    public final BaseListAdapter adapter;

    public AccountListObserver(BaseListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onChanged(Object it) {
        BaseListAdapter adapter = this.adapter;
        l.e(adapter, "$adapter");
        List accounts = (List) it;
        l.d(accounts, "accounts");
        adapter.setItems(accounts);
    }
}
