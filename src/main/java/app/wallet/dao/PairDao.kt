package app.wallet.dao

import androidx.room.Dao

/**
 * DAO of the `pairs` table, which the database still creates; no caller reads it any more, the
 * pairs are cached per chain through [ChainedLpTokenDao].
 */
@Dao
interface PairDao
