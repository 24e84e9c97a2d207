package app.di

import androidx.datastore.core.DataStore
import kotlinx.coroutines.flow.firstOrNull
import org.meltanor.walletv3.repository.AppConfSettings

/**
 * 언어 정보를 가져와 가공하는 클래스
 *
 * @param settingsSource 설정 정보
 */
class UserLocaleInfoFetcher constructor(
    /**
     * 설정 정보
     */
    private val settingsSource: DataStore<AppConfSettings>,
) {
    /**
     * 설정 정보 중 [Locale]정보 요청, null인 경우 [AppConfSettings] 반환
     * @return 설정 정보
     */
    suspend operator fun invoke(): AppConfSettings {
        // Only the first emission is read. If the flow completes without one, default settings are
        // returned.
        val settings = settingsSource.data.firstOrNull()
        return settings ?: AppConfSettings()
    }
}
