/*
 * RecyclerView adapter that shows a list of strings, one per item_light_text_card row, and reports
 * taps through a shared ItemClickListener. Each ItemViewHolder looks up tv_content once and puts
 * an ItemViewClickListener on it, which forwards clicks to the listener.
 */
package app.ui.account;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.wallet.core.common.ItemClickListener;

import d.b0.c.l;

import org.meltanor.walletv3.R;

public final class WalletListAdapter extends RecyclerView.d_2 {
    public final ItemClickListener itemClickListener;
    public final LayoutInflater inflater;
    /**
     * Public and reassignable; c() and g() read it on every call, so a replaced list is used from
     * the next count or bind.
     */
    public List<String> items;

    public static final class ItemViewHolder extends RecyclerView.a0_2 {
        public final ItemClickListener clickListener;
        public final TextView textView;

        public ItemViewHolder(View view, ItemClickListener itemClickListener) {
            super(view);
            l.e(view, "itemView");
            l.e(itemClickListener, "itemClickListener");
            this.clickListener = itemClickListener;
            // The click listener sits on the text view, not the whole row, so taps outside
            // tv_content are not reported.
            View findViewById = view.findViewById(R.id.tv_content);
            l.d(findViewById, "itemView.findViewById(R.id.tv_content)");
            TextView contentView = (TextView) findViewById;
            this.textView = contentView;
            contentView.setOnClickListener(new ItemViewClickListener(this));
        }
    }

    public WalletListAdapter(Context context, ItemClickListener itemClickListener) {
        l.e(context, "context");
        l.e(itemClickListener, "itemClickListener");
        this.itemClickListener = itemClickListener;
        LayoutInflater from = LayoutInflater.from(context);
        l.d(from, "from(context)");
        this.inflater = from;
        // items starts as d.x.k.f0 until another list is assigned.
        this.items = d.x.k.f0;
    }

    @Override
    public int c() {
        return this.items.size();
    }

    @Override
    public void g(RecyclerView.a0_2 viewHolder, int i) {
        ItemViewHolder holder = (ItemViewHolder) viewHolder;
        l.e(holder, "holder");
        // Position i indexes items directly, so it must be below items.size().
        holder.textView.setText(this.items.get(i));
    }

    @Override
    public RecyclerView.a0_2 h(ViewGroup viewGroup, int i) {
        l.e(viewGroup, "parent");
        LayoutInflater layoutInflater = this.inflater;
        // attachToRoot is false so the RecyclerView adds the row itself; the parent is still
        // passed so the row's layout params are resolved against it.
        View inflate = layoutInflater.inflate(R.layout.item_light_text_card, viewGroup, false);
        l.d(inflate, "inflater.inflate(R.layou…text_card, parent, false)");
        return new ItemViewHolder(inflate, this.itemClickListener);
    }
}
