package app.wallet.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import org.meltanor.walletv3.database.Account

/**
 * Room 엔티티 DAO
 *
 * 지갑 계정의 데이터베이스 테이블에 대응하는 Dao
 *
 * @see Account
 */
@Dao
abstract class AccountDao {
    //region Read

    /**
     * 계정 조회 [LiveData]
     *
     * @param chainId 블록체인 네트워크 아이디
     * @return [LiveData]
     */
    @Query("SELECT * from accounts WHERE chain_id=:chainId ORDER BY create_time ASC")
    abstract fun observeAccounts(chainId: Long): LiveData<List<Account>>

    /**
     * 계정 조회 [List]
     *
     * @param chainId 블록체인 네트워크 아이디
     * @return 계정 리스트
     */
    @Query("SELECT * from accounts WHERE chain_id=:chainId ORDER BY create_time ASC")
    abstract suspend fun getAccountsByChain(chainId: Long): List<Account>

    /**
     * 선택 계좌 [Account] 조회
     *
     * @param selected 선택 여부, Default true
     * @return 선택 계좌
     */
    @Query("SELECT * from accounts WHERE selected=:selected LIMIT 1")
    abstract suspend fun getSelectedAccount(
        selected: Boolean = true,
    ): Account?

    open suspend fun getCurrentAccount(): Account? = getSelectedAccount()

    open fun getCurrentAccountLive(): LiveData<Account> = observeSelectedAccount()

    /**
     * 선택 계좌 [Account] 조회 [LiveData]
     *
     * @param selected 선택 여부, Default true
     * @return 선택 계좌 [LiveData]
     */
    @Query("SELECT * from accounts WHERE selected=:selected LIMIT 1")
    abstract fun observeSelectedAccount(
        selected:Boolean = true
    ): LiveData<Account>

    /**
     * 계정 데이터 조회
     *
     * @param encryptedPrivateKey 비밀 키
     * @param chainId 블록체인 네트워크 아이디
     */
    @Query("SELECT * from accounts WHERE en_pk=:encryptedPrivateKey AND chain_id=:chainId LIMIT 1")
    abstract suspend fun fetchAccount(
        encryptedPrivateKey: String,
        chainId: Long
    ): Account

    /**
     * 계정 정보 조회
     *
     * @param encryptedPrivateKey 비밀 키
     * @return [Account]
     */
    @Query("SELECT * from accounts WHERE en_pk!=:encryptedPrivateKey ORDER BY create_time ASC LIMIT 1")
    abstract fun findAccount(encryptedPrivateKey: String): Account?
    //endregion

    //region Update
    /**
     * 계정 업데이트
     *
     * @param account 계정 정보
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun updateAccount(account: Account)

    /**
     * 계정 데이터 업데이트
     *
     * token, nft 업데이트에 대한 처리
     *
     * @param chainId 블록체인 네트워크 아이디
     * @param encryptedPrivateKey 비밀 키
     * @param loadTokens Token 데이터 업데이트 여부, Default true
     * @param loadNfts Nft 데이터 업데이트 여부, Default false
     */
    @Query("UPDATE accounts SET selected = CASE WHEN (chain_id = :chainId AND en_pk = :encryptedPrivateKey) THEN :loadTokens ELSE :loadNfts END")
    abstract suspend fun loadAccountData(
        chainId: Long,
        encryptedPrivateKey: String,
        loadTokens: Boolean = true,
        loadNfts: Boolean = false
    )
    //endregion

    //region Transaction

    /**
     * 계정 전환
     *
     * @param account 선택할 계정
     * @param newAccount 업데이트할 계정
     */
    @Transaction
    open suspend fun switchAccount(account: Account, newAccount: Account) {
        // Both writes commit or roll back together. setSelected is a REPLACE insert, so it adds
        // the row or overwrites the one with the same key.
        setSelected(account)
        updateAccount(newAccount)
    }

    /**
     * 계정 변경
     *
     * @param account 변경할 계정
     */
    @Transaction
    open suspend fun selectAccount(account: Account) {
        // Both branches store the account. Only an already-selected account also gets its loaded
        // flags set (tokens true, NFTs false).
        if (!account.selected) setSelected(account) else {
            setSelected(account)
            // Returns without loading if no row matches the key.
            val acc = findAccount(account.encryptedPrivateKey) ?: return
            loadAccountData(account.chainId, acc.encryptedPrivateKey)
        }
    }

    /**
     * 계정 삭제 (address, chain_id 기준)
     *
     * @param account 삭제할 계정
     */
    @Delete
    abstract suspend fun setSelected(account: Account)

    /**
     * 계좌 정보 새로고침
     *
     * 계좌 정보 변경 사항 업데이트
     *
     * @param account 대상 계좌
     */
    @Transaction
    open suspend fun refreshAccount(account: Account) {
        // The update runs first because loadAccountData only changes rows stored with selected =
        // 1. An unselected account keeps its loaded flags.
        updateAccount(account)
        loadAccountData(account.chainId, account.encryptedPrivateKey)
    }

