package app.ui.loadlist;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import app.ui.BaseListAdapter;

/**
 * Switches a BaseLoadListFragment between its load-state view and its list, based on the list it
 * receives. An empty list shows the load-state view and makes the list invisible. A non-empty list
 * removes the load-state view from the layout, shows the list and hands the items to the
 * fragment's list adapter.
 */
public final class ListVisibilityObserver implements androidx.lifecycle.Observer {
    public final BaseLoadListFragment fragment;

    public ListVisibilityObserver(BaseLoadListFragment baseLoadListFragment) {
        this.fragment = baseLoadListFragment;
    }

    @Override // q.s.g0
    public final void onChanged(Object obj) {
        BaseLoadListFragment fragment = this.fragment;
        List list = (List) obj;
        d.b0.c.l.e(fragment, "this$0");
        if (list.isEmpty()) {
            View areaLoadState = fragment.loadStateView;
            if (areaLoadState == null) {
                d.b0.c.l.l("loadStateView");
                throw null;
            }
            // 0 is View.VISIBLE; the list below gets 4 (INVISIBLE), so it keeps its space in the
            // layout while hidden.
            areaLoadState.setVisibility(0);
            ViewGroup rvList = fragment.recyclerView;
            if (rvList == null) {
                d.b0.c.l.l("recyclerView");
                throw null;
            }
            rvList.setVisibility(4);
        } else {
            View areaLoadState = fragment.loadStateView;
            if (areaLoadState == null) {
                d.b0.c.l.l("loadStateView");
                throw null;
            }
            // 8 is View.GONE, so the load-state view takes no space while rows are shown.
            areaLoadState.setVisibility(8);
            ViewGroup rvList = fragment.recyclerView;
            if (rvList == null) {
                d.b0.c.l.l("recyclerView");
                throw null;
            }
            rvList.setVisibility(0);
            BaseListAdapter adapter = fragment.getListAdapter();
            d.b0.c.l.d(list, "it");
            // The adapter is updated only for non-empty lists; an empty emission leaves the
            // previous rows in the adapter behind the hidden list.
            adapter.setItems(list);
        }
    }
}
