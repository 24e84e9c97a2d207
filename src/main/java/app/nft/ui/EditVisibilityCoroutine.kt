/*
 * Shows the edit icon, wired to a CollectionOpenClickListener, only when the current account
 * created the displayed collection; otherwise the icon is hidden.
 */
package app.nft.ui

import kotlinx.coroutines.CoroutineScope

import android.view.View

class EditVisibilityCoroutine(private val fragment: NftCollectionFragment2) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val user = fragment.accountRepo.getCurrentAccount()
        val creator = fragment.collection.creator
        // Case-insensitive comparison, so addresses that differ only in letter case still match.
        if (creator.equals(user?.address ?: "", true)) {
            fragment.ivEdit.visibility = View.VISIBLE
            fragment.ivEdit.setOnClickListener(CollectionOpenClickListener(fragment))
        } else {
            fragment.ivEdit.visibility = View.GONE
        }
    }
}
