package app.withdraw

import androidx.fragment.app.Fragment

abstract class BaseFragment : Fragment() {

  /**
   * Subclasses return the layout resource id that this fragment should show.
   */
  abstract fun getLayoutId(): Int
}
