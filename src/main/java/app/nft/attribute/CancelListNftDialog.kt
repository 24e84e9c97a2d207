/*
 * Shows a bottom dialog that lists caller-supplied text options in a RecyclerView, with a cancel
 * text and a backdrop that both close it. The caller must set options before setupViews runs,
 * because that step reads the lateinit list and an unset lateinit throws. Each row is inflated
 * from item_only_text and bound by OptionViewHolder, which also gets the row's view type.
 */
package app.nft.attribute

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.BaseViewHolder
import app.nft.attribute.CancelListNftDialog.Options.SimpleOption
import org.meltanor.walletv3.R

@Suppress("LeakingThis")
class CancelListNftDialog: BaseDialogFragment() {

    /** The option rows, under the name that the profile's avatar menu gives them. */
    object Options {
        /**
         * Pairs a label with a no-argument action.
         */
        data class SimpleOption(
            val desc: String,
            val action: (() -> Unit)
        ) {
            /** desc, under the name that the profile's avatar menu reads. */
            @JvmField val title = desc
        }
    }

    companion object {
        class OptionAdapter(context: Context): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

            private val inflater = LayoutInflater.from(context)
            /**
             * The dialog replaces this list whole. The default setter sends no change notice, so
             * notifyDataSetChanged must follow, as it does in setupViews.
             */
            var items: List<SimpleOption> = ArrayList()

            override fun getItemCount(): Int {
                return items.size
            }

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val item = items[position]
                (holder as OptionViewHolder).bind(item, holder.itemView)
            }

            /**
             * The first row gets type 0 and every other row type 1, so three items give 0, 1, 1.
             * The type goes to the view holder; the layout stays the same.
             */
            override fun getItemViewType(position: Int): Int = if (position == 0) {
                0
            } else {
                1
            }

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                return OptionViewHolder(inflater.inflate(R.layout.item_only_text, parent, false), viewType)
            }
        }
    }

    lateinit var options: List<SimpleOption>

    override fun getLayoutId(): Int = R.layout.dialog_bottom_option

    /**
     * Being lazy, requireActivity() is only called on first use in setupViews, once the fragment
     * is attached.
     */
    private val adapter: Companion.OptionAdapter by lazy {
        Companion.OptionAdapter(requireActivity())
    }

    private lateinit var bg: View
    private lateinit var rv: RecyclerView
    private lateinit var tvCancel: TextView

    override fun setupViews(view: View, savedInstanceState: Bundle?) {
        bg = view.findViewById(R.id.bg)
        rv = view.findViewById(R.id.rv_options)
        tvCancel = view.findViewById(R.id.tv_cancel)

        rv.run {
            layoutManager = LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false)
            adapter = this@CancelListNftDialog.adapter
        }

        tvCancel.setOnClickListener(CloseClickListener(this))
        bg.setOnClickListener(GroupDismissClickListener(this))

        // toList makes a copy, so later changes to the caller's list do not reach the adapter.
        adapter.items = this@CancelListNftDialog.options.toList()
        adapter.notifyDataSetChanged()
    }
}
