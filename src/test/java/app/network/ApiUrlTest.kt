package app.network

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

class ApiUrlTest {
    @After
    fun clearSetting() {
        System.clearProperty(ApiUrl.API_URL_PROPERTY)
    }

    @Test
    fun theSettingReplacesTheHostAndKeepsThePath() {
        assertEquals("https://mobile.dexwallet.example/v3/1/", ApiUrl.inUse("https://mobile.dexwallet.example/v3/1/"))

        System.setProperty(ApiUrl.API_URL_PROPERTY, "http://127.0.0.1:8545/")
        assertEquals("http://127.0.0.1:8545/v3/1/", ApiUrl.inUse("https://mobile.dexwallet.example/v3/1/"))
        assertEquals("http://127.0.0.1:8545/", ApiUrl.inUse("https://api.dexwallet.example"))
    }
}
