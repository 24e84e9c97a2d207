/*
 * Shows the records list for one token id. The view model lives in this fragment's own
 * ViewModelStore, reached through ViewModelStoreGetter around FragmentOwnerGetter(this). The
 * TransRecordAdapter is built on the first getAdapter call. onViewReady finds the list and
 * load-state views, wires the adapter, observes record items with LoadStateObserver2, and then
 * pushes globalId into the selected token id.
 */
package app.nft.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.math.BigInteger;
import java.util.Objects;

import androidx.fragment.app.FragmentActivity;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.meltanor.walletv3.R;
import org.meltanor.walletv3.pages.nft.NFTTabRecordsViewModel;

import app.ui.BaseListAdapter;
import app.util.CommonUtils;

public final class NFTTabRecordsFragment extends HiltInjectableRecordFragment
{

    public boolean initialized;
    /**
     * These view fields are null until onViewReady; each read there is checked, and a null ends in
     * throw null.
     */
    public RecyclerView rvList;
    public View vLoadState;
    public ImageView ivLoadState;
    public TextView tvLoadState;
    /**
     * Token id fixed at construction and sent to the view model on every onViewReady.
     */
    public final BigInteger globalId;
    public final Lazy viewModel;
    public final Lazy adapter;

    @Override
    public int getLayoutRes()
    {
        return R.layout.fragment_only_load_list;
    }

    @Override
    public void onViewReady(View view, Bundle bundle)
    {
        rvList = (RecyclerView)CommonUtils.findViewChecked(view, "view", R.id.rv_list, "view.findViewById(R.id.rv_list)");
        View loadStateArea = view.findViewById(R.id.area_load_state);
        d.b0.c.l.d(loadStateArea, "view.findViewById(R.id.area_load_state)");
        vLoadState = loadStateArea;
        if(loadStateArea == null) {
            d.b0.c.l.l("vLoadState");
            throw null;
        }
        View stateIcon = loadStateArea.findViewById(R.id.iv_load_state);
        d.b0.c.l.d(stateIcon, "vLoadState.findViewById(R.id.iv_load_state)");
        ivLoadState = (ImageView)stateIcon;

        View obj2 = vLoadState;
        if(obj2 == null) {
            d.b0.c.l.l("vLoadState");
            throw null;
        }
        // Like iv_load_state, this is looked up inside the load-state area, not the whole view.
        obj2 = obj2.findViewById(R.id.tv_load_state);
        d.b0.c.l.d(obj2, "vLoadState.findViewById(R.id.tv_load_state)");
        tvLoadState = (TextView)obj2;

        RecyclerView list = rvList;
        if(list == null) {
            d.b0.c.l.l("rvList");
            throw null;
        }
        Context context = requireActivity();
        list.setLayoutManager(new LinearLayoutManager(context));
        list = rvList;
        if(list == null) {
            d.b0.c.l.l("rvList");
            throw null;
        }
        list.setAdapter(getAdapter());
        // Registered with the view lifecycle owner, so the observation is scoped to this view's
        // lifetime; it is in place before the token id is set below.
        getViewModel().getRecordItems().observe(getViewLifecycleOwner(), new LoadStateObserver2(this));
        initialized = true;

        BigInteger id = globalId;
        d.b0.c.l.e(id, "globalId");
        // initialized was set just above, so this branch runs on every onViewReady.
        if(initialized)
        {
            NFTTabRecordsViewModel model = getViewModel();
            Objects.requireNonNull(model);
            d.b0.c.l.e(id, "globalId");
            model.getSelectedTokenId().setValue(id);
        }
    }

    public NFTTabRecordsFragment(BigInteger biginteger)
    {
        super();
        d.b0.c.l.e(biginteger, "globalId");
        globalId = biginteger;
        FragmentOwnerGetter ownerGetter = new FragmentOwnerGetter(this);
        viewModel = q.k.b.f.r(this, d.b0.c.z_2.a(NFTTabRecordsViewModel.class), new ViewModelStoreGetter(ownerGetter), null);

        // Builds the list adapter lazily for the hosting activity.
        final class AdapterFactory extends Lambda<Object> implements Function0<Object> {
            @Override
            public Object invoke() {
                // requireActivity throws IllegalStateException when the fragment is detached, so
                // the first getAdapter call must come after attachment; onViewReady meets this.
                FragmentActivity activity = NFTTabRecordsFragment.this.requireActivity();
                return new TransRecordAdapter(NFTTabRecordsFragment.this, activity);
            }

            AdapterFactory() {
                super(0);
            }
        }
        adapter = r.g.a.k.O2(new AdapterFactory());
    }

    /**
     * The first call builds the adapter, and later calls return the same instance.
     */
    public final BaseListAdapter<NFTTabRecordItem> getAdapter()
    {
        return (BaseListAdapter)adapter.getValue();
    }

    public final NFTTabRecordsViewModel getViewModel()
    {
        return (NFTTabRecordsViewModel)viewModel.getValue();
    }
}
