package org.meltanor.walletv3.web3.data

/** How an NFT's picture is drawn: loaded as an image, or parsed as SVG. */
enum class NftDataType { IMAGE, IMAGE_SVG }
