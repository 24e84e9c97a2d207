package app.ui.account;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.ui.ItemClickListener;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.meltanor.walletv3.R;

/**
 * Recycler adapter that shows each string in words as one card and reports taps on a card to
 * itemClickListener.
 */
public final class MnemonicAdapter2 extends RecyclerView.Adapter<MnemonicAdapter2.ViewHolder> {

    public final ItemClickListener itemClickListener;

    public final LayoutInflater inflater;

    /**
     * Starts as an empty list, so getItemCount returns 0 until setMnemonics is called.
     */
    public java.util.List<String> words = CollectionsKt.emptyList();

    /**
     * Called when RecyclerView needs a new {@link ViewHolder} of the given type to represent
     * an item.
     * <p>
     * This new ViewHolder should be constructed with a new View that can represent the items
     * of the given type. You can either create a new View manually or inflate it from an XML
     * layout file.
     * <p>
     * The new ViewHolder will be used to display items of the adapter using
     * {@link #onBindViewHolder(ViewHolder, int, List)}. Since it will be re-used to display
     * different items in the data set, it is a good idea to cache references to sub views of
     * the View to avoid unnecessary {@link View#findViewById(int)} calls.
     *
     * @param parent   The ViewGroup into which the new View will be added after it is bound to
     *                 an adapter position.
     * @param viewType The view type of the new View.
     * @return A new ViewHolder that holds a View of the given view type.
     * @see #getItemViewType(int)
     * @see #onBindViewHolder(ViewHolder, int)
     */
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        // attachToRoot is false because the RecyclerView adds the view itself and needs it
        // unattached at this point.
        final var itemView = this.inflater.inflate(R.layout.item_light_text_card, parent, false);
        // Every holder shares the one listener given to the constructor.
        return new ViewHolder(itemView, this.itemClickListener);
    }

    /**
     * Called by RecyclerView to display the data at the specified position. This method should
     * update the contents of the {@link ViewHolder#itemView} to reflect the item at the given
     * position.
     * <p>
     * Note that unlike {@link android.widget.ListView}, RecyclerView will not call this method
     * again if the position of the item changes in the data set unless the item itself is
     * invalidated or the new position cannot be determined. For this reason, you should only
     * use the <code>position</code> parameter while acquiring the related data item inside
     * this method and should not keep a copy of it. If you need the position of an item later
     * on (e.g. in a click listener), use {@link ViewHolder#getBindingAdapterPosition()} which
     * will have the updated adapter position.
     * <p>
     * Override {@link #onBindViewHolder(ViewHolder, int, List)} instead if Adapter can
     * handle efficient partial bind.
     *
     * @param holder   The ViewHolder which should be updated to represent the contents of the
     *                 item at the given position in the data set.
     * @param position The position of the item within the adapter's data set.
     */
    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        // The position must be within words, so words must not shrink unless the adapter is
        // notified.
        holder.contentView.setText(this.words.get(position));
    }

    /**
     * Returns the total number of items in the data set held by the adapter.
     *
     * @return The total number of items in this adapter.
     */
    @Override
    public int getItemCount() {
        return this.words.size();
    }

    /**
     * Keeps the given list by reference and sends no notification. The caller must notify the
     * adapter for a shown list to redraw. Later changes to the same list object also reach the
     * adapter.
     */
    public final void setMnemonics(@NotNull final java.util.List<String> mnemonics) {
        Intrinsics.checkNotNullParameter(mnemonics, "mnemonics");
        this.words = mnemonics;
    }

    public MnemonicAdapter2(@NotNull final Context context,
                            @NotNull final ItemClickListener itemClickListener) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(itemClickListener, "itemClickListener");
        this.itemClickListener = itemClickListener;
        // Taken once from the constructor's context and reused for every card.
        LayoutInflater inflater = LayoutInflater.from(context);
        Intrinsics.checkNotNullExpressionValue(inflater, "from(context)");
        this.inflater = inflater;
    }

    /**
     * Holds the card's text view and forwards its clicks together with the holder's current
     * adapter position.
     */
    public static final class ViewHolder extends RecyclerView.ViewHolder {

        public final ItemClickListener clickListener;

        public final TextView contentView;

        public ViewHolder(@NotNull final android.view.View itemView,
                          @NotNull final ItemClickListener itemClickListener) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            Intrinsics.checkNotNullParameter(itemClickListener, "itemClickListener");
            this.clickListener = itemClickListener;
            // The item layout must contain a TextView with id tv_content. Without it, the null
            // check or the cast below throws.
            var view = itemView.findViewById(R.id.tv_content);
            Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.tv_content)");
            this.contentView = (TextView) view;
            // Only the text view listens, so taps elsewhere on the card are not reported.
            this.contentView.setOnClickListener(new ItemClickListener2(this));
        }
    }
}
