package app.nft.ui

import app.channel.utils.Resource
import d.a.a.a.w0.m.n1.c
import org.meltanor.walletv3.pages.nft.NFTRecommendViewModel

suspend fun NFTRecommendViewModel.nftRecommendTxEventRefresh(
) {
    // Loading is published before refresh runs, so observers see it first.
    refreshTrigger.l(Resource.Loading)
    c.l0(500L)
    refresh()
}
