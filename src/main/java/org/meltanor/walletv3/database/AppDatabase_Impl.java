/*
 * Defines the wallet's Room-backed SQLite database: it creates eight tables (tokens, LP pairs,
 * accounts, per-chain token and LP token caches, NFT metadata and two transaction-record tables),
 * checks on open that an existing file matches that layout, and hands out DAO objects that are
 * built lazily. createOpenHelper wires a RoomOpenHelper delegate whose create, drop, open and
 * validate hooks act on that table set, and the factory from the DatabaseConfiguration turns it
 * into the real open helper. The DAO getters and clearAllTables then reach the file through the
 * RoomDatabase superclass, and createInvalidationTracker registers the same table names so
 * observers learn of writes. The same eight names appear in createAllTables, dropAllTables,
 * onValidateSchema, clearAllTables and the tracker, so a table added in one place needs adding in
 * each.
 */
package org.meltanor.walletv3.database;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.wallet.dao.AccountDao;
import app.wallet.dao.AccountDaoImpl;
import app.wallet.dao.ChainedLpTokenDao;
import app.wallet.dao.NftDao;
import app.wallet.dao.NftMetaInfoDaoImpl;
import app.wallet.dao.NftTransRecordDaoImpl;
import app.wallet.dao.PairDao;
import app.wallet.dao.TransRecordDao;
import app.wallet.dao.TransRecordDaoImpl;
import app.wallet.dao.WalletDao;
import app.wallet.dao.WalletDaoImpl;
import app.wallet.dao.Web3Service;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Implements the abstract AppDatabase members: schema creation and checking, clearing,
 * type-converter and invalidation setup, and the DAO accessors, all of which use the open helper
 * returned by createOpenHelper.
 */
