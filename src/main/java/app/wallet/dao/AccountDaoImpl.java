/*
 * Persists and reads wallet Account rows in the Room table accounts, implementing the abstract
 * AccountDao operations against one RoomDatabase. Writes go through three statement helpers built
 * once in the constructor: an INSERT OR REPLACE adapter, a DELETE adapter keyed by address and
 * chain_id, and a shared UPDATE that rewrites the selected flag of every row in a single pass.
 * Every read maps the same thirteen columns back into an Account, sending the two id-list columns
 * and the conf column through AccountConfConverter in both directions. Suspending methods hand
 * their work to CoroutinesRoom or withTransaction and resume the caller's Continuation, the two
 * observe methods return LiveData that re-query whenever accounts changes, and findAccount blocks
 * on the calling thread. The composite operations run the base class body inside one transaction,
 * so all of their writes commit or roll back together.
 */
package app.wallet.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.meltanor.walletv3.database.Account;
import org.meltanor.walletv3.database.AccountConf;

/**
 * Room DAO for the accounts table; all state is final and set once in the constructor, so a single
 * instance can serve every caller of the same database.
 */
public final class AccountDaoImpl extends AccountDao {
    /**
     * Shared by the insert binder and every read path: formatIds and formatAccountConf turn values
     * into column text on write, and parseIds and parseAccountConf turn that text back on read, so
     * the two directions must stay inverse for rows to round-trip.
     */
    public final AccountConfConverter converters;
    /**
     * Every query, transaction and invalidation tracker used here belongs to this database; the
     * adapters below are bound to it too.
     */
    public final RoomDatabase database;
    /**
     * Used only by updateAccount; its statement replaces any row that conflicts on a unique or
     * primary key instead of failing.
     */
    public final EntityInsertionAdapter<Account> insertionAdapter;
    /**
     * Used only by setSelected; it removes rows by address and chain_id rather than by en_pk.
     */
    public final EntityDeletionOrUpdateAdapter<Account> deletionAdapter;
    /**
     * Compiled once and reused across calls to loadAccountData, which must acquire it before
     * binding and release it afterwards so the next call can reuse it.
     */
    public final SharedSQLiteStatement updateSelectedStatement;

