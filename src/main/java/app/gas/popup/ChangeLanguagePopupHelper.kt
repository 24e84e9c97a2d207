package app.gas.popup

import android.app.Activity
import android.view.View
import android.widget.TextView
import app.repository.AppStateRepository
import app.ui.BaseViewHolder
import java.util.Locale
import org.meltanor.walletv3.R

/**
 * The settings page's language popup: the languages the app's settings know (the ones
 * ZksApplication and LocaleManagerImpl turn into a locale). A row stores its language and restarts
 * home in it (ChangeLanguageOptionHandler).
 */
class ChangeLanguagePopupHelper(activity: Activity, store: AppStateRepository, onDismiss: () -> Unit) :
    BaseSelectPopup<LanguageOption>(activity, onDismiss) {
    /**
     * The list order is the display order. Each row gets its own ChangeLanguageOptionHandler. Only
     * Russian carries a country.
     */
    private val options = listOf(
        LanguageOption(Locale.ENGLISH, "English"),
        LanguageOption(Locale("es", ""), "Español"),
        LanguageOption(Locale("ru", "RU"), "Русский"),
        LanguageOption(Locale("in", ""), "Bahasa Indonesia"),
    ).map { SelectItem(it, ChangeLanguageOptionHandler(store, activity)) }

    override fun items(): List<SelectItem<LanguageOption>> = options

    override fun titleResId(): Int = R.string.language

    override fun itemLayoutId(): Int = R.layout.item_select_item_text

    override fun bindItemView(view: View): BaseViewHolder<SelectItem<LanguageOption>> = LanguageHolder(view)

    inner class LanguageHolder(view: View) : BaseViewHolder<SelectItem<LanguageOption>>(view) {
        private val titleView: TextView = view.findViewById(R.id.tv_title)

        override fun bind(item: SelectItem<LanguageOption>, view: View) {
            titleView.text = item.data.name
            // Set on every bind, because reused holders must point at their current item.
            view.setOnClickListener(SelectItemClick(item, this@ChangeLanguagePopupHelper))
        }
    }
}

/** A language the app offers: its locale and the name it is shown by. */
data class LanguageOption(val locale: Locale, val name: String)
