/*
 * Room-backed TransRecordDao for the l1_trans_record table, where records are looked up by chain
 * id, address and a numeric token id. Its insertion adapter binds seven columns in createQuery
 * order, storing the BigInteger amount as decimal text, and insert wraps it in a transaction run
 * by CoroutinesRoom. getTransRecords binds the three filters, maps every matching row newest
 * first, parsing amount back to BigInteger, and delivers the list through the Continuation. Token
 * id here is a plain long, bound with bindLong and read with getLong, unlike the BigInteger token
 * ids of the NFT record DAO.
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

import org.meltanor.walletv3.database.L1TransRecord;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

@SuppressWarnings({"all"})
public final class TransRecordDaoImpl implements TransRecordDao {
    private final RoomDatabase database;

    private final EntityInsertionAdapter<L1TransRecord> insertionAdapter;

    // Never supplies data: bind and the read loop convert amounts themselves and touch this field
    // only through getClass.
    private final AmountConverter converter = new AmountConverter();

    public TransRecordDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<L1TransRecord>(database) {
            @Override
            public String createQuery() {
                // Existing rows with the same primary or unique key are replaced rather than
                // causing a constraint failure.
                return "INSERT OR REPLACE INTO `l1_trans_record` (`address`,`chain_id`,`token_id`,`type`,`amount`,`txHash`,`create_time`) VALUES (?,?,?,?,?,?,?)";
            }

            // Address comes first in this table's column order and binds NULL when absent; chain
            // id, token id and the widened type are always bound as longs.
            @Override
            public void bind(SupportSQLiteStatement statement, L1TransRecord entity) {
                if (entity.getAddress() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getAddress());
                }
                statement.bindLong(2, entity.getChainId());
                statement.bindLong(3, entity.getTokenId());
                statement.bindLong(4, (long) entity.getType());
                final AmountConverter converter = TransRecordDaoImpl.this.converter;
                final BigInteger amount = entity.getAmount();
                converter.getClass();
                // A null amount throws and aborts the insert; otherwise decimal text keeps full
                // precision, e.g. an amount of 10^21 is stored as "1000000000000000000000", beyond
                // a long's limit of about 9.22×10^18.
                Intrinsics.checkNotNullParameter(amount, "amount");
                final String str = amount.toString();
                Intrinsics.checkNotNullExpressionValue((Object) str, "amount.toString()");
                statement.bindString(5, str);
                if (entity.getTxHash() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getTxHash());
                }
                statement.bindLong(7, entity.getCreateTime());
            }
        };
    }

    // Insert commits only when the adapter call returns; if it throws, setTransactionSuccessful is
    // skipped and endTransaction in finally rolls back.
    @Override
    public Object insert(final L1TransRecord transRecord, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                TransRecordDaoImpl.this.database.beginTransaction();
                try {
                    TransRecordDaoImpl.this.insertionAdapter.insert(transRecord);
                    TransRecordDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    TransRecordDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    // Returns records of one token on one chain and address, newest first by create_time; every
    // row type is included.
    public Object getTransRecords(long chainId, String address,
                                  long tokenId, Continuation<? super List<L1TransRecord>> continuation) {
        final RoomSQLiteQuery statement =
                RoomSQLiteQuery.acquire("SELECT * FROM l1_trans_record WHERE chain_id = ? AND address = ? AND " +
                        "token_id = ? ORDER BY create_time DESC", 3);
        statement.bindLong(1, chainId);
        // Binding NULL here means address = NULL, which never holds in SQL, so the list comes back
        // empty.
        if (address == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, address);
        }
        statement.bindLong(3, tokenId);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(this.database, false, _cancellationSignal, new Callable<List<L1TransRecord>>() {
            @Override
            public List<L1TransRecord> call() throws Exception {
                final Cursor _cursor =
                        DBUtil.query(TransRecordDaoImpl.this.database, statement, false, null);
                try {
                    final int _cursorIndexOfAddress = q.v.a.D(_cursor, "address");
                    final int _cursorIndexOfChainId = q.v.a.D(_cursor, "chain_id");
                    final int _cursorIndexOfTokenId1 = q.v.a.D(_cursor, "token_id");
                    final int _cursorIndexOfType = q.v.a.D(_cursor, "type");
                    final int _cursorIndexOfAmount = q.v.a.D(_cursor, "amount");
                    final int _cursorIndexOfTxHash = q.v.a.D(_cursor, "txHash");
                    final int _cursorIndexOfCreateTime = q.v.a.D(_cursor, "create_time");
                    // Presized to the cursor's row count; when nothing matches, the empty list is
                    // returned rather than null.
                    final List<L1TransRecord> _result = new ArrayList<L1TransRecord>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final L1TransRecord _item;
                        final String _tmpAddress;
                        if (_cursor.isNull(_cursorIndexOfAddress)) {
                            _tmpAddress = null;
                        } else {
                            _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
                        }
                        final long _tmpChainId;
                        _tmpChainId = _cursor.getLong(_cursorIndexOfChainId);
                        final long _tmpTokenId;
                        _tmpTokenId = _cursor.getLong(_cursorIndexOfTokenId1);
                        final int _tmpType;
                        _tmpType = _cursor.getInt(_cursorIndexOfType);
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfAmount)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfAmount);
                        }
                        final BigInteger _tmpAmount;
                        converter.getClass();
                        // A NULL amount column throws here, and non-decimal text makes new
                        // BigInteger throw NumberFormatException, failing the read instead of
                        // skipping the row.
                        Intrinsics.checkNotNullParameter((Object) _tmp, "value");
                        _tmpAmount = new BigInteger(_tmp);
                        final String _tmpTxHash;
                        if (_cursor.isNull(_cursorIndexOfTxHash)) {
                            _tmpTxHash = null;
                        } else {
                            _tmpTxHash = _cursor.getString(_cursorIndexOfTxHash);
                        }
                        final long _tmpCreateTime;
                        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
                        _item =
                                new L1TransRecord(_tmpAddress, _tmpChainId, _tmpTokenId, _tmpType, _tmpAmount,
                                        _tmpTxHash, _tmpCreateTime);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Runs even when mapping throws: the cursor closes first, then the query
                    // acquired for this call is returned to Room's pool.
                    _cursor.close();
                    statement.release();
                }
            }
        }, continuation);
    }
}
