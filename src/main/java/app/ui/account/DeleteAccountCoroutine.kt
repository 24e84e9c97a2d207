package app.ui.account

class DeleteAccountCoroutine(private val fragment: AccountDetailFragment) {
    suspend fun run() {
        fragment.showDialog()
        fragment.accountRepo.deleteAccount(fragment.account)
        fragment.dismissDialogs()
        fragment.requireActivity().finish()
    }
}
