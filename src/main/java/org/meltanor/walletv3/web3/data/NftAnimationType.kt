package org.meltanor.walletv3.web3.data

/** The kind of an NFT's animation_url media. */
enum class NftAnimationType { AUDIO, VIDEO }
