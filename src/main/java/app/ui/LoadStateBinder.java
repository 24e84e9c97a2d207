/*
 * Switches a list screen between its RecyclerView and a load-state area according to a Result2.
 * Loading, failure and an empty success hide the list and show an icon and a message in the state
 * area, while a non-empty success hides the state area and hands the items to renderItems. The
 * icon and message views are looked up once in the constructor, so render can run again and again
 * as new results arrive.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.channel.utils.result.Result2;

import java.util.List;

import org.meltanor.walletv3.R;

public final class LoadStateBinder<ITEM> {
    public final RecyclerView recyclerView;
    public final View loadStateView;
    public final ImageView iconView;
    public final kotlin.jvm.functions.Function1<List<? extends ITEM>, kotlin.Unit> renderItems;
    public final TextView textView;

    /**
     * A result that is none of the three handled subtypes changes nothing on screen.
     */
    public final void render(Result2<? extends List<? extends ITEM>> result) {
        d.b0.c.l.e(result, "result");
        if (result instanceof Result2.Loading) {
            // Visibility 4 is View.INVISIBLE, so the hidden view keeps its layout space; 0 is
            // View.VISIBLE.
            this.recyclerView.setVisibility(4);
            this.loadStateView.setVisibility(0);
            // Only loading uses Glide's asGif, so its image animates; the failure and empty states
            // load still drawables into the same icon view.
            com.bumptech.glide.Glide.with(this.loadStateView).asGif().load(R.drawable.loading).into(this.iconView);
            this.textView.setText(this.loadStateView.getContext().getString(R.string.loading_dots));
        } else if (result instanceof Result2.Failure) {
            this.recyclerView.setVisibility(4);
            this.loadStateView.setVisibility(0);
            com.bumptech.glide.Glide.with(this.loadStateView).load(R.drawable.ic_network_error).into(this.iconView);
            this.textView.setText(this.loadStateView.getContext().getString(R.string.network_error));
        } else if (result instanceof Result2.Success) {
            Result2.Success success = (Result2.Success) result;
            // Success data is cast to List; an empty list shows the no-records state instead of a
            // blank RecyclerView.
            if (((List) success.data).isEmpty()) {
                    this.recyclerView.setVisibility(4);
                    this.loadStateView.setVisibility(0);
                    com.bumptech.glide.Glide.with(this.loadStateView).load(R.drawable.ic_no_content).into(this.iconView);
                    this.textView.setText(this.loadStateView.getContext().getString(R.string.no_records));
            } else {
                // The list becomes visible before renderItems runs, so the items are shown as soon
                // as they are delivered.
                this.recyclerView.setVisibility(0);
                this.loadStateView.setVisibility(4);
                ((kotlin.jvm.functions.Function1) this.renderItems).invoke(success.data);
            }
        }
    }

    /** render, as the my-collections screen's observer names it. */
    public final void bind(Result2<? extends List<? extends ITEM>> result) {
        render(result);
    }

    public LoadStateBinder(RecyclerView rv, View areaLoadState, kotlin.jvm.functions.Function1<? super List<? extends ITEM>, kotlin.Unit> renderItems) {
        d.b0.c.l.e(rv, "rv");
        d.b0.c.l.e(areaLoadState, "areaLoadState");
        d.b0.c.l.e(renderItems, "renderItems");
        this.recyclerView = rv;
        this.loadStateView = areaLoadState;
        this.renderItems = (kotlin.jvm.functions.Function1<List<? extends ITEM>, kotlin.Unit>) (kotlin.jvm.functions.Function1) renderItems;
        // areaLoadState must contain iv_load_state and tv_load_state; a view of another type fails
        // the cast.
        View findViewById = areaLoadState.findViewById(R.id.iv_load_state);
        d.b0.c.l.d(findViewById, "areaLoadState.findViewById(R.id.iv_load_state)");
        this.iconView = (ImageView) findViewById;
        View findViewById2 = areaLoadState.findViewById(R.id.tv_load_state);
        d.b0.c.l.d(findViewById2, "areaLoadState.findViewById(R.id.tv_load_state)");
        this.textView = (TextView) findViewById2;
    }
}