public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Cached DAO instances, each null until its getter first runs and then fixed for the life of
     * this database object; volatile so a thread that reads a non-null value outside the lock also
     * sees the object fully built.
     */
    public volatile Web3Service tokenDao;
    public volatile AccountDao accountDao;
    public volatile TransRecordDao transRecordDao;
    public volatile WalletDao chainedTokenDao;
    public volatile NftDao nftDao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The delegate is given schema version 1; the two strings after it are the identity hash
        // and legacy hash that RoomOpenHelper compares with the value kept in room_master_table
        // when an existing file is opened, refusing the file if neither matches.
        RoomOpenHelper _openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // COLLATE NOCASE makes address comparisons ignore ASCII letter case, so '0xAbC'
                // and '0xabc' match the same row in lookups by address.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `tokens` (`id` INTEGER NOT NULL, `address` TEXT NOT NULL COLLATE NOCASE, `decimals` INTEGER NOT NULL, `symbol` TEXT NOT NULL, `icon` TEXT NOT NULL, `approved` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // Non-unique index over address then symbol; onValidateSchema expects exactly this
                // name and column order.
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_tokens_address_symbol` ON `tokens` (`address`, `symbol`)");
                // Unlike tokens, the pairs address column has no NOCASE collation, so address
                // lookups here are case-sensitive.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `pairs` (`id` INTEGER NOT NULL, `address` TEXT NOT NULL, `decimals` INTEGER NOT NULL, `symbol` TEXT NOT NULL, `id_a` INTEGER NOT NULL, `id_b` INTEGER NOT NULL, `anchored` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_pairs_address_symbol` ON `pairs` (`address`, `symbol`)");
                // Composite key (address, chain_id): one address may have one row per chain, and
                // because address uses NOCASE, two rows on the same chain whose addresses differ
                // only in letter case collide on the key.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `accounts` (`en_pk` TEXT NOT NULL, `chain_id` INTEGER NOT NULL, `name` TEXT NOT NULL, `password` TEXT NOT NULL, `address` TEXT NOT NULL COLLATE NOCASE, `encryptedMnemonics` TEXT NOT NULL, `selected` INTEGER NOT NULL, `addedTokens` TEXT NOT NULL, `quotesFavorites` TEXT NOT NULL, `changedPubKeyHash` TEXT NOT NULL, `is_bio_enable` INTEGER NOT NULL, `conf` TEXT NOT NULL, `create_time` INTEGER NOT NULL, PRIMARY KEY(`address`, `chain_id`))");
                // txHash alone is the primary key, so one transaction hash yields at most one row
                // whatever its address or chain.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `l1_trans_record` (`address` TEXT NOT NULL, `chain_id` INTEGER NOT NULL, `token_id` INTEGER NOT NULL, `type` INTEGER NOT NULL, `amount` TEXT NOT NULL, `txHash` TEXT NOT NULL, `create_time` INTEGER NOT NULL, PRIMARY KEY(`txHash`))");
                // Covers lookups that filter by chain, then address, then token, in that column
                // order.
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_l1_trans_record_chain_id_address_token_id` ON `l1_trans_record` (`chain_id`, `address`, `token_id`)");
                // Keyed by (chain_id, id), so the same numeric token id may appear once per chain.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `t_chained_token` (`chain_id` INTEGER NOT NULL, `id` INTEGER NOT NULL, `address` TEXT NOT NULL COLLATE NOCASE, `decimals` INTEGER NOT NULL, `symbol` TEXT NOT NULL, `icon` TEXT NOT NULL, `approved` INTEGER NOT NULL, `update_time` INTEGER NOT NULL, PRIMARY KEY(`chain_id`, `id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `t_chained_lp_token` (`chain_id` INTEGER NOT NULL, `id` INTEGER NOT NULL, `address` TEXT NOT NULL COLLATE NOCASE, `decimals` INTEGER NOT NULL, `symbol` TEXT NOT NULL, `id_a` INTEGER NOT NULL, `id_b` INTEGER NOT NULL, `anchored` INTEGER NOT NULL, `update_time` INTEGER NOT NULL, PRIMARY KEY(`chain_id`, `id`))");
                // contract_name, token_uri and media are the only nullable columns in the whole
                // schema; token_id is TEXT here, unlike the INTEGER token_id of l1_trans_record.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `nft_meta_info` (`chain_id` INTEGER NOT NULL, `contract_address` TEXT NOT NULL, `token_id` TEXT NOT NULL, `contract_name` TEXT, `token_uri` TEXT, `media` TEXT, `version` INTEGER NOT NULL, PRIMARY KEY(`chain_id`, `contract_address`, `token_id`))");
                // As in l1_trans_record, txHash alone is the key, so one hash maps to a single NFT
                // record.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `l1_nft_trans_record` (`chain_id` INTEGER NOT NULL, `address` TEXT NOT NULL, `contract_address` TEXT NOT NULL, `token_id` TEXT NOT NULL, `type` INTEGER NOT NULL, `txHash` TEXT NOT NULL, `create_time` INTEGER NOT NULL, PRIMARY KEY(`txHash`))");
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_l1_nft_trans_record_chain_id_address_contract_address_token_id` ON `l1_nft_trans_record` (`chain_id`, `address`, `contract_address`, `token_id`)");
                // room_master_table holds the schema identity hash in a single row with id 42;
                // INSERT OR REPLACE overwrites that row instead of adding a second one when the
                // create step runs again.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '63a73bad36d6e7291b4e89a4eb552e9c')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db2) {
                _db2.execSQL("DROP TABLE IF EXISTS `tokens`");
                _db2.execSQL("DROP TABLE IF EXISTS `pairs`");
                _db2.execSQL("DROP TABLE IF EXISTS `accounts`");
                _db2.execSQL("DROP TABLE IF EXISTS `l1_trans_record`");
                _db2.execSQL("DROP TABLE IF EXISTS `t_chained_token`");
                _db2.execSQL("DROP TABLE IF EXISTS `t_chained_lp_token`");
                _db2.execSQL("DROP TABLE IF EXISTS `nft_meta_info`");
                _db2.execSQL("DROP TABLE IF EXISTS `l1_nft_trans_record`");
                List<? extends RoomDatabase.Callback> list = AppDatabase_Impl.this.mCallbacks;
                // A null callback list means no callbacks were registered, so there is nothing to
                // visit.
                if (list == null) {
                    return;
                }
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    RoomDatabase.Callback callback = AppDatabase_Impl.this.mCallbacks.get(i);
                    Objects.requireNonNull(callback);
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db3) {
                List<? extends RoomDatabase.Callback> list = AppDatabase_Impl.this.mCallbacks;
                if (list == null) {
                    return;
                }
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    RoomDatabase.Callback callback = AppDatabase_Impl.this.mCallbacks.get(i);
                    Objects.requireNonNull(callback);
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db4) {
                // Stores the open database in mDatabase and starts the invalidation tracker on it
                // before any onOpen callback runs, so callbacks that query or observe tables find
                // both ready.
                AppDatabase_Impl.this.mDatabase = _db4;
                AppDatabase_Impl.this.internalInitInvalidationTracker(_db4);
                List<? extends RoomDatabase.Callback> list = AppDatabase_Impl.this.mCallbacks;
                if (list == null) {
                    return;
                }
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    // Callbacks run in list order, each receiving the same open database.
                    AppDatabase_Impl.this.mCallbacks.get(i).onOpen(_db4);
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db5) {
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db6) {
                // Removes FTS content-sync triggers left in the file after a migration; this
                // schema declares no FTS tables.
                DBUtil.dropFtsSyncTriggers(_db6);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db7) {
                HashMap<String, TableInfo.Column> _columnsTokens = new HashMap<>(6);
                // Arguments are name, declared type, NOT NULL flag and primary-key position, where
                // 0 means not part of the key and 1, 2, ... give the column's place in a composite
                // key; id is position 1 as the sole key.
                _columnsTokens.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsTokens.put("address", new TableInfo.Column("address", "TEXT", true, 0, null, 1));
                _columnsTokens.put("decimals", new TableInfo.Column("decimals", "INTEGER", true, 0, null, 1));
                _columnsTokens.put("symbol", new TableInfo.Column("symbol", "TEXT", true, 0, null, 1));
                _columnsTokens.put("icon", new TableInfo.Column("icon", "TEXT", true, 0, null, 1));
                _columnsTokens.put("approved", new TableInfo.Column("approved", "INTEGER", true, 0, null, 1));
                // No table in this schema declares foreign keys, so every expected foreign-key set
                // is empty.
                HashSet<TableInfo.ForeignKey> _foreignKeysTokens = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesTokens = new HashSet<>(1);
                // Expected as a non-unique index over address then symbol, matching the CREATE
                // INDEX statement.
                _indicesTokens.add(new TableInfo.Index("index_tokens_address_symbol", false, Arrays.asList("address", "symbol")));
                TableInfo _infoTokens = new TableInfo("tokens", _columnsTokens, _foreignKeysTokens, _indicesTokens);
                TableInfo _existingTokens = TableInfo.read(_db7, "tokens");
                if (!_infoTokens.equals(_existingTokens)) {
                    // The message names the table, the entity class it maps to, then the expected
                    // and found descriptions, so a mismatch can be read column by column.
                    return new RoomOpenHelper.ValidationResult(false, "tokens(org.meltanor.walletv3.app.data.Token).\n Expected:\n" + _infoTokens + "\n Found:\n" + _existingTokens);
                }
                HashMap<String, TableInfo.Column> _columnsPairs = new HashMap<>(7);
                _columnsPairs.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsPairs.put("address", new TableInfo.Column("address", "TEXT", true, 0, null, 1));
                _columnsPairs.put("decimals", new TableInfo.Column("decimals", "INTEGER", true, 0, null, 1));
                _columnsPairs.put("symbol", new TableInfo.Column("symbol", "TEXT", true, 0, null, 1));
                _columnsPairs.put("id_a", new TableInfo.Column("id_a", "INTEGER", true, 0, null, 1));
                _columnsPairs.put("id_b", new TableInfo.Column("id_b", "INTEGER", true, 0, null, 1));
                _columnsPairs.put("anchored", new TableInfo.Column("anchored", "INTEGER", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysPairs = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesPairs = new HashSet<>(1);
                _indicesPairs.add(new TableInfo.Index("index_pairs_address_symbol", false, Arrays.asList("address", "symbol")));
                TableInfo _infoPairs = new TableInfo("pairs", _columnsPairs, _foreignKeysPairs, _indicesPairs);
                TableInfo _existingPairs = TableInfo.read(_db7, "pairs");
                if (!_infoPairs.equals(_existingPairs)) {
                    return new RoomOpenHelper.ValidationResult(false, "pairs(org.meltanor.walletv3.app.data.LPToken).\n Expected:\n" + _infoPairs + "\n Found:\n" + _existingPairs);
                }
                HashMap<String, TableInfo.Column> _columnsAccounts = new HashMap<>(13);
                _columnsAccounts.put("en_pk", new TableInfo.Column("en_pk", "TEXT", true, 0, null, 1));
                // PRIMARY KEY(`address`, `chain_id`) makes address position 1 and chain_id
                // position 2, which is what these two entries record even though chain_id is put
                // into the map first; map order plays no part in the comparison.
                _columnsAccounts.put("chain_id", new TableInfo.Column("chain_id", "INTEGER", true, 2, null, 1));
                _columnsAccounts.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                _columnsAccounts.put("password", new TableInfo.Column("password", "TEXT", true, 0, null, 1));
                _columnsAccounts.put("address", new TableInfo.Column("address", "TEXT", true, 1, null, 1));
                _columnsAccounts.put("encryptedMnemonics", new TableInfo.Column("encryptedMnemonics", "TEXT", true, 0, null, 1));
                _columnsAccounts.put("selected", new TableInfo.Column("selected", "INTEGER", true, 0, null, 1));
                _columnsAccounts.put("addedTokens", new TableInfo.Column("addedTokens", "TEXT", true, 0, null, 1));
                _columnsAccounts.put("quotesFavorites", new TableInfo.Column("quotesFavorites", "TEXT", true, 0, null, 1));
                _columnsAccounts.put("changedPubKeyHash", new TableInfo.Column("changedPubKeyHash", "TEXT", true, 0, null, 1));
                _columnsAccounts.put("is_bio_enable", new TableInfo.Column("is_bio_enable", "INTEGER", true, 0, null, 1));
                _columnsAccounts.put("conf", new TableInfo.Column("conf", "TEXT", true, 0, null, 1));
                _columnsAccounts.put("create_time", new TableInfo.Column("create_time", "INTEGER", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysAccounts = new HashSet<>(0);
                // accounts has no secondary index, so its expected index set is empty.
                HashSet<TableInfo.Index> _indicesAccounts = new HashSet<>(0);
                TableInfo _infoAccounts = new TableInfo("accounts", _columnsAccounts, _foreignKeysAccounts, _indicesAccounts);
                TableInfo _existingAccounts = TableInfo.read(_db7, "accounts");
                if (!_infoAccounts.equals(_existingAccounts)) {
                    return new RoomOpenHelper.ValidationResult(false, "accounts(org.meltanor.walletv3.database.Account).\n Expected:\n" + _infoAccounts + "\n Found:\n" + _existingAccounts);
                }
                HashMap<String, TableInfo.Column> _columnsL1TransRecord = new HashMap<>(7);
                _columnsL1TransRecord.put("address", new TableInfo.Column("address", "TEXT", true, 0, null, 1));
                _columnsL1TransRecord.put("chain_id", new TableInfo.Column("chain_id", "INTEGER", true, 0, null, 1));
                _columnsL1TransRecord.put("token_id", new TableInfo.Column("token_id", "INTEGER", true, 0, null, 1));
                _columnsL1TransRecord.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
                _columnsL1TransRecord.put("amount", new TableInfo.Column("amount", "TEXT", true, 0, null, 1));
                // txHash at position 1 is the whole key; every other column is 0.
                _columnsL1TransRecord.put("txHash", new TableInfo.Column("txHash", "TEXT", true, 1, null, 1));
                _columnsL1TransRecord.put("create_time", new TableInfo.Column("create_time", "INTEGER", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysL1TransRecord = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesL1TransRecord = new HashSet<>(1);
                _indicesL1TransRecord.add(new TableInfo.Index("index_l1_trans_record_chain_id_address_token_id", false, Arrays.asList("chain_id", "address", "token_id")));
                TableInfo _infoL1TransRecord = new TableInfo("l1_trans_record", _columnsL1TransRecord, _foreignKeysL1TransRecord, _indicesL1TransRecord);
                TableInfo _existingL1TransRecord = TableInfo.read(_db7, "l1_trans_record");
                if (!_infoL1TransRecord.equals(_existingL1TransRecord)) {
                    return new RoomOpenHelper.ValidationResult(false, "l1_trans_record(org.meltanor.walletv3.database.L1TransRecord).\n Expected:\n" + _infoL1TransRecord + "\n Found:\n" + _existingL1TransRecord);
                }
                HashMap<String, TableInfo.Column> _columnsTChainedToken = new HashMap<>(8);
                // chain_id at 1 and id at 2 mirror PRIMARY KEY(`chain_id`, `id`).
                _columnsTChainedToken.put("chain_id", new TableInfo.Column("chain_id", "INTEGER", true, 1, null, 1));
                _columnsTChainedToken.put("id", new TableInfo.Column("id", "INTEGER", true, 2, null, 1));
                _columnsTChainedToken.put("address", new TableInfo.Column("address", "TEXT", true, 0, null, 1));
                _columnsTChainedToken.put("decimals", new TableInfo.Column("decimals", "INTEGER", true, 0, null, 1));
                _columnsTChainedToken.put("symbol", new TableInfo.Column("symbol", "TEXT", true, 0, null, 1));
                _columnsTChainedToken.put("icon", new TableInfo.Column("icon", "TEXT", true, 0, null, 1));
                _columnsTChainedToken.put("approved", new TableInfo.Column("approved", "INTEGER", true, 0, null, 1));
                _columnsTChainedToken.put("update_time", new TableInfo.Column("update_time", "INTEGER", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysTChainedToken = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesTChainedToken = new HashSet<>(0);
                TableInfo _infoTChainedToken = new TableInfo("t_chained_token", _columnsTChainedToken, _foreignKeysTChainedToken, _indicesTChainedToken);
                TableInfo _existingTChainedToken = TableInfo.read(_db7, "t_chained_token");
                if (!_infoTChainedToken.equals(_existingTChainedToken)) {
                    return new RoomOpenHelper.ValidationResult(false, "t_chained_token(org.meltanor.walletv3.database.ChainedToken).\n Expected:\n" + _infoTChainedToken + "\n Found:\n" + _existingTChainedToken);
                }
                HashMap<String, TableInfo.Column> _columnsTChainedLpToken = new HashMap<>(9);
                _columnsTChainedLpToken.put("chain_id", new TableInfo.Column("chain_id", "INTEGER", true, 1, null, 1));
                _columnsTChainedLpToken.put("id", new TableInfo.Column("id", "INTEGER", true, 2, null, 1));
                _columnsTChainedLpToken.put("address", new TableInfo.Column("address", "TEXT", true, 0, null, 1));
                _columnsTChainedLpToken.put("decimals", new TableInfo.Column("decimals", "INTEGER", true, 0, null, 1));
                _columnsTChainedLpToken.put("symbol", new TableInfo.Column("symbol", "TEXT", true, 0, null, 1));
                _columnsTChainedLpToken.put("id_a", new TableInfo.Column("id_a", "INTEGER", true, 0, null, 1));
                _columnsTChainedLpToken.put("id_b", new TableInfo.Column("id_b", "INTEGER", true, 0, null, 1));
                _columnsTChainedLpToken.put("anchored", new TableInfo.Column("anchored", "INTEGER", true, 0, null, 1));
                _columnsTChainedLpToken.put("update_time", new TableInfo.Column("update_time", "INTEGER", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysTChainedLpToken = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesTChainedLpToken = new HashSet<>(0);
                TableInfo _infoTChainedLpToken = new TableInfo("t_chained_lp_token", _columnsTChainedLpToken, _foreignKeysTChainedLpToken, _indicesTChainedLpToken);
                TableInfo _existingTChainedLpToken = TableInfo.read(_db7, "t_chained_lp_token");
                if (!_infoTChainedLpToken.equals(_existingTChainedLpToken)) {
                    return new RoomOpenHelper.ValidationResult(false, "t_chained_lp_token(org.meltanor.walletv3.database.ChainedLpToken).\n Expected:\n" + _infoTChainedLpToken + "\n Found:\n" + _existingTChainedLpToken);
                }
                HashMap<String, TableInfo.Column> _columnsNftMetaInfo = new HashMap<>(7);
                // Three-part key: chain_id 1, contract_address 2, token_id 3, in the order of the
                // PRIMARY KEY clause.
                _columnsNftMetaInfo.put("chain_id", new TableInfo.Column("chain_id", "INTEGER", true, 1, null, 1));
                _columnsNftMetaInfo.put("contract_address", new TableInfo.Column("contract_address", "TEXT", true, 2, null, 1));
                _columnsNftMetaInfo.put("token_id", new TableInfo.Column("token_id", "TEXT", true, 3, null, 1));
                // false marks contract_name nullable, matching its DDL; a NOT NULL flag on this
                // column in the file would make the table fail validation.
                _columnsNftMetaInfo.put("contract_name", new TableInfo.Column("contract_name", "TEXT", false, 0, null, 1));
                _columnsNftMetaInfo.put("token_uri", new TableInfo.Column("token_uri", "TEXT", false, 0, null, 1));
                _columnsNftMetaInfo.put("media", new TableInfo.Column("media", "TEXT", false, 0, null, 1));
                _columnsNftMetaInfo.put("version", new TableInfo.Column("version", "INTEGER", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysNftMetaInfo = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesNftMetaInfo = new HashSet<>(0);
                TableInfo _infoNftMetaInfo = new TableInfo("nft_meta_info", _columnsNftMetaInfo, _foreignKeysNftMetaInfo, _indicesNftMetaInfo);
                TableInfo _existingNftMetaInfo = TableInfo.read(_db7, "nft_meta_info");
                if (!_infoNftMetaInfo.equals(_existingNftMetaInfo)) {
                    return new RoomOpenHelper.ValidationResult(false, "nft_meta_info(org.meltanor.walletv3.web3.data.NftMetaInfo).\n Expected:\n" + _infoNftMetaInfo + "\n Found:\n" + _existingNftMetaInfo);
                }
                HashMap<String, TableInfo.Column> _columnsL1NftTransRecord = new HashMap<>(7);
                // chain_id is position 0 here because this table's key is txHash alone; the chain,
                // address, contract and token columns are covered by the index instead.
                _columnsL1NftTransRecord.put("chain_id", new TableInfo.Column("chain_id", "INTEGER", true, 0, null, 1));
                _columnsL1NftTransRecord.put("address", new TableInfo.Column("address", "TEXT", true, 0, null, 1));
                _columnsL1NftTransRecord.put("contract_address", new TableInfo.Column("contract_address", "TEXT", true, 0, null, 1));
                _columnsL1NftTransRecord.put("token_id", new TableInfo.Column("token_id", "TEXT", true, 0, null, 1));
                _columnsL1NftTransRecord.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
                _columnsL1NftTransRecord.put("txHash", new TableInfo.Column("txHash", "TEXT", true, 1, null, 1));
                _columnsL1NftTransRecord.put("create_time", new TableInfo.Column("create_time", "INTEGER", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysL1NftTransRecord = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesL1NftTransRecord = new HashSet<>(1);
                _indicesL1NftTransRecord.add(new TableInfo.Index("index_l1_nft_trans_record_chain_id_address_contract_address_token_id", false, Arrays.asList("chain_id", "address", "contract_address", "token_id")));
                TableInfo _infoL1NftTransRecord = new TableInfo("l1_nft_trans_record", _columnsL1NftTransRecord, _foreignKeysL1NftTransRecord, _indicesL1NftTransRecord);
                TableInfo _existingL1NftTransRecord = TableInfo.read(_db7, "l1_nft_trans_record");
                if (!_infoL1NftTransRecord.equals(_existingL1NftTransRecord)) {
                    return new RoomOpenHelper.ValidationResult(false, "l1_nft_trans_record(org.meltanor.walletv3.database.L1NftTransRecord).\n Expected:\n" + _infoL1NftTransRecord + "\n Found:\n" + _existingL1NftTransRecord);
                }
                // Reached only when all eight tables match their expected descriptions.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "63a73bad36d6e7291b4e89a4eb552e9c", "0869599fc09791d19d2ebf1b0bd7e53c");
        // The open-helper factory from the configuration wraps the RoomOpenHelper as its callback;
        // the file name is passed through as given, and a null context is refused before the
        // factory is called.
        Context context = configuration.context;
        String str = configuration.name;
        if (context != null) {
            return configuration.sqliteOpenHelperFactory.create(new SupportSQLiteOpenHelper.Configuration(context, str, _openHelper, false, false));
        }
        throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }

    @Override
    public void clearAllTables() {
        // Throws unless called off the main thread or main-thread queries are allowed in the
        // configuration, since the deletes and VACUUM below block.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // All deletes share one transaction: if any execSQL throws, setTransactionSuccessful
            // is skipped and endTransaction rolls every delete back.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `tokens`");
            _db.execSQL("DELETE FROM `pairs`");
            _db.execSQL("DELETE FROM `accounts`");
            _db.execSQL("DELETE FROM `l1_trans_record`");
            _db.execSQL("DELETE FROM `t_chained_token`");
            _db.execSQL("DELETE FROM `t_chained_lp_token`");
            _db.execSQL("DELETE FROM `nft_meta_info`");
            _db.execSQL("DELETE FROM `l1_nft_trans_record`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs after the transaction ends, whether it committed or not: the FULL checkpoint
            // copies write-ahead-log pages into the main file, and the cursor is closed at once
            // because only the side effect is wanted.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM rebuilds the file to reclaim space freed by the deletes, but SQLite rejects
            // it inside a transaction, so it is skipped while the connection is still in one, such
            // as an outer transaction opened by the caller.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        _typeConvertersMap.put(PairDao.class, Collections.emptyList());
        _typeConvertersMap.put(ChainedLpTokenDao.class, Collections.emptyList());
        _typeConvertersMap.put(AccountDao.class, Collections.emptyList());
        _typeConvertersMap.put(WalletDao.class, Collections.emptyList());
        _typeConvertersMap.put(TransRecordDao.class, Collections.emptyList());
        _typeConvertersMap.put(Web3Service.class, Collections.emptyList());
        _typeConvertersMap.put(NftDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // No FTS shadow tables and no views exist, so both maps are empty; the tracker watches
        // only the eight table names passed after them and notifies observers of whichever table a
        // write touches.
        HashMap<String, String> shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> viewTables = new HashMap<>(0);
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "tokens", "pairs", "accounts", "l1_trans_record", "t_chained_token", "t_chained_lp_token", "nft_meta_info", "l1_nft_trans_record");
    }

    @Override
    public Web3Service getTokenDao() {
        Web3Service accountDao;
        if (this.tokenDao != null) {
            return this.tokenDao;
        }
        // Every getter locks on this same object, so first calls of different getters wait on one
        // another, while later calls return before reaching the lock.
        synchronized (this) {
            if (this.tokenDao == null) {
                this.tokenDao = new NftMetaInfoDaoImpl(this);
            }
            // Copied to a local inside the lock so the method returns the value read while holding
            // it.
            accountDao = this.tokenDao;
        }
        return accountDao;
    }

    @Override
    public TransRecordDao getTransRecordDao() {
        TransRecordDao transRecordDao;
        if (this.transRecordDao != null) {
            return this.transRecordDao;
        }
        synchronized (this) {
            if (this.transRecordDao == null) {
                this.transRecordDao = new TransRecordDaoImpl(this);
            }
            transRecordDao = this.transRecordDao;
        }
        return transRecordDao;
    }

    @Override
    public NftDao getNftDao() {
        NftDao nftDao;
        if (this.nftDao != null) {
            return this.nftDao;
        }
        synchronized (this) {
            if (this.nftDao == null) {
                this.nftDao = new NftTransRecordDaoImpl(this);
            }
            nftDao = this.nftDao;
        }
        return nftDao;
    }

    @Override
    public AccountDao getAccountDao() {
        AccountDao walletDao;
        if (this.accountDao != null) {
            return this.accountDao;
        }
        synchronized (this) {
            if (this.accountDao == null) {
                this.accountDao = new AccountDaoImpl(this);
            }
            walletDao = this.accountDao;
        }
        return walletDao;
    }

    @Override
    public WalletDao getChainedTokenDao() {
        WalletDao web3Service;
        if (this.chainedTokenDao != null) {
            return this.chainedTokenDao;
        }
        synchronized (this) {
            if (this.chainedTokenDao == null) {
                this.chainedTokenDao = new WalletDaoImpl(this);
            }
            web3Service = this.chainedTokenDao;
        }
        return web3Service;
    }
}
