package app.settings

import org.meltanor.walletv3.R

/**
 * Opens the help link at [index] of the help page's list (wiki, forum, discord, telegram, twitter,
 * reddit), whose addresses are the `help_links` array.
 */
class HelpLinkAction(private val index: Int, private val fragment: TokenListFragment) : () -> Unit {
    override fun invoke() {
        // An index outside the help_links array throws ArrayIndexOutOfBoundsException when the
        // action runs, not when it is built.
        TokenListFragment.openUrl(fragment, fragment.resources.getStringArray(R.array.help_links)[index])
    }
}
