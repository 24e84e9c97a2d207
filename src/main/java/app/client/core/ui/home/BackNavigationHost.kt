package app.client.core.ui.home

/** A host screen that the settings page asks to go back (`ActivityBackListener`): the home activity, where it opens the account panel. */
interface BackNavigationHost {
    /**
     * Called by the settings page to go back. The host decides where that leads.
     */
    fun navigateBack()
}
