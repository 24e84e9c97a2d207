package org.meltanor.walletv3.database;

import androidx.room.RoomDatabase;

import app.wallet.dao.AccountDao;
import app.wallet.dao.NftDao;
import app.wallet.dao.NftTransRecordDao;
import app.wallet.dao.TransRecordDao;
import app.wallet.dao.WalletDao;
import app.wallet.dao.Web3Service;

/**
 * The app's Room database; AppDatabase_Impl is its generated implementation, which creates the
 * schema and builds each DAO once.
 */
public abstract class AppDatabase extends RoomDatabase {
    /** The NFT meta info cache per token (table nft_meta_info). */
    public abstract Web3Service getTokenDao();

    /** Layer-1 token transaction records. */
    public abstract TransRecordDao getTransRecordDao();

    /** Layer-1 NFT transaction records. */
    public abstract NftDao getNftDao();

    /** The wallet's accounts. */
    public abstract AccountDao getAccountDao();

    /** Tokens and LP tokens cached per chain. */
    public abstract WalletDao getChainedTokenDao();

    /**
     * These short accessors only forward to the abstract getters, so both names return the same
     * DAO.
     */
    public AccountDao accountDao() { return getAccountDao(); }

    public WalletDao chainedTokenDao() { return getChainedTokenDao(); }

    public TransRecordDao transRecordDao() { return getTransRecordDao(); }

    /**
     * The return type only compiles while NftDao is an NftTransRecordDao.
     */
    public NftTransRecordDao nftTransRecordDao() { return getNftDao(); }

    /**
     * Returns the same DAO as getTokenDao.
     */
    public Web3Service web3Service() { return getTokenDao(); }
}
