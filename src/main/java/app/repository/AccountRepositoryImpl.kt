package app.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import app.database.AccountDao
import app.model.Chain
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
    override fun getSigner(privateKey: String): TransactionSigner {
        return signerCache.getOrElse(privateKey) {
            MeltaNorSigner(privateKey).also {
                signerCache[privateKey] = it
            }
        }
    }

    override fun createSigner(privateKey: String): TxSigner {
        return TxSigner(getSigner(privateKey))
    }

    /**
     * With no selected account the chain falls back to MAINNET rather than emitting null.
     */
    override fun getCurrentChainLive():
            LiveData<Chain> {
        return accountDao
            .getSelectedLive()
            .map {
                if (it == null) {
                    Chain.MAINNET
                } else {
                    Chain.fromId(it.chainId)
                }
            }
    }

    /**
     * The identity map still yields a new LiveData derived from the DAO source.
     */
    override fun getAccountLive(): LiveData<Account?> {
        return accountDao
            .getSelectedLive()
            .map {
                it
            }
    }

    override suspend fun updateAccountBalance(
        account: Account, balance: Long
    ) {
        accountDao.updateBalance(account, balance)
    }

    /**
     * Builds a fresh Account that copies every field except name and note, then passes both old
     * and new rows to the DAO.
     */
    override suspend fun changeAccount(
        account: Account, name: String, note: String
    ): Account {
        val changedAccount = Account.create(
            account.privateKey,
            account.chainId, name, note, account.address,
            account.changedPubKeyHash, account.mnemonics,
            account.selected, account.createTime
        )
        accountDao.update(account, changedAccount)
        return changedAccount
    }

    override suspend fun removeAccount(account: Account) {
        accountDao.remove(account)
    }

    override suspend fun updateAccountChain(
        account: Account, chainId: Long
    ) {
        accountDao.updateChain(account, chainId)
    }

    override suspend fun clearAccount(account: Account) {
        accountDao.delete(account)
    }

    override suspend fun getAccounts(chainId: Long): List<Account> {
        return accountDao.getAll(chainId)
    }

    override fun getAccountsLive(
        chainId: Long
    ): LiveData<List<Account>> {
        return accountDao.getAllLive(chainId)
    }

    override suspend fun saveAccount(
        account: Account, chainId: Long
    ) {
        accountDao.insert(account, chainId)
    }

    override suspend fun deleteAccount(account: Account) {
        accountDao.delete(account)
    }

    /**
     * Null when no account is selected, unlike getCurrentChainLive, which defaults to MAINNET.
     */
    override suspend fun getCurrentChain(): Chain? {
        return accountDao.getSelected()?.chain
    }

    override suspend fun updateSelected(
        account: Account, chainId: Long
    ) {
        accountDao.updateSelected(account, chainId)
    }

    override suspend fun updateAccountInfo(
        account: Account
    ) {
        accountDao.updateInfo(account)
    }

    override suspend fun getCurrentAccount(): Account? {
        return accountDao.getSelected()
    }
}