    /**
     * Token 정보 추가
     *
     * @param account 대상 계좌
     * @param tokenId 추가 토큰 id(pk)
     */
    @Transaction
    open suspend fun addAddedToken(account: Account, tokenId: Long) {
        // The caller's account serves only as a lookup key. All other fields come from the stored
        // row, which is read and rewritten inside one transaction.
        val acc = fetchAccount(account.encryptedPrivateKey, account.chainId)
        val addedFungiblesTokenIds: List<Long> =
            if (!acc.addedTokens.contains(tokenId)) acc.addedTokens.toMutableList().apply { add(tokenId) } else acc.addedTokens
        updateAccount(acc.copy(addedTokens = addedFungiblesTokenIds))
    }

    /**
     * 즐겨 찾기 Token 추가
     *
     * @param account 대상 계좌
     * @param tokenId 추가 토큰 id(pk)
     */
    @Transaction
    open suspend fun addFavoriteToken(account: Account, tokenId: Long) {
        val acc = fetchAccount(account.encryptedPrivateKey, account.chainId)
        // Same rule as addAddedToken: the favorite id is appended only if not already present.
        val quotesFavorites = if (!acc.quotesFavorites.contains(tokenId)) acc.quotesFavorites.toMutableList().apply { add(tokenId) } else acc.quotesFavorites
        updateAccount(acc.copy(quotesFavorites = quotesFavorites))
    }

    /**
     * Token 정보 삭제
     *
     * @param account 대상 계좌
     * @param tokenId 삭제 토큰 id(pk)
     */
    @Transaction
    open suspend fun removeAddedToken(account: Account, tokenId: Long) {
        val acc = fetchAccount(account.encryptedPrivateKey, account.chainId)
        // Removes only the first matching id: [3, 5, 7] minus 5 gives [3, 7]. An absent id leaves
        // the list unchanged.
        val addedFungiblesTokenIds = if (acc.addedTokens.contains(tokenId)) acc.addedTokens.toMutableList().apply { remove(tokenId) } else acc.addedTokens
        updateAccount(acc.copy(addedTokens = addedFungiblesTokenIds))
    }

    /**
     * 즐겨 찾기 Token 삭제
     *
     * @param account 대상 계좌
     * @param tokenId 삭제 토큰 id(pk)
     */
    @Transaction
    open suspend fun removeFavoriteToken(account: Account, tokenId: Long) {
        val acc = fetchAccount(account.encryptedPrivateKey, account.chainId)
        // Same rule for favorites: the first match is removed, and an absent id changes nothing.
        val quotesFavorites = if (acc.quotesFavorites.contains(tokenId)) acc.quotesFavorites.toMutableList().apply { remove(tokenId) } else acc.quotesFavorites
        updateAccount(acc.copy(quotesFavorites = quotesFavorites))
    }
    /**
     * 계정 저장
     *
     * @param account 저장할 계정
     */
    @Transaction
    open suspend fun insertAccount(account: Account) {
        updateAccount(account)
    }

    /**
     * 계정 추가 후 선택
     *
     * @param account 추가할 계정
     * @param chainId 블록체인 네트워크 아이디
     */
    @Transaction
    open suspend fun addAccount(account: Account, chainId: Long) {
        updateAccount(account)
        loadAccountData(chainId, account.encryptedPrivateKey)
    }

    /**
     * 계정 가져오기 후 선택
     *
     * @param account 가져올 계정
     * @param chainId 블록체인 네트워크 아이디
     */
    @Transaction
    open suspend fun importAccount(account: Account, chainId: Long) {
        addAccount(account, chainId)
    }

    /**
     * 계정 선택: 이 계정만 selected, 나머지는 모두 해제
     *
     * @param account 선택할 계정
     * @param chainId 블록체인 네트워크 아이디
     */
    @Transaction
    open suspend fun selectAccount(account: Account, chainId: Long) {
        loadAccountData(chainId, account.encryptedPrivateKey)
    }

    /**
     * 네트워크 전환: 해당 체인의 계정을 선택
     *
     * @param account 선택할 계정
     * @param chainId 블록체인 네트워크 아이디
     */
    @Transaction
    open suspend fun switchAccount(account: Account, chainId: Long) {
        selectAccount(account, chainId)
    }

    /**
     * 계정 교체
     *
     * @param account 삭제할 계정
     * @param otherAccount 저장할 계정
     */
    @Transaction
    open suspend fun replaceAccount(account: Account, otherAccount: Account) {
        setSelected(account)
        updateAccount(otherAccount)
    }

    /**
     * 계정 삭제: 남은 계정 중 가장 오래된 계정을 선택
     *
     * @param account 삭제할 계정
     */
    @Transaction
    open suspend fun removeAccount(account: Account) {
        setSelected(account)
        val next = findAccount(account.encryptedPrivateKey) ?: return
        loadAccountData(next.chainId, next.encryptedPrivateKey)
    }
    //endregion
}
