/*
 * Checks how an L2 NFT turns its token URI into a link.
 */
package org.meltanor.walletv3.data.nft

import org.junit.Assert.assertEquals
import org.junit.Test

class NftL2InfoTest {
    /**
     * Every field except the URI is fixed, so each assertion varies only the URI.
     */
    private fun nft(uri: String) = NftL2Info(
        "7", 1u, "0xc", uri, "0xcontract", "42", "0xo", true, true, false, false, 0, "", "", "", "", "", "",
        0, "0", "0", 0, false, 0, null
    )

    @Test
    fun tokenUrisBecomeGatewayLinks() {
        // a 32-byte sha256 digest is read as an IPFS CIDv0
        assertEquals(
            "https://ipfs.gateway.example/ipfs/QmNLei78zWmzUdbeRB3CiUfAizWUrbeeZh5K1rhAQKCh51",
            nft("0x" + "00".repeat(32)).processedTokenUri
        )
        assertEquals("https://ipfs.gateway.example/ipfs/abc", nft("ipfs://abc").processedTokenUri)
        val cid = "Qm" + "a".repeat(44)
        assertEquals("https://ipfs.gateway.example/ipfs/$cid", nft(cid).processedTokenUri)
        assertEquals("https://host/x.json", nft("https://host/x.json").processedTokenUri)
        assertEquals("0x1234", nft("0x1234").processedTokenUri)
    }
}
