package app.wallet.dao

import androidx.room.Dao

/**
 * The database's NFT DAO: the layer-1 NFT transaction records ([NftTransRecordDaoImpl]).
 */
@Dao
interface NftDao : NftTransRecordDao
