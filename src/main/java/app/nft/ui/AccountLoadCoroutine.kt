package app.nft.ui

import org.meltanor.walletv3.database.Account

/**
 * This suspending wrapper forwards to loadProfile, and a null account is passed through unchanged.
 */
suspend fun NFTMyFragment.loadAccountProfile(account: Account?) = loadProfile(account)
