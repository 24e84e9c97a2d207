/*
 * Declares one GET to the relative upgrade path that returns AppUpgradeInfo inside a
 * MeltaNorResponse.
 */
package app.callback

import org.meltanor.walletv3.network.MeltaNorResponse
import org.meltanor.walletv3.utils.AppUpgradeInfo
import retrofit2.http.GET

interface UpgradeService {
    @GET("upgrade")
    suspend fun checkAppUpgrade(): MeltaNorResponse<AppUpgradeInfo>
}
