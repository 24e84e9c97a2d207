package app.nft.ui

import app.channel.utils.Resource
import d.a.a.a.w0.m.n1.c

suspend fun BaseNFTListViewModel.baseNFTListTxEventRefresh(
) {
    // Loading is published first; this path passes 1000L where the detail and recommend paths pass
    // 500L.
    itemsState.l(Resource.Loading)
    c.l0(1000L)
    refresh()
}
