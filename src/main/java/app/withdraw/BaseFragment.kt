package app.withdraw

/**
 * The fragment base under the name this folder gave it: `app.ui.loadlist.BaseFragment`, whose
 * layout hook is `getLayoutRes`.
 */
abstract class BaseFragment : app.ui.loadlist.BaseFragment() {

  /**
   * Subclasses return the layout resource id that this fragment should show.
   */
  abstract override fun getLayoutId(): Int

  override fun getLayoutRes(): Int = getLayoutId()
}
