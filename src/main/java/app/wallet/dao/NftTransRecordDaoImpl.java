/*
 * Persists L1NftTransRecord rows in the l1_nft_trans_record table and lists an address's NFT
 * records on one chain through Room. The constructor's insertion adapter binds seven columns in
 * createQuery order, writing the BigInteger token id as decimal text, and insert runs it in a
 * transaction on Room's coroutine executor. getNftTransRecords binds chain id and address, keeps
 * only rows whose type is 1, walks the cursor newest first and rebuilds each record, parsing
 * token_id back to BigInteger. Both methods deliver their result via the Continuation.
 */
package app.wallet.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.meltanor.walletv3.database.L1NftTransRecord;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

@SuppressWarnings("all")
public final class NftTransRecordDaoImpl implements NftDao {
    private final RoomDatabase database;

    private final EntityInsertionAdapter<L1NftTransRecord> insertionAdapter;

    /**
     * Never supplies data: bind and the read loop convert token ids themselves and touch this
     * field only through getClass.
     */
    private final BigIntegerConverter converter = new BigIntegerConverter();

    public NftTransRecordDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<L1NftTransRecord>(database) {
            @Override
            public String createQuery() {
                // A row colliding on a primary or unique key replaces the stored one rather than
                // making the insert throw.
                return "INSERT OR REPLACE INTO `l1_nft_trans_record` (`chain_id`,`address`,`contract_address`,`token_id`,`type`,`txHash`,`create_time`) VALUES (?,?,?,?,?,?,?)";
            }

            // Placeholder indexes follow createQuery's column order; address, contract address and
            // txHash bind NULL when absent, while chain id and create time are always bound as
            // longs.
            @Override
            public void bind(SupportSQLiteStatement statement, L1NftTransRecord entity) {
                statement.bindLong(1, entity.getChainId());
                if (entity.getAddress() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getAddress());
                }
                if (entity.getContractAddress() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getContractAddress());
                }
                final BigIntegerConverter converter = NftTransRecordDaoImpl.this.converter;
                final BigInteger tokenId = entity.getTokenId();
                converter.getClass();
                // A null token id throws here and aborts the insert; otherwise it is stored as
                // decimal text, e.g. 10^20 becomes "100000000000000000000", too large for a long
                // column.
                Intrinsics.checkNotNullParameter(tokenId, "value");
                final String str = tokenId.toString();
                Intrinsics.checkNotNullExpressionValue((Object) str, "value.toString()");
                statement.bindString(4, str);
                // Type is widened to long; getNftTransRecords filters on type = 1, so records
                // written with any other type are stored but never returned by it.
                statement.bindLong(5, (long) entity.getType());
                if (entity.getTxHash() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getTxHash());
                }
                statement.bindLong(7, entity.getCreateTime());
            }
        };
    }

    /**
     * Insert commits only when the adapter call returns normally; an exception skips
     * setTransactionSuccessful, so endTransaction in finally rolls the write back.
     */
    @Override
    public Object insert(final L1NftTransRecord nftTransRecord, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                NftTransRecordDaoImpl.this.database.beginTransaction();
                try {
                    NftTransRecordDaoImpl.this.insertionAdapter.insert(nftTransRecord);
                    NftTransRecordDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    NftTransRecordDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Results come newest first by create_time and include only type 1 rows.
     */
    public Object getNftTransRecords(long chainId, String address, Continuation<? super List<L1NftTransRecord>> continuation) {
        final RoomSQLiteQuery statement =
                RoomSQLiteQuery.acquire("SELECT * FROM l1_nft_trans_record WHERE chain_id = ? AND address = ? AND type = 1 ORDER BY create_time DESC", 2);
        statement.bindLong(1, chainId);
        // A null address binds NULL, which never equals a column value in SQL, so the returned
        // list is empty.
        if (address == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, address);
        }
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(this.database, false, _cancellationSignal, new Callable<List<L1NftTransRecord>>() {
            @Override
            public List<L1NftTransRecord> call() throws Exception {
                final Cursor _cursor =
                        DBUtil.query(NftTransRecordDaoImpl.this.database, statement, false, null);
                try {
                    final int _cursorIndexOfChainId = q.v.a.D(_cursor, "chain_id");
                    final int _cursorIndexOfAddress = q.v.a.D(_cursor, "address");
                    final int _cursorIndexOfContractAddress =
                            q.v.a.D(_cursor, "contract_address");
                    final int _cursorIndexOfTokenId1 = q.v.a.D(_cursor, "token_id");
                    final int _cursorIndexOfType = q.v.a.D(_cursor, "type");
                    final int _cursorIndexOfTxHash = q.v.a.D(_cursor, "txHash");
                    final int _cursorIndexOfCreateTime = q.v.a.D(_cursor, "create_time");
                    // Presized to the cursor's row count; with no matching rows the empty list is
                    // returned, never null.
                    final List<L1NftTransRecord> _result = new ArrayList<L1NftTransRecord>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final L1NftTransRecord _item;
                        final long _tmpChainId;
                        _tmpChainId = _cursor.getLong(_cursorIndexOfChainId);
                        final String _tmpAddress;
                        if (_cursor.isNull(_cursorIndexOfAddress)) {
                            _tmpAddress = null;
                        } else {
                            _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
                        }
                        final String _tmpContractAddress;
                        if (_cursor.isNull(_cursorIndexOfContractAddress)) {
                            _tmpContractAddress = null;
                        } else {
                            _tmpContractAddress = _cursor.getString(_cursorIndexOfContractAddress);
                        }
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfTokenId1)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfTokenId1);
                        }
                        final BigInteger _tmpTokenId;
                        converter.getClass();
                        // A NULL token_id throws here, and non-numeric text makes new BigInteger
                        // throw NumberFormatException, failing the whole read instead of skipping
                        // the row.
                        Intrinsics.checkNotNullParameter((Object) _tmp, "value");
                        _tmpTokenId = new BigInteger(_tmp);
                        final int _tmpType;
                        _tmpType = _cursor.getInt(_cursorIndexOfType);
                        final String _tmpTxHash;
                        if (_cursor.isNull(_cursorIndexOfTxHash)) {
                            _tmpTxHash = null;
                        } else {
                            _tmpTxHash = _cursor.getString(_cursorIndexOfTxHash);
                        }
                        final long _tmpCreateTime;
                        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
                        _item = new L1NftTransRecord(_tmpChainId, _tmpAddress, _tmpContractAddress,
                                _tmpTokenId, _tmpType, _tmpTxHash, _tmpCreateTime);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closing the cursor and releasing the pooled query happen even on failure;
                    // the query is acquired per call, so release must come last and only once.
                    _cursor.close();
                    statement.release();
                }
            }
        }, continuation);
    }
}
