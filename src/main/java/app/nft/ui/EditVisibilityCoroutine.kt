package app.nft.ui

import android.view.View

/**
 * Shows the edit icon only to the collection's creator.
 */
class EditVisibilityCoroutine(private val fragment: NftCollectionFragment2) {

    suspend fun invokeSuspend() {
        val user = fragment.accountRepo.getCurrentAccount()
        val creator = fragment.collection.creator
        // Addresses are compared ignoring case.
        if (creator.equals(user?.address ?: "", true)) {
            fragment.ivEdit.visibility = View.VISIBLE
            fragment.ivEdit.setOnClickListener(CollectionOpenClickListener(fragment))
        } else {
            fragment.ivEdit.visibility = View.GONE
        }
    }
}
