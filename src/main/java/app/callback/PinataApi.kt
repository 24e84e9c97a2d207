/*
 * Declares two Pinata pinning calls as Retrofit suspend methods: one posts NFT metadata as the
 * request body, the other uploads a file as multipart.
 */
package app.callback

import okhttp3.MultipartBody
import org.meltanor.walletv3.data.nft.PinIPFSResponse
import org.meltanor.walletv3.data.nft.ZKSpaceNFTMeta
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface PinataApi {
    @POST("pinning/pinJSONToIPFS")
    suspend fun pinJson(
            @Header("pinata_api_key") pinataKey: String,
            @Header("pinata_secret_api_key") pinataSecret: String,
            @Body data: ZKSpaceNFTMeta
    ): PinIPFSResponse

    @POST("pinning/pinFileToIPFS")
    @Multipart
    suspend fun pinFile(
            @Header("pinata_api_key") pinataKey: String,
            @Header("pinata_secret_api_key") pinataSecret: String,
            @Part file: MultipartBody.Part
    ): PinIPFSResponse
}
