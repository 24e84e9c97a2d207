package app.nft.ui

import org.meltanor.walletv3.data.nft.UserProfile
import org.meltanor.walletv3.database.Account

/** A loaded profile page: the shown address's profile (null when it has none) and the current account. */
data class ProfileResult(@JvmField val profile: UserProfile?, @JvmField val account: Account?)
