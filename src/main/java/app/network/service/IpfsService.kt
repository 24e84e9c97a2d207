package app.network.service

/**
 * The Retrofit service on the IPFS host (AppComponent ids 19 and 20, built with no converter).
 * Nothing calls a member of it.
 */
interface IpfsService
