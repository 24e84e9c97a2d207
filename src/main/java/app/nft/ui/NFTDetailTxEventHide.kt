package app.nft.ui

import d.a.a.a.w0.m.n1.c
import org.meltanor.walletv3.pages.nft.NFTDetailViewModel2

suspend fun NFTDetailViewModel2.nftDetailTxEventHide(
) {
    // No Loading state is published here, and refresh gets false rather than true.
    c.l0(4000L)
    refresh(false)
}
