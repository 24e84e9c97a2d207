/*
 * Suspends to fetch the current account from the helper's repository.
 */
package app.gas.popup

private suspend fun IsBioValidAction(authHelper: AuthPopupHelperImpl) = authHelper.accountRepository.currentAccount()
