/*
 * Decodes one page of transaction history JSON through the converter factory given to Retrofit. It
 * then checks that each entry becomes the record class its tx_type names, survives a Parcel round
 * trip and answers the cache check correctly.
 */
package org.meltanor.walletv3.app.data

import android.os.Bundle
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.meltanor.walletv3.network.MeltaNorResponse
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

@RunWith(RobolectricTestRunner::class)
class TransRecordTest {
    /**
     * Three entries: the first carries an extra key that must be ignored, the second has a null
     * value and no hash, and the third has only a fee token and its NFT.
     */
    private val page = """{"success": true, "data": {"pagination": {"total": 3, "start": 0, "limit": 10}, "data": [
        {"tx_type": "Transfer", "tx_hash": "0x01", "status": "pending", "from": "0xa", "to": "0xb", "success": true,
         "created_at": 1700000000, "token": {"id": 1, "symbol": "ETH"}, "amount": "1.5", "fee": "0.01", "fee_token": 1,
         "unknown_field": 7},
        {"tx_type": "AddLiquidity", "token": {"id_a": 1, "id_b": 2, "symbol_a": "ETH", "symbol_b": "USDT"},
         "amount": {"amount_a": "1", "amount_b": "2000", "amount": "44.7"}, "value": null},
        {"tx_type": "NFTMint", "fee_token": 2, "nft": {"contract": "0xc", "token_id": "42", "uri": "ipfs://x"}}
    ]}}"""

    @OptIn(ExperimentalStdlibApi::class)
    @Suppress("UNCHECKED_CAST")
    private fun decode(json: String): MeltaNorResponse<TransRecordData> {
        // Retrofit needs a base URL to build, but nothing is requested; the instance only supplies
        // the response converter.
        val retrofit = Retrofit.Builder().baseUrl("http://localhost/")
            .addConverterFactory(TransRecord.converterFactory).build()
        // The full generic type is passed so that the converter decodes the wrapper and its typed
        // payload together.
        val converter = retrofit.responseBodyConverter<Any>(typeOf<MeltaNorResponse<TransRecordData>>().javaType, arrayOf())
        return converter.convert(json.toResponseBody()) as MeltaNorResponse<TransRecordData>
    }

    @Test
    fun recordsDecodeToTheKindTheirTxTypeNames() {
        val records = decode(page).dataOrThrow().data
        val transfer = records[0] as TransRecord.TransferRecord
        assertEquals("0xa", transfer.from)
        assertEquals(1700000000L, transfer.created_at)
        assertEquals(TransRecord.Companion.TokenInfo(1, "ETH"), transfer.token)
        assertEquals("1.5", transfer.amount)
        // missing and null fields fall back to their defaults
        val add = records[1] as TransRecord.AddLiquidityRecord
        assertEquals("44.7", add.amount.amount)
        // The null value comes back as 0 and the missing hash as an empty string.
        assertEquals("0", add.value)
        assertEquals("", add.tx_hash)
        val mint = records[2] as TransRecord.NFTMintRecord
        assertEquals("42", mint.nft.token_id)
        assertEquals(2L, mint.fee_token)
    }

    @Test
    fun aRecordTravelsInABundle() {
        val records = decode(page).dataOrThrow().data
        val bundle = Bundle()
        records.forEachIndexed { i, record -> bundle.putParcelable("record$i", record) }
        // Writing the bundle to a parcel and reading it into a new bundle forces every record
        // through its Parcelable code. The parcel is rewound to position 0 before reading.
        val copy = Bundle().apply {
            val parcel = android.os.Parcel.obtain()
            bundle.writeToParcel(parcel, 0)
            parcel.setDataPosition(0)
            readFromParcel(parcel)
            parcel.recycle()
            // Without this class loader, the bundle cannot find the record classes when
            // unparcelling.
            classLoader = TransRecord::class.java.classLoader
        }
        records.forEachIndexed { i, record -> assertEquals(record, copy.getParcelable<TransRecord>("record$i")) }
    }

    @Test
    fun onlyADepositWithoutServerStatusIsCached() {
        // A deposit with only a hash and a time counts as cached; once it has a server status, it
        // does not.
        assertTrue(TransRecord.DepositRecord(tx_hash = "0x02", created_at = 1).isCachedRecord())
        assertEquals(false, TransRecord.DepositRecord(tx_hash = "0x02", status = "pending").isCachedRecord())
    }
}
