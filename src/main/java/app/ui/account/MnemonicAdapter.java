/*
 * RecyclerView adapter that shows a list of strings, one row per string, using the
 * item_light_text_card layout and writing each string into the row's tv_content TextView.
 * getItemCount and onBindViewHolder both read items, so replacing the list changes what is shown.
 * The adapter makes no notify call itself, so whoever assigns items must refresh the view. There
 * is a single view type, and onCreateViewHolder ignores its type argument.
 */
package app.ui.account;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.meltanor.walletv3.R;

public final class MnemonicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final LayoutInflater inflater;
    /**
     * Starts empty, so a fresh adapter shows zero rows. Row position i shows items.get(i).
     */
    public List<String> items;

    public static final class TextCardViewHolder extends RecyclerView.ViewHolder {
        /**
         * Looked up once when the holder is created, so binding a recycled row does not repeat
         * findViewById.
         */
        public final TextView textView;

        public TextCardViewHolder(View view) {
            super(view);
            d.b0.c.l.e(view, "itemView");
            View findViewById = view.findViewById(R.id.tv_content);
            d.b0.c.l.d(findViewById, "itemView.findViewById(R.id.tv_content)");
            this.textView = (TextView) findViewById;
        }
    }

    public MnemonicAdapter(Context context) {
        d.b0.c.l.e(context, "context");
        LayoutInflater from = LayoutInflater.from(context);
        d.b0.c.l.d(from, "from(context)");
        this.inflater = from;
        this.items = kotlin.collections.CollectionsKt.emptyList();
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds because onCreateViewHolder builds nothing but TextCardViewHolder
        // instances.
        TextCardViewHolder textCardViewHolder = (TextCardViewHolder) viewHolder;
        d.b0.c.l.e(textCardViewHolder, "holder");
        textCardViewHolder.textView.setText(this.items.get(i));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        d.b0.c.l.e(viewGroup, "parent");
        // attachToRoot is false because RecyclerView adds the row itself. The parent is still
        // passed so the row's layout params resolve against it.
        View inflate = this.inflater.inflate(R.layout.item_light_text_card, viewGroup, false);
        d.b0.c.l.d(inflate, "inflater.inflate(R.layou\u2026text_card, parent, false)");
        return new TextCardViewHolder(inflate);
    }
}
