package app.client.core.ui.home

/** A host screen that the settings page asks to go back (`ActivityBackListener`). */
interface BackNavigationHost {
    fun navigateBack()
}
