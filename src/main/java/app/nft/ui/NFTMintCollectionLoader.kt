/*
 * Fetches the account's user profile and feeds it into the view model's collectionsSource,
 * converted to a Resource.
 */
package app.nft.ui

import app.ui.liquidity.AmountFormatter
import org.meltanor.walletv3.database.Account
import org.meltanor.walletv3.pages.nft.NFTMintViewModel

suspend fun nftMintCollectionLoader(viewModel: NFTMintViewModel, account: Account) {
    viewModel.collectionsSource.l(AmountFormatter.toResource(viewModel.fetchUserProfile(account)))
}
