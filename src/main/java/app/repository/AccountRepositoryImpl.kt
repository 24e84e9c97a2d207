package app.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import app.chain.Chain
import app.util.bits.TransactionSigner
import app.util.bits.TxSigner
import app.util.bits.MeltaNorSigner
import org.meltanor.walletv3.database.Account
import org.meltanor.walletv3.database.AppDatabase

class AccountRepositoryImpl(
    db: AppDatabase
): AccountRepository {
    private val database = db
    private val accountDao = db.accountDao()
    /**
     * Signers are keyed by the raw private key string, so each distinct key builds one
     * MeltaNorSigner and then reuses it; entries are never evicted.
     */
    private val signerCache = mutableMapOf<String, TransactionSigner>()


    /**
     * Lookup and insert are not synchronized, so concurrent callers with the same key may each
     * build a signer; the last one stored wins.
     */
    override fun openWallet(privateKey: String): MeltaNorSigner {
        return signerCache.getOrElse(privateKey) {
            MeltaNorSigner(privateKey).also {
                signerCache[privateKey] = it
            }
        } as MeltaNorSigner
    }

    override fun findAccountStore(privateKey: String): TxSigner {
        return TxSigner(privateKey)
    }

    /**
     * With no selected account the chain falls back to MAINNET rather than emitting null.
     */
    override fun observeChain():
            LiveData<Chain> {
        return accountDao
            .observeSelectedAccount()
            .map { account: Account? ->
                if (account == null) {
                    Chain.MAINNET
                } else {
                    account.chain
                }
            }
    }

    /**
     * The identity map still yields a new LiveData derived from the DAO source.
     */
    override fun observeAccount(): LiveData<Account?> {
        return accountDao
            .observeSelectedAccount()
            // null while no account is selected (a fresh start)
            .map { it: Account? ->
                it
            }
    }

    /**
     * Builds a fresh Account that copies every field except name and password, then passes both
     * old and new rows to the DAO.
     */
    override suspend fun createAccount(
        account: Account, name: String, password: String
    ): Account {
        val changedAccount = Account.createAccount(
            account.privateKey,
            account.chainId, name, password, account.address,
            account.changedPubKeyHash, account.mnemonics,
            account.selected, account.createTime
        ).copy(
            addedTokens = account.addedTokens, quotesFavorites = account.quotesFavorites,
            isBioEnable = account.isBioEnable, conf = account.conf
        )
        accountDao.replaceAccount(account, changedAccount)
        return changedAccount
    }

    /**
     * The oldest account left becomes the selected one.
     */
    override suspend fun removeAccount(account: Account) {
        accountDao.removeAccount(account)
    }

    override suspend fun updateChain(
        account: Account, chainId: Long
    ) {
        accountDao.switchAccount(account, chainId)
    }

    /**
     * Deletes the stored row and writes the given account in its place.
     */
    override suspend fun resetAccount(account: Account) {
        accountDao.replaceAccount(account, account)
    }

    override suspend fun getAccounts(chainId: Long): List<Account> {
        return accountDao.getAccountsByChain(chainId)
    }

    override fun observeAccounts(
        chainId: Long
    ): LiveData<List<Account>> {
        return accountDao.observeAccounts(chainId)
    }

    /**
     * Stores the account and makes it the selected one.
     */
    override suspend fun saveAccount(
        account: Account
    ) {
        accountDao.addAccount(account, account.chainId)
    }

    /**
     * Null when no account is selected, unlike observeChain, which defaults to MAINNET.
     */
    override suspend fun getChain(): Chain? {
        return getCurrentAccount()?.chain
    }

    override suspend fun selectAccount(
        account: Account
    ) {
        accountDao.selectAccount(account, account.chainId)
    }

    override suspend fun refreshAccount(
        account: Account
    ) {
        accountDao.refreshAccount(account)
    }

    override suspend fun addToken(account: Account, tokenId: Long) {
        accountDao.addAddedToken(account, tokenId)
    }

    override suspend fun removeToken(account: Account, tokenId: Long) {
        accountDao.removeAddedToken(account, tokenId)
    }

    override suspend fun addFavorite(account: Account, tokenId: Long) {
        accountDao.addFavoriteToken(account, tokenId)
    }

    override suspend fun removeFavorite(account: Account, tokenId: Long) {
        accountDao.removeFavoriteToken(account, tokenId)
    }

    /**
     * The DAO finds no row when no account is selected; the result is null then.
     */
    override suspend fun getCurrentAccount(): Account? {
        val selected: Account? = accountDao.getSelectedAccount()
        return selected
    }
}