    /**
     * Builds the converter and the three statement helpers up front so each method only binds
     * values and runs; the db passed in is the one all later calls use.
     */
    public AccountDaoImpl(RoomDatabase db) {
        converters = new AccountConfConverter();
        database = db;
        insertionAdapter = new EntityInsertionAdapter<Account>(db) {
            @Override
            public String createQuery() {
                // Thirteen placeholders in the same order as the column list; the bind method
                // below fills them by position, so adding or reordering a column means changing
                // both together.
                return "INSERT OR REPLACE INTO `accounts` (`en_pk`,`chain_id`,`name`,`password`,`address`,`encryptedMnemonics`,`selected`,`addedTokens`,`quotesFavorites`,`changedPubKeyHash`,`is_bio_enable`,`conf`,`create_time`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Account value) {
                // Position 1 is en_pk; a null key is stored as SQL NULL rather than skipped.
                if (value.getEncryptedPrivateKey() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getEncryptedPrivateKey());
                }
                // chain_id comes from a primitive getter, so it always has a value and needs no
                // null branch.
                stmt.bindLong(2, value.getChainId());
                if (value.getName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getName());
                }
                if (value.getPassword() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getPassword());
                }
                if (value.getAddress() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getAddress());
                }
                if (value.getEncryptedMnemonics() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getEncryptedMnemonics());
                }
                // SQLite has no boolean type, so selected is stored as 1 or 0; every reader here
                // treats any non-zero value as true.
                stmt.bindLong(7, value.getSelected() ? 1L : 0L);
                // The id lists are bound with bindString and no null check, so formatIds must
                // return a string even for an empty or null list.
                stmt.bindString(8, converters.formatIds(value.getAddedTokens()));
                stmt.bindString(9, converters.formatIds(value.getQuotesFavorites()));
                if (value.getChangedPubKeyHash() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getChangedPubKeyHash());
                }
                // Same 1/0 encoding as selected, read back with the same non-zero test.
                stmt.bindLong(11, value.isBioEnable() ? 1L : 0L);
                // conf is stored as the converter's text form; as with the id lists, the converter
                // has to produce a non-null string here.
                stmt.bindString(12, converters.formatAccountConf(value.getConf()));
                // create_time is the sort key for getAccountsByChain, observeAccounts and
                // findAccount, so it decides which row counts as oldest.
                stmt.bindLong(13, value.getCreateTime());
            }
        };
        deletionAdapter = new EntityDeletionOrUpdateAdapter<Account>(db) {
            @Override
            public String createQuery() {
                // Matches on the pair of address and chain_id, so one call removes every row
                // sharing that pair, whatever their en_pk.
                return "DELETE FROM `accounts` WHERE `address` = ? AND `chain_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Account value) {
                // With a null address the WHERE clause compares against NULL, which is never true
                // in SQL, so nothing is deleted.
                if (value.getAddress() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getAddress());
                }
                stmt.bindLong(2, value.getChainId());
            }
        };
        updateSelectedStatement = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                // Has no WHERE clause, so every row in accounts is rewritten: the row matching
                // both chain_id and en_pk gets the third argument, all others get the fourth. For
                // chain 1, key k, true, false, only row (1, k) ends with selected 1 and every
                // other row, on any chain, ends with 0.
                String query = "UPDATE accounts SET selected = CASE WHEN (chain_id = ? AND en_pk = ?) THEN ? ELSE ? END";
                return query;
            }
        };
    }

    @Override
    public Object updateAccount(final Account account, Continuation<? super Unit> continuation) {
        // The true flag asks Room to run the callable on its transaction executor; the coroutine
        // suspends until the write finishes.
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // If insert throws, setTransactionSuccessful is skipped and endTransaction in the
                // finally block rolls the write back.
                database.beginTransaction();
                try {
                    insertionAdapter.insert(account);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object setSelected(final Account entity, Continuation<? super Unit> continuation) {
        // Same execution pattern as updateAccount: transaction executor, begin, one write, mark
        // successful, end.
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                database.beginTransaction();
                try {
                    // The number of deleted rows that handle returns is dropped, so callers cannot
                    // tell whether anything matched.
                    deletionAdapter.handle(entity);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    // The following methods run the base implementation inside a database transaction.
    @Override
    public Object addAccount(final Account account, final long chainId,
                             Continuation<? super Unit> continuation) {
        // withTransaction opens a transaction, runs the block as a suspend function and commits
        // only if it completes; an exception from the base body rolls back every write it made.
        return RoomDatabaseKt.withTransaction(database, new Function1<Continuation<? super Unit>, Object>() {
            @Override
            public Object invoke(Continuation<? super Unit> transactionContinuation) {
                // Calls the base class body with the transaction's continuation, so the DAO calls
                // it makes run inside this transaction instead of each opening their own.
                return AccountDaoImpl.super.addAccount(account, chainId, transactionContinuation);
            }
        }, continuation);
    }

    @Override
    public Object replaceAccount(final Account account, final Account otherAccount,
                                 Continuation<? super Unit> continuation) {
        // Both accounts are handed to the base body within one transaction, so any change it makes
        // to the pair commits or fails together.
        return RoomDatabaseKt.withTransaction(database, new Function1<Continuation<? super Unit>, Object>() {
            @Override
            public Object invoke(Continuation<? super Unit> transactionContinuation) {
                return AccountDaoImpl.super.replaceAccount(account, otherAccount, transactionContinuation);
            }
        }, continuation);
    }

    @Override
    public Object removeAccount(final Account account, Continuation<? super Unit> continuation) {
        // Removal by the base body runs in its own transaction scope; a failure midway leaves the
        // table unchanged.
        return RoomDatabaseKt.withTransaction(database, new Function1<Continuation<? super Unit>, Object>() {
            @Override
            public Object invoke(Continuation<? super Unit> transactionContinuation) {
                return AccountDaoImpl.super.removeAccount(account, transactionContinuation);
            }
        }, continuation);
    }

    @Override
    public Object selectAccount(final Account account, final long chainId,
                                Continuation<? super Unit> continuation) {
        // Selection logic of the base body runs transactionally, so readers never see its
        // intermediate writes to the selected flags.
        return RoomDatabaseKt.withTransaction(database, new Function1<Continuation<? super Unit>, Object>() {
            @Override
            public Object invoke(Continuation<? super Unit> transactionContinuation) {
                return AccountDaoImpl.super.selectAccount(account, chainId, transactionContinuation);
            }
        }, continuation);
    }

    @Override
    public Object importAccount(final Account account, final long chainId,
                                Continuation<? super Unit> continuation) {
        // Import by the base body for the given chain commits as one unit.
        return RoomDatabaseKt.withTransaction(database, new Function1<Continuation<? super Unit>, Object>() {
            @Override
            public Object invoke(Continuation<? super Unit> transactionContinuation) {
                return AccountDaoImpl.super.importAccount(account, chainId, transactionContinuation);
            }
        }, continuation);
    }

    @Override
    public Object insertAccount(final Account account, Continuation<? super Unit> continuation) {
        // Wraps the base insert logic; even a single-step body gains rollback on failure this way.
        return RoomDatabaseKt.withTransaction(database, new Function1<Continuation<? super Unit>, Object>() {
            @Override
            public Object invoke(Continuation<? super Unit> transactionContinuation) {
                return AccountDaoImpl.super.insertAccount(account, transactionContinuation);
            }
        }, continuation);
    }

    @Override
    public Object switchAccount(final Account account, final long chainId,
                                Continuation<? super Unit> continuation) {
        // Switching runs the base body for the given chain inside one transaction, so its reads
        // and writes see a consistent table.
        return RoomDatabaseKt.withTransaction(database, new Function1<Continuation<? super Unit>, Object>() {
            @Override
            public Object invoke(Continuation<? super Unit> transactionContinuation) {
                return AccountDaoImpl.super.switchAccount(account, chainId, transactionContinuation);
            }
        }, continuation);
    }

    @Override
    public Object fetchAccount(String enPk, long chainId, Continuation<? super Account> continuation) {
        // Looks up one account by its key and chain; a null enPk becomes en_pk = NULL, which
        // matches nothing, so the result is null.
        final String _sql = "SELECT * FROM accounts WHERE en_pk = ? AND chain_id = ?";
        // Takes a pooled query object sized for two arguments; it is returned to the pool by
        // release in the finally block.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (enPk == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, enPk);
        }
        _argIndex = 2;
        _statement.bindLong(_argIndex, chainId);
        // Handed to CoroutinesRoom so the query work can be tied to cancellation of the calling
        // coroutine.
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        // The false flag means no transaction is opened; the callable runs on Room's query
        // executor and its return value resumes the continuation.
        return CoroutinesRoom.execute(database, false, _cancellationSignal,
                new Callable<Account>() {
                    @Override
                    public Account call() throws Exception {
                        // Runs the bound query; the false argument asks for the cursor as is,
                        // without copying it into memory first.
                        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                        try {
                            // Columns are located by name once per query, so the order of columns
                            // in SELECT * does not matter; a missing column throws before any row
                            // is read.
                            final int _cursorIndexOfEnPk = CursorUtil.getColumnIndexOrThrow(_cursor,
                                    "en_pk");
                            final int _cursorIndexOfChainId = CursorUtil.getColumnIndexOrThrow(_cursor,
                                    "chain_id");
                            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                            final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor,
                                    "password");
                            final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor,
                                    "address");
                            final int _cursorIndexOfEncryptedMnemonics = CursorUtil.getColumnIndexOrThrow(_cursor,
                                    "encryptedMnemonics");
                            final int _cursorIndexOfSelected = CursorUtil.getColumnIndexOrThrow(_cursor,
                                    "selected");
                            final int _cursorIndexOfAddedTokens = CursorUtil.getColumnIndexOrThrow(_cursor,
                                    "addedTokens");
                            final int _cursorIndexOfQuotesFavorites = CursorUtil.getColumnIndexOrThrow(_cursor,
                                    "quotesFavorites");
                            final int _cursorIndexOfChangedPubKeyHash = CursorUtil.getColumnIndexOrThrow(_cursor,
                                    "changedPubKeyHash");
                            final int _cursorIndexOfBioEnable = CursorUtil.getColumnIndexOrThrow(_cursor,
                                    "is_bio_enable");
                            final int _cursorIndexOfConf = CursorUtil.getColumnIndexOrThrow(_cursor,
                                    "conf");
                            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor,
                                    "create_time");
                            // Stays null when no row matches, and that null is what the suspending
                            // call returns.
                            final Account _result;
                            // Only the first row is read; any further matches are ignored.
                            if (_cursor.moveToFirst()) {
                                final String _tmpEnPk;
                                if (_cursor.isNull(_cursorIndexOfEnPk)) {
                                    _tmpEnPk = null;
                                } else {
                                    _tmpEnPk = _cursor.getString(_cursorIndexOfEnPk);
                                }
                                final long _tmpChainId;
                                // Read with getLong and no isNull check, matching the
                                // always-present chain_id the insert binder writes.
                                _tmpChainId = _cursor.getLong(_cursorIndexOfChainId);
                                final String _tmpName;
                                if (_cursor.isNull(_cursorIndexOfName)) {
                                    _tmpName = null;
                                } else {
                                    _tmpName = _cursor.getString(_cursorIndexOfName);
                                }
                                final String _tmpPassword;
                                if (_cursor.isNull(_cursorIndexOfPassword)) {
                                    _tmpPassword = null;
                                } else {
                                    _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
                                }
                                final String _tmpAddress;
                                if (_cursor.isNull(_cursorIndexOfAddress)) {
                                    _tmpAddress = null;
                                } else {
                                    _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
                                }
                                final String _tmpEncryptedMnemonics;
                                if (_cursor.isNull(_cursorIndexOfEncryptedMnemonics)) {
                                    _tmpEncryptedMnemonics = null;
                                } else {
                                    _tmpEncryptedMnemonics = _cursor.getString(_cursorIndexOfEncryptedMnemonics);
                                }
                                final boolean _tmpSelected;
                                final int _tmp;
                                _tmp = _cursor.getInt(_cursorIndexOfSelected);
                                // Decodes the 1/0 encoding: 0 is false and any other integer is
                                // true.
                                _tmpSelected = _tmp != 0;
                                final List<Long> _tmpAddedTokens;
                                final String _tmp_1;
                                if (_cursor.isNull(_cursorIndexOfAddedTokens)) {
                                    _tmp_1 = null;
                                } else {
                                    _tmp_1 = _cursor.getString(_cursorIndexOfAddedTokens);
                                }
                                // When addedTokens is NULL, parseIds receives null, so the
                                // converter decides what list, if any, an empty column becomes.
                                _tmpAddedTokens = converters.parseIds(_tmp_1);
                                final List<Long> _tmpQuotesFavorites;
                                final String _tmp_2;
                                if (_cursor.isNull(_cursorIndexOfQuotesFavorites)) {
                                    _tmp_2 = null;
                                } else {
                                    _tmp_2 = _cursor.getString(_cursorIndexOfQuotesFavorites);
                                }
                                // Same decoding as addedTokens, applied to the quotesFavorites
                                // column.
                                _tmpQuotesFavorites = converters.parseIds(_tmp_2);
                                final String _tmpChangedPubKeyHash;
                                if (_cursor.isNull(_cursorIndexOfChangedPubKeyHash)) {
                                    _tmpChangedPubKeyHash = null;
                                } else {
                                    _tmpChangedPubKeyHash = _cursor.getString(_cursorIndexOfChangedPubKeyHash);
                                }
                                final boolean _tmpIsBioEnable;
                                final int _tmp_3;
                                _tmp_3 = _cursor.getInt(_cursorIndexOfBioEnable);
                                _tmpIsBioEnable = _tmp_3 != 0;
                                final AccountConf _tmpConf;
                                final String _tmp_4;
                                if (_cursor.isNull(_cursorIndexOfConf)) {
                                    _tmp_4 = null;
                                } else {
                                    _tmp_4 = _cursor.getString(_cursorIndexOfConf);
                                }
                                // parseAccountConf also receives null for a NULL conf column, so
                                // its null handling sets the Account's conf.
                                _tmpConf = converters.parseAccountConf(_tmp_4);
                                final long _tmpCreateTime;
                                _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
                                // Arguments follow the constructor's parameter order, which
                                // matches the insert column order from en_pk to create_time.
                                _result = new Account(_tmpEnPk, _tmpChainId, _tmpName, _tmpPassword, _tmpAddress, _tmpEncryptedMnemonics, _tmpSelected, _tmpAddedTokens, _tmpQuotesFavorites, _tmpChangedPubKeyHash, _tmpIsBioEnable, _tmpConf, _tmpCreateTime);
                            } else {
                                _result = null;
                            }
                            return _result;
                        } finally {
                            // Closing the cursor before releasing the statement returns the query
                            // to the pool only after nothing still reads through it.
                            _cursor.close();
                            _statement.release();
                        }
                    }
                }, continuation);
    }

    @Override
    public Object getSelectedAccount(boolean selected,
                                     Continuation<? super Account> continuation) {
        // Returns the first row whose selected flag equals the argument; without ORDER BY, which
        // row comes first among several matches is up to SQLite.
        final String _sql = "SELECT * FROM accounts WHERE selected = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The boolean is bound as 1 or 0 to match how the insert binder stored selected.
        _statement.bindLong(_argIndex, selected ? 1L : 0L);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        // Same non-transactional, cancellable execution as fetchAccount.
        return CoroutinesRoom.execute(database, false, _cancellationSignal,
                new Callable<Account>() {
                    @Override
                    public Account call() throws Exception {
                        // One query per call; the statement is released in the finally block, so
                        // it is never reused.
                        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                        try {
                            final int _cursorIndexOfEnPk = CursorUtil.getColumnIndexOrThrow(_cursor,
                                    "en_pk");
                            final int _cursorIndexOfChainId = CursorUtil.getColumnIndexOrThrow(_cursor,
                                    "chain_id");
                            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                            final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor,
                                    "password");
                            final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor,
                                    "address");
                            final int _cursorIndexOfEncryptedMnemonics = CursorUtil.getColumnIndexOrThrow(_cursor,
                                    "encryptedMnemonics");
                            final int _cursorIndexOfSelected = CursorUtil.getColumnIndexOrThrow(_cursor,
                                    "selected");
                            final int _cursorIndexOfAddedTokens = CursorUtil.getColumnIndexOrThrow(_cursor,
                                    "addedTokens");
                            final int _cursorIndexOfQuotesFavorites = CursorUtil.getColumnIndexOrThrow(_cursor,
                                    "quotesFavorites");
                            final int _cursorIndexOfChangedPubKeyHash = CursorUtil.getColumnIndexOrThrow(_cursor,
                                    "changedPubKeyHash");
                            final int _cursorIndexOfBioEnable = CursorUtil.getColumnIndexOrThrow(_cursor,
                                    "is_bio_enable");
                            final int _cursorIndexOfConf = CursorUtil.getColumnIndexOrThrow(_cursor,
                                    "conf");
                            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor,
                                    "create_time");
                            final Account _result;
                            // Returns null when no row has the requested flag, and reads only the
                            // first row otherwise.
                            if (_cursor.moveToFirst()) {
                                final String _tmpEnPk;
                                if (_cursor.isNull(_cursorIndexOfEnPk)) {
                                    _tmpEnPk = null;
                                } else {
                                    _tmpEnPk = _cursor.getString(_cursorIndexOfEnPk);
                                }
                                final long _tmpChainId;
                                _tmpChainId = _cursor.getLong(_cursorIndexOfChainId);
                                final String _tmpName;
                                if (_cursor.isNull(_cursorIndexOfName)) {
                                    _tmpName = null;
                                } else {
                                    _tmpName = _cursor.getString(_cursorIndexOfName);
                                }
                                final String _tmpPassword;
                                if (_cursor.isNull(_cursorIndexOfPassword)) {
                                    _tmpPassword = null;
                                } else {
                                    _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
                                }
                                final String _tmpAddress;
                                if (_cursor.isNull(_cursorIndexOfAddress)) {
                                    _tmpAddress = null;
                                } else {
                                    _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
                                }
                                final String _tmpEncryptedMnemonics;
                                if (_cursor.isNull(_cursorIndexOfEncryptedMnemonics)) {
                                    _tmpEncryptedMnemonics = null;
                                } else {
                                    _tmpEncryptedMnemonics = _cursor.getString(_cursorIndexOfEncryptedMnemonics);
                                }
                                final boolean _tmpSelected;
                                final int _tmp;
                                _tmp = _cursor.getInt(_cursorIndexOfSelected);
                                _tmpSelected = _tmp != 0;
                                final List<Long> _tmpAddedTokens;
                                final String _tmp_1;
                                if (_cursor.isNull(_cursorIndexOfAddedTokens)) {
                                    _tmp_1 = null;
                                } else {
                                    _tmp_1 = _cursor.getString(_cursorIndexOfAddedTokens);
                                }
                                // parseIds gets null for a NULL column here too, exactly as in
                                // fetchAccount.
                                _tmpAddedTokens = converters.parseIds(_tmp_1);
                                final List<Long> _tmpQuotesFavorites;
                                final String _tmp_2;
                                if (_cursor.isNull(_cursorIndexOfQuotesFavorites)) {
                                    _tmp_2 = null;
                                } else {
                                    _tmp_2 = _cursor.getString(_cursorIndexOfQuotesFavorites);
                                }
                                _tmpQuotesFavorites = converters.parseIds(_tmp_2);
                                final String _tmpChangedPubKeyHash;
                                if (_cursor.isNull(_cursorIndexOfChangedPubKeyHash)) {
                                    _tmpChangedPubKeyHash = null;
                                } else {
                                    _tmpChangedPubKeyHash = _cursor.getString(_cursorIndexOfChangedPubKeyHash);
                                }
                                final boolean _tmpIsBioEnable;
                                final int _tmp_3;
                                _tmp_3 = _cursor.getInt(_cursorIndexOfBioEnable);
                                _tmpIsBioEnable = _tmp_3 != 0;
                                final AccountConf _tmpConf;
                                final String _tmp_4;
                                if (_cursor.isNull(_cursorIndexOfConf)) {
                                    _tmp_4 = null;
                                } else {
                                    _tmp_4 = _cursor.getString(_cursorIndexOfConf);
                                }
                                // Same conf decoding as fetchAccount, so both methods build
                                // identical Accounts from identical rows.
                                _tmpConf = converters.parseAccountConf(_tmp_4);
                                final long _tmpCreateTime;
                                _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
                                // Builds the single result from the first matching row.
                                _result = new Account(_tmpEnPk, _tmpChainId, _tmpName, _tmpPassword, _tmpAddress, _tmpEncryptedMnemonics, _tmpSelected, _tmpAddedTokens, _tmpQuotesFavorites, _tmpChangedPubKeyHash, _tmpIsBioEnable, _tmpConf, _tmpCreateTime);
                            } else {
                                _result = null;
                            }
                            return _result;
                        } finally {
                            // Cursor first, then the pooled statement, in the same order as
                            // fetchAccount.
                            _cursor.close();
                            _statement.release();
                        }
                    }
                }, continuation);
    }

    @Override
    public Object getAccountsByChain(long chainId,
                                     Continuation<? super List<Account>> continuation) {
        // Returns every account on the chain, oldest create_time first; rows with equal
        // create_time have no guaranteed order among themselves.
        final String _sql = "SELECT * FROM accounts WHERE chain_id = ? ORDER BY create_time ASC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // Only the chain id is bound; no other column narrows the result.
        _statement.bindLong(_argIndex, chainId);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        // Cancellable, non-transactional execution on Room's query executor.
        return CoroutinesRoom.execute(database, false, _cancellationSignal,
                new Callable<List<Account>>() {
                    @Override
                    public List<Account> call() throws Exception {
                        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                        try {
                            final int _cursorIndexOfEnPk = CursorUtil.getColumnIndexOrThrow(_cursor,
                                    "en_pk");
                            final int _cursorIndexOfChainId = CursorUtil.getColumnIndexOrThrow(_cursor,
                                    "chain_id");
                            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                            final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor,
                                    "password");
                            final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor,
                                    "address");
                            final int _cursorIndexOfEncryptedMnemonics = CursorUtil.getColumnIndexOrThrow(_cursor,
                                    "encryptedMnemonics");
                            final int _cursorIndexOfSelected = CursorUtil.getColumnIndexOrThrow(_cursor,
                                    "selected");
                            final int _cursorIndexOfAddedTokens = CursorUtil.getColumnIndexOrThrow(_cursor,
                                    "addedTokens");
                            final int _cursorIndexOfQuotesFavorites = CursorUtil.getColumnIndexOrThrow(_cursor,
                                    "quotesFavorites");
                            final int _cursorIndexOfChangedPubKeyHash = CursorUtil.getColumnIndexOrThrow(_cursor,
                                    "changedPubKeyHash");
                            final int _cursorIndexOfBioEnable = CursorUtil.getColumnIndexOrThrow(_cursor,
                                    "is_bio_enable");
                            final int _cursorIndexOfConf = CursorUtil.getColumnIndexOrThrow(_cursor,
                                    "conf");
                            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor,
                                    "create_time");
                            // Presized from the row count so the list does not grow while filling.
                            final List<Account> _result = new ArrayList<Account>(_cursor.getCount());
                            // The cursor starts before the first row, so moveToNext visits every
                            // row once; with no rows the loop is skipped and an empty list, never
                            // null, is returned.
                            while(_cursor.moveToNext()) {
                                final Account _item;
                                final String _tmpEnPk;
                                if (_cursor.isNull(_cursorIndexOfEnPk)) {
                                    _tmpEnPk = null;
                                } else {
                                    _tmpEnPk = _cursor.getString(_cursorIndexOfEnPk);
                                }
                                final long _tmpChainId;
                                _tmpChainId = _cursor.getLong(_cursorIndexOfChainId);
                                final String _tmpName;
                                if (_cursor.isNull(_cursorIndexOfName)) {
                                    _tmpName = null;
                                } else {
                                    _tmpName = _cursor.getString(_cursorIndexOfName);
                                }
                                final String _tmpPassword;
                                if (_cursor.isNull(_cursorIndexOfPassword)) {
                                    _tmpPassword = null;
                                } else {
                                    _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
                                }
                                final String _tmpAddress;
                                if (_cursor.isNull(_cursorIndexOfAddress)) {
                                    _tmpAddress = null;
                                } else {
                                    _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
                                }
                                final String _tmpEncryptedMnemonics;
                                if (_cursor.isNull(_cursorIndexOfEncryptedMnemonics)) {
                                    _tmpEncryptedMnemonics = null;
                                } else {
                                    _tmpEncryptedMnemonics = _cursor.getString(_cursorIndexOfEncryptedMnemonics);
                                }
                                final boolean _tmpSelected;
                                final int _tmp;
                                _tmp = _cursor.getInt(_cursorIndexOfSelected);
                                _tmpSelected = _tmp != 0;
                                final List<Long> _tmpAddedTokens;
                                final String _tmp_1;
                                if (_cursor.isNull(_cursorIndexOfAddedTokens)) {
                                    _tmp_1 = null;
                                } else {
                                    _tmp_1 = _cursor.getString(_cursorIndexOfAddedTokens);
                                }
                                // Each row's id lists are decoded independently, so one row's
                                // converter output never affects another.
                                _tmpAddedTokens = converters.parseIds(_tmp_1);
                                final List<Long> _tmpQuotesFavorites;
                                final String _tmp_2;
                                if (_cursor.isNull(_cursorIndexOfQuotesFavorites)) {
                                    _tmp_2 = null;
                                } else {
                                    _tmp_2 = _cursor.getString(_cursorIndexOfQuotesFavorites);
                                }
                                _tmpQuotesFavorites = converters.parseIds(_tmp_2);
                                final String _tmpChangedPubKeyHash;
                                if (_cursor.isNull(_cursorIndexOfChangedPubKeyHash)) {
                                    _tmpChangedPubKeyHash = null;
                                } else {
                                    _tmpChangedPubKeyHash = _cursor.getString(_cursorIndexOfChangedPubKeyHash);
                                }
                                final boolean _tmpIsBioEnable;
                                final int _tmp_3;
                                _tmp_3 = _cursor.getInt(_cursorIndexOfBioEnable);
                                _tmpIsBioEnable = _tmp_3 != 0;
                                final AccountConf _tmpConf;
                                final String _tmp_4;
                                if (_cursor.isNull(_cursorIndexOfConf)) {
                                    _tmp_4 = null;
                                } else {
                                    _tmp_4 = _cursor.getString(_cursorIndexOfConf);
                                }
                                // conf is decoded per row with the same null handling as the
                                // single-row readers.
                                _tmpConf = converters.parseAccountConf(_tmp_4);
                                final long _tmpCreateTime;
                                _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
                                // One Account per row, in cursor order, which is create_time
                                // order.
                                _item = new Account(_tmpEnPk, _tmpChainId, _tmpName, _tmpPassword, _tmpAddress, _tmpEncryptedMnemonics, _tmpSelected, _tmpAddedTokens, _tmpQuotesFavorites, _tmpChangedPubKeyHash, _tmpIsBioEnable, _tmpConf, _tmpCreateTime);
                                // Appending keeps the ascending create_time order of the query.
                                _result.add(_item);
                            }
                            return _result;
                        } finally {
                            // Released after the loop ends or throws, so a failing row still
                            // returns the statement to the pool.
                            _cursor.close();
                            _statement.release();
                        }
                    }
                }, continuation);
    }

    @Override
    public Account findAccount(String enPk) {
        // Picks the oldest account across all chains whose key differs from the argument, for
        // example the next account to fall back on; a null argument makes en_pk != NULL unknown
        // for every row, so nothing is returned.
        final String _sql = "SELECT * FROM accounts WHERE en_pk != ? ORDER BY create_time ASC LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (enPk == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, enPk);
        }
        // Blocking reads must not run inside a suspending transaction opened with withTransaction;
        // this check throws in that case.
        database.assertNotSuspendingTransaction();
        // Unlike the suspending readers, this runs on the caller's thread, so it must not be
        // called on the main thread.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfEnPk = CursorUtil.getColumnIndexOrThrow(_cursor, "en_pk");
            final int _cursorIndexOfChainId = CursorUtil.getColumnIndexOrThrow(_cursor, "chain_id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
            final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
            final int _cursorIndexOfEncryptedMnemonics = CursorUtil.getColumnIndexOrThrow(_cursor, "encryptedMnemonics");
            final int _cursorIndexOfSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "selected");
            final int _cursorIndexOfAddedTokens = CursorUtil.getColumnIndexOrThrow(_cursor, "addedTokens");
            final int _cursorIndexOfQuotesFavorites = CursorUtil.getColumnIndexOrThrow(_cursor, "quotesFavorites");
            final int _cursorIndexOfChangedPubKeyHash = CursorUtil.getColumnIndexOrThrow(_cursor, "changedPubKeyHash");
            final int _cursorIndexOfBioEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "is_bio_enable");
            final int _cursorIndexOfConf = CursorUtil.getColumnIndexOrThrow(_cursor, "conf");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
            final Account _result;
            // LIMIT 1 leaves at most one row, so moveToFirst either reads it or the result is
            // null.
            if (_cursor.moveToFirst()) {
                final String _tmpEnPk;
                if (_cursor.isNull(_cursorIndexOfEnPk)) {
                    _tmpEnPk = null;
                } else {
                    _tmpEnPk = _cursor.getString(_cursorIndexOfEnPk);
                }
                final long _tmpChainId;
                _tmpChainId = _cursor.getLong(_cursorIndexOfChainId);
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final String _tmpPassword;
                if (_cursor.isNull(_cursorIndexOfPassword)) {
                    _tmpPassword = null;
                } else {
                    _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
                }
                final String _tmpAddress;
                if (_cursor.isNull(_cursorIndexOfAddress)) {
                    _tmpAddress = null;
                } else {
                    _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
                }
                final String _tmpEncryptedMnemonics;
                if (_cursor.isNull(_cursorIndexOfEncryptedMnemonics)) {
                    _tmpEncryptedMnemonics = null;
                } else {
                    _tmpEncryptedMnemonics = _cursor.getString(_cursorIndexOfEncryptedMnemonics);
                }
                final boolean _tmpSelected;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfSelected);
                _tmpSelected = _tmp != 0;
                final List<Long> _tmpAddedTokens;
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfAddedTokens)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getString(_cursorIndexOfAddedTokens);
                }
                // parseIds is given null for a NULL addedTokens column, as in every other reader.
                _tmpAddedTokens = converters.parseIds(_tmp_1);
                final List<Long> _tmpQuotesFavorites;
                final String _tmp_2;
                if (_cursor.isNull(_cursorIndexOfQuotesFavorites)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getString(_cursorIndexOfQuotesFavorites);
                }
                _tmpQuotesFavorites = converters.parseIds(_tmp_2);
                final String _tmpChangedPubKeyHash;
                if (_cursor.isNull(_cursorIndexOfChangedPubKeyHash)) {
                    _tmpChangedPubKeyHash = null;
                } else {
                    _tmpChangedPubKeyHash = _cursor.getString(_cursorIndexOfChangedPubKeyHash);
                }
                final boolean _tmpIsBioEnable;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfBioEnable);
                _tmpIsBioEnable = _tmp_3 != 0;
                final AccountConf _tmpConf;
                final String _tmp_4;
                if (_cursor.isNull(_cursorIndexOfConf)) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = _cursor.getString(_cursorIndexOfConf);
                }
                // Same conf decoding as the other readers.
                _tmpConf = converters.parseAccountConf(_tmp_4);
                final long _tmpCreateTime;
                _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
                // Built from the single row that LIMIT 1 allows.
                _result = new Account(_tmpEnPk, _tmpChainId, _tmpName, _tmpPassword, _tmpAddress, _tmpEncryptedMnemonics, _tmpSelected, _tmpAddedTokens, _tmpQuotesFavorites, _tmpChangedPubKeyHash, _tmpIsBioEnable, _tmpConf, _tmpCreateTime);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The blocking path also closes the cursor before releasing the pooled statement.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Sets the selected flag for the whole table in one statement; which row gets which value
     * depends on the two booleans passed in.
     */
    @Override
    public Object loadAccountData(final long chainId, final String enPk,
                                  final boolean selectedValue, final boolean unselectedValue,
                                  Continuation<? super Unit> continuation) {
        // Runs on Room's transaction executor and suspends the caller until the update finishes.
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // Borrows the shared compiled statement; it must be released in the finally block
                // or later calls would keep compiling new ones.
                final SupportSQLiteStatement _stmt = updateSelectedStatement.acquire();
                int _argIndex = 1;
                // Positions 1 and 2 form the match condition of the CASE; positions 3 and 4 are
                // the values for the matching row and for every other row.
                _stmt.bindLong(_argIndex, chainId);
                _argIndex = 2;
                // A null enPk makes en_pk = NULL unknown, so no row matches and every row receives
                // unselectedValue.
                if (enPk == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, enPk);
                }
                _argIndex = 3;
                // Booleans are bound as 1 or 0 to match the stored encoding of selected.
                _stmt.bindLong(_argIndex, selectedValue ? 1L : 0L);
                _argIndex = 4;
                _stmt.bindLong(_argIndex, unselectedValue ? 1L : 0L);
                // Binding happens before the transaction opens; only the update itself is inside
                // it.
                database.beginTransaction();
                try {
                    // The affected-row count is not used; because there is no WHERE clause it
                    // equals the number of rows in the table.
                    _stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    // Returned to the shared statement only after the transaction ends, and even
                    // when the update throws.
                    updateSelectedStatement.release(_stmt);
                }
            }
        }, continuation);
    }

    @Override
    public LiveData<Account> observeSelectedAccount(boolean selected) {
        final String _sql = "SELECT * FROM accounts WHERE selected = ?";
        // Acquired once and bound once; the same statement is reused for every re-query this
        // LiveData makes.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, selected ? 1L : 0L);
        // Room re-runs the callable while the LiveData is observed and again after each change to
        // accounts; false means the query runs outside a transaction.
        return database.getInvalidationTracker().createLiveData(new String[]{"accounts"}, false, new Callable<Account>() {
            @Override
            public Account call() throws Exception {
                // Each re-query opens a new cursor over the same bound statement.
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfEnPk = CursorUtil.getColumnIndexOrThrow(_cursor, "en_pk");
                    final int _cursorIndexOfChainId = CursorUtil.getColumnIndexOrThrow(_cursor, "chain_id");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
                    final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
                    final int _cursorIndexOfEncryptedMnemonics = CursorUtil.getColumnIndexOrThrow(_cursor, "encryptedMnemonics");
                    final int _cursorIndexOfSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "selected");
                    final int _cursorIndexOfAddedTokens = CursorUtil.getColumnIndexOrThrow(_cursor, "addedTokens");
                    final int _cursorIndexOfQuotesFavorites = CursorUtil.getColumnIndexOrThrow(_cursor, "quotesFavorites");
                    final int _cursorIndexOfChangedPubKeyHash = CursorUtil.getColumnIndexOrThrow(_cursor, "changedPubKeyHash");
                    final int _cursorIndexOfBioEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "is_bio_enable");
                    final int _cursorIndexOfConf = CursorUtil.getColumnIndexOrThrow(_cursor, "conf");
                    final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
                    final Account _result;
                    // Reads only the first matching row, as getSelectedAccount does; no match
                    // yields null.
                    if (_cursor.moveToFirst()) {
                        final String _tmpEnPk;
                        if (_cursor.isNull(_cursorIndexOfEnPk)) {
                            _tmpEnPk = null;
                        } else {
                            _tmpEnPk = _cursor.getString(_cursorIndexOfEnPk);
                        }
                        final long _tmpChainId;
                        _tmpChainId = _cursor.getLong(_cursorIndexOfChainId);
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        final String _tmpPassword;
                        if (_cursor.isNull(_cursorIndexOfPassword)) {
                            _tmpPassword = null;
                        } else {
                            _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
                        }
                        final String _tmpAddress;
                        if (_cursor.isNull(_cursorIndexOfAddress)) {
                            _tmpAddress = null;
                        } else {
                            _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
                        }
                        final String _tmpEncryptedMnemonics;
                        if (_cursor.isNull(_cursorIndexOfEncryptedMnemonics)) {
                            _tmpEncryptedMnemonics = null;
                        } else {
                            _tmpEncryptedMnemonics = _cursor.getString(_cursorIndexOfEncryptedMnemonics);
                        }
                        final boolean _tmpSelected;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfSelected);
                        _tmpSelected = _tmp != 0;
                        final List<Long> _tmpAddedTokens;
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfAddedTokens)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfAddedTokens);
                        }
                        // Same null-tolerant id list decoding as the suspending readers.
                        _tmpAddedTokens = converters.parseIds(_tmp_1);
                        final List<Long> _tmpQuotesFavorites;
                        final String _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfQuotesFavorites)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getString(_cursorIndexOfQuotesFavorites);
                        }
                        _tmpQuotesFavorites = converters.parseIds(_tmp_2);
                        final String _tmpChangedPubKeyHash;
                        if (_cursor.isNull(_cursorIndexOfChangedPubKeyHash)) {
                            _tmpChangedPubKeyHash = null;
                        } else {
                            _tmpChangedPubKeyHash = _cursor.getString(_cursorIndexOfChangedPubKeyHash);
                        }
                        final boolean _tmpIsBioEnable;
                        final int _tmp_3;
                        _tmp_3 = _cursor.getInt(_cursorIndexOfBioEnable);
                        _tmpIsBioEnable = _tmp_3 != 0;
                        final AccountConf _tmpConf;
                        final String _tmp_4;
                        if (_cursor.isNull(_cursorIndexOfConf)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _cursor.getString(_cursorIndexOfConf);
                        }
                        // conf is decoded on every emission, so a changed conf column shows up in
                        // the next value.
                        _tmpConf = converters.parseAccountConf(_tmp_4);
                        final long _tmpCreateTime;
                        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
                        // A new Account is created each time the query re-runs, even if the row is
                        // unchanged.
                        _result = new Account(_tmpEnPk, _tmpChainId, _tmpName, _tmpPassword, _tmpAddress, _tmpEncryptedMnemonics, _tmpSelected, _tmpAddedTokens, _tmpQuotesFavorites, _tmpChangedPubKeyHash, _tmpIsBioEnable, _tmpConf, _tmpCreateTime);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // Only the cursor is closed here; releasing the statement after each run would
                    // break the next re-query.
                    _cursor.close();
                }
            }

            // Releases the statement only when this callable is finalized, since it must survive
            // every re-query until then.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public LiveData<List<Account>> observeAccounts(long chainId) {
        final String _sql = "SELECT * FROM accounts WHERE chain_id = ? ORDER BY create_time ASC";
        // Bound once with the chain id; later emissions always use this chain.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, chainId);
        // Watches only the accounts table, so changes elsewhere in the database do not trigger a
        // re-query.
        return database.getInvalidationTracker().createLiveData(new String[]{"accounts"}, false, new Callable<List<Account>>() {
            @Override
            public List<Account> call() throws Exception {
                // A new cursor per emission over the statement bound above.
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfEnPk = CursorUtil.getColumnIndexOrThrow(_cursor, "en_pk");
                    final int _cursorIndexOfChainId = CursorUtil.getColumnIndexOrThrow(_cursor, "chain_id");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
                    final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
                    final int _cursorIndexOfEncryptedMnemonics = CursorUtil.getColumnIndexOrThrow(_cursor, "encryptedMnemonics");
                    final int _cursorIndexOfSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "selected");
                    final int _cursorIndexOfAddedTokens = CursorUtil.getColumnIndexOrThrow(_cursor, "addedTokens");
                    final int _cursorIndexOfQuotesFavorites = CursorUtil.getColumnIndexOrThrow(_cursor, "quotesFavorites");
                    final int _cursorIndexOfChangedPubKeyHash = CursorUtil.getColumnIndexOrThrow(_cursor, "changedPubKeyHash");
                    final int _cursorIndexOfBioEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "is_bio_enable");
                    final int _cursorIndexOfConf = CursorUtil.getColumnIndexOrThrow(_cursor, "conf");
                    final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
                    // Presized from the row count; an empty table section yields an empty list,
                    // not null.
                    final List<Account> _result = new ArrayList<Account>(_cursor.getCount());
                    // Visits every row once from before the first, so the list order follows
                    // create_time ascending.
                    while(_cursor.moveToNext()) {
                        final Account _item;
                        final String _tmpEnPk;
                        if (_cursor.isNull(_cursorIndexOfEnPk)) {
                            _tmpEnPk = null;
                        } else {
                            _tmpEnPk = _cursor.getString(_cursorIndexOfEnPk);
                        }
                        final long _tmpChainId;
                        _tmpChainId = _cursor.getLong(_cursorIndexOfChainId);
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        final String _tmpPassword;
                        if (_cursor.isNull(_cursorIndexOfPassword)) {
                            _tmpPassword = null;
                        } else {
                            _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
                        }
                        final String _tmpAddress;
                        if (_cursor.isNull(_cursorIndexOfAddress)) {
                            _tmpAddress = null;
                        } else {
                            _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
                        }
                        final String _tmpEncryptedMnemonics;
                        if (_cursor.isNull(_cursorIndexOfEncryptedMnemonics)) {
                            _tmpEncryptedMnemonics = null;
                        } else {
                            _tmpEncryptedMnemonics = _cursor.getString(_cursorIndexOfEncryptedMnemonics);
                        }
                        final boolean _tmpSelected;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfSelected);
                        _tmpSelected = _tmp != 0;
                        final List<Long> _tmpAddedTokens;
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfAddedTokens)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfAddedTokens);
                        }
                        // addedTokens is decoded per row with the same null handling as the other
                        // readers.
                        _tmpAddedTokens = converters.parseIds(_tmp_1);
                        final List<Long> _tmpQuotesFavorites;
                        final String _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfQuotesFavorites)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getString(_cursorIndexOfQuotesFavorites);
                        }
                        _tmpQuotesFavorites = converters.parseIds(_tmp_2);
                        final String _tmpChangedPubKeyHash;
                        if (_cursor.isNull(_cursorIndexOfChangedPubKeyHash)) {
                            _tmpChangedPubKeyHash = null;
                        } else {
                            _tmpChangedPubKeyHash = _cursor.getString(_cursorIndexOfChangedPubKeyHash);
                        }
                        final boolean _tmpIsBioEnable;
                        final int _tmp_3;
                        _tmp_3 = _cursor.getInt(_cursorIndexOfBioEnable);
                        _tmpIsBioEnable = _tmp_3 != 0;
                        final AccountConf _tmpConf;
                        final String _tmp_4;
                        if (_cursor.isNull(_cursorIndexOfConf)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _cursor.getString(_cursorIndexOfConf);
                        }
                        // Same per-row conf decoding as getAccountsByChain.
                        _tmpConf = converters.parseAccountConf(_tmp_4);
                        final long _tmpCreateTime;
                        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
                        // Each row becomes a new Account in cursor order.
                        _item = new Account(_tmpEnPk, _tmpChainId, _tmpName, _tmpPassword, _tmpAddress, _tmpEncryptedMnemonics, _tmpSelected, _tmpAddedTokens, _tmpQuotesFavorites, _tmpChangedPubKeyHash, _tmpIsBioEnable, _tmpConf, _tmpCreateTime);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Only the cursor is closed, because the bound statement serves every later
                    // emission.
                    _cursor.close();
                }
            }

            // The statement lives as long as this callable, so it is released here rather than
            // after each query.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }
}
