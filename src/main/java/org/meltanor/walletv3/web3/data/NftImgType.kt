package org.meltanor.walletv3.web3.data

/** How an NFT image is given: an http(s) link, or SVG markup itself. */
enum class NftImgType { HTTP, SVG }
