package app.repository

/** StaticTokenRepository under the name its Kotlin implementations give it. */
typealias TokenRepository2 = StaticTokenRepository
