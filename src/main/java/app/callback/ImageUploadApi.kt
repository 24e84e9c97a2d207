/*
 * Declares one Retrofit multipart POST to the relative upload path that sends a file part and a
 * secret part and returns an UploadImageResult.
 */
package app.callback

import okhttp3.MultipartBody
import org.meltanor.walletv3.network.MeltaNorResponse
import org.meltanor.walletv3.network.data.UploadImageResult
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface ImageUploadApi {
    @POST("upload")
    @Multipart
    suspend fun uploadImage(
            @Part file: MultipartBody.Part,
            @Part secret: MultipartBody.Part
    ): MeltaNorResponse<UploadImageResult>
}
