package app.network

import java.net.URI

/**
 * The base URL that an API Retrofit is built with. When the system property walletv3.apiUrl is
 * set (for tests and the start: a server on this machine such as http://127.0.0.1:PORT/), it takes
 * the place of the given URL's scheme, host and port, and the given path is kept:
 * "https://mobile.dexwallet.example/v3/1/" becomes "http://127.0.0.1:PORT/v3/1/". Otherwise the
 * URL is returned as given. The property is read on each call.
 */
object ApiUrl {
    const val API_URL_PROPERTY = "walletv3.apiUrl"

    @JvmStatic
    fun inUse(url: String): String {
        val base = System.getProperty(API_URL_PROPERTY)
        // A blank property counts as unset.
        if (base.isNullOrBlank()) return url
        // The query and fragment of url are dropped. A url with no path gives base plus "/", and a
        // malformed url throws URISyntaxException.
        val path = URI(url).rawPath.orEmpty().removePrefix("/")
        return base.removeSuffix("/") + "/" + path
    }
}
