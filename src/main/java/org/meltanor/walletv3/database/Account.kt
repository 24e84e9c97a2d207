/*
 * Holds one wallet account whose private key and mnemonics are stored encrypted, along with its
 * chain, token lists and settings, and sends it between Android components as a Parcel. The secret
 * getters derive a key from the stored password, decrypt on demand and cache the plaintext in
 * private fields. createAccount encrypts the raw secrets with that same password-derived key and
 * picks default token ids for the chain. The parcel constructor and writeToParcel must read and
 * write fields in exactly the same order.
 */
package org.meltanor.walletv3.database

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.chain.Chain
import app.crypto.decrypt
import app.crypto.encrypt
import app.crypto.toEncryptionKey
import org.web3j.crypto.Credentials
import org.meltanor.walletv3.app.data.Token

@Keep
data class Account(
    val encryptedPrivateKey: String,
    val chainId: Long,
    val name: String,
    val password: String,
    val address: String,
    val encryptedMnemonics: String,
    val selected: Boolean,
    val addedTokens: List<Long>,
    val quotesFavorites: List<Long>,
    val changedPubKeyHash: String,
    val isBioEnable: Boolean,
    val conf: AccountConf,
    val createTime: Long
) : Parcelable {

    /**
     * Reads fields in the order writeToParcel writes them. Each list is a count followed by that
     * many longs, so a count of 3 reads three longs. A nonzero int means true, and a null string
     * fails the !! check.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt().let { size -> ArrayList<Long>(size).also { list -> repeat(size) { list.add(parcel.readLong()) } } },
        parcel.readInt().let { size -> ArrayList<Long>(size).also { list -> repeat(size) { list.add(parcel.readLong()) } } },
        parcel.readString()!!,
        parcel.readInt() != 0,
        AccountConf.CREATOR.createFromParcel(parcel),
        parcel.readLong()
    )

    /**
     * Resolved from chainId on every access rather than stored.
     */
    val chain: Chain
        get() = Chain.fromChainId(chainId)

    // Decrypted on first access with a key derived from the password, then cached.
    val privateKey: String
        get() {
            _privateKey?.let { return it }
            // The key is rebuilt from the current password each time the cache is empty.
            val key = password.toEncryptionKey()
            return encryptedPrivateKey.decrypt(key).also { _privateKey = it }
        }

    val mnemonics: String
        get() {
            _mnemonics?.let { return it }
            val key = password.toEncryptionKey()
            // A blank ciphertext gives "" without decrypting, and that "" is cached too, so later
            // calls skip the check.
            return (if (encryptedMnemonics.isNotBlank()) encryptedMnemonics.decrypt(key) else "").also { _mnemonics = it }
        }

    /**
     * Built anew on each access from the decrypted private key.
     */
    val credentials: Credentials
        get() = Credentials.create(privateKey)

    /**
     * These caches are body properties, not constructor parameters, so equals, hashCode, copy and
     * the parcel ignore them. A copied or unparcelled Account starts with an empty cache and
     * decrypts again.
     */
    private var _privateKey: String? = null
    private var _mnemonics: String? = null

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Account> = object : Parcelable.Creator<Account> {
            override fun createFromParcel(parcel: Parcel): Account {
                return Account(parcel)
            }

            override fun newArray(size: Int): Array<out Account?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Builds a new account from plaintext secrets, encrypting both with the key derived from
         * the password.
         */
        fun createAccount(
            privateKey: String,
            chainId: Long,
            name: String,
            password: String,
            address: String,
            changedPubKeyHash: String,
            mnemonics: String = "",
            selected: Boolean = false,
            createTime: Long = System.currentTimeMillis()
        ): Account {
            // Native tokens are built here but not used further.
            val ethToken = Token(
                0L,
                "0x0000000000000000000000000000000000000000",
                18,
                "ETH",
                "https://static.wallet.example/icons/1/0x0000000000000000000000000000000000000000.png",
                true
            )
            val bnbToken = Token(
                0L,
                "0x0000000000000000000000000000000000000000",
                18,
                "BNB",
                "https://static.wallet.example/icons/56/0x0000000000000000000000000000000000000000.png",
                true
            )
            // Default token ids differ by chain, and an unknown chain gets an empty list. For
            // example, BINANCE_MAIN starts with ids 1 to 6, while RINKEBY's list also includes 0.
            val defaultAddedTokens = when (chainId) {
                Chain.MAINNET.chainId ->
                    listOf(1L, 2L, 3L, 4L, 5L, 6L, 7L, 8L, 9L, 10L)
                Chain.ROPSTEN.chainId ->
                    listOf(1L, 2L, 3L, 4L, 5L, 6L, 7L, 8L, 9L, 10L, 11L, 12L)
                Chain.GOERLI.chainId ->
                    listOf(1L, 2L, 3L, 4L, 5L, 6L, 7L, 8L, 9L, 10L, 11L, 12L)
                Chain.RINKEBY.chainId ->
                    listOf(0L, 1L, 2L, 3L, 4L, 5L, 6L)
                Chain.BINANCE_MAIN.chainId ->
                    listOf(1L, 2L, 3L, 4L, 5L, 6L)
                Chain.BINANCE_TEST.chainId ->
                    listOf(1L, 2L, 3L, 4L, 5L, 6L, 7L, 8L, 9L, 10L)
                else -> listOf()
            }
            // The same password-derived key is what the privateKey and mnemonics getters use
            // later, so decryption depends on the password field staying unchanged.
            val key = password.toEncryptionKey()
            // New accounts start with no favourites, biometrics off and a default AccountConf.
            return privateKey.encrypt(key).let {
                mnemonics.encrypt(key)
                    .let { encryptedMnemonics ->
                        Account(
                            it,
                            chainId,
                            name,
                            password,
                            address,
                            encryptedMnemonics,
                            selected,
                            defaultAddedTokens,
                            listOf(),
                            changedPubKeyHash,
                            false,
                            AccountConf(),
                            createTime
                        )
                    }
            }
        }
    }

    /**
     * 0 means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(encryptedPrivateKey)
        parcel.writeLong(chainId)
        parcel.writeString(name)
        parcel.writeString(password)
        parcel.writeString(address)
        parcel.writeString(encryptedMnemonics)
        parcel.writeInt(if (selected) 1 else 0)
        // Writing the size first lets the reading constructor know how many longs follow.
        parcel.writeInt(addedTokens.size)
        addedTokens.forEach { parcel.writeLong(it) }
        parcel.writeInt(quotesFavorites.size)
        quotesFavorites.forEach { parcel.writeLong(it) }
        parcel.writeString(changedPubKeyHash)
        parcel.writeInt(if (isBioEnable) 1 else 0)
        // AccountConf writes itself inline here, and AccountConf.CREATOR reads it back from the
        // same position.
        conf.writeToParcel(parcel, flags)
        parcel.writeLong(createTime)
    }
}
