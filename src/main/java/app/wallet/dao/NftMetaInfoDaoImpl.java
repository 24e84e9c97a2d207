/*
 * Stores and looks up NFT metadata rows in the nft_meta_info table of a Room database, as the
 * Web3Service implementation. The constructor builds an insertion adapter that binds a
 * NftMetaInfo's seven fields, turning the BigInteger token id into decimal text and the media
 * object into JSON. insert runs that adapter inside a write transaction through CoroutinesRoom.
 * getNftMetaInfo binds four key values, reads at most one row and rebuilds the entity with the
 * reverse conversions, handing the result back through the Continuation.
 */
package app.wallet.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

import java.math.BigInteger;
import java.util.Collections;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import org.meltanor.walletv3.web3.data.NftMedia;
import org.meltanor.walletv3.web3.data.NftMetaInfo;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.nft.json.NftJsonHolder;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

/**
 * Writes and reads share one RoomDatabase and one NftJsonHolder; here the holder only supplies its
 * json instance, while token id text conversion is written inline with BigInteger.
 */
@SuppressWarnings("all")
public final class NftMetaInfoDaoImpl implements Web3Service {
    private final RoomDatabase database;
    private final EntityInsertionAdapter<NftMetaInfo> insertionAdapter;

    private final NftJsonHolder converter = new NftJsonHolder();

    public NftMetaInfoDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<NftMetaInfo>(database) {
            @Override
            public String createQuery() {
                // When a row with the same primary or unique key already exists, SQLite deletes it
                // and inserts this one, so re-inserting replaces the stored columns instead of
                // throwing.
                return "INSERT OR REPLACE INTO `nft_meta_info` (`chain_id`,`contract_address`,`token_id`,`contract_name`,`token_uri`,`media`,`version`) VALUES (?,?,?,?,?,?,?)";
            }

            // Placeholder positions follow the column list in createQuery; nullable strings bind
            // NULL when absent, while chain id and version are always bound as integers.
            @Override
            public void bind(SupportSQLiteStatement statement, NftMetaInfo entity) {
                statement.bindLong(1, entity.getChainId());
                if (entity.getContractAddress() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getContractAddress());
                }
                final NftJsonHolder converter = NftMetaInfoDaoImpl.this.converter;
                final BigInteger tokenId = entity.getTokenId();
                converter.getClass();
                // A null token id makes checkNotNullParameter throw a NullPointerException, which
                // aborts the insert and rolls back its transaction.
                Intrinsics.checkNotNullParameter(tokenId, "number");
                // Stored as base-10 text so ids wider than 64 bits survive, e.g. 2^64 is written
                // as "18446744073709551616", which bindLong could not hold.
                String str = tokenId.toString();
                Intrinsics.checkNotNullExpressionValue((Object) str, "number.toString()");
                statement.bindString(3, str);
                if (entity.getContractName() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getContractName());
                }
                if (entity.getTokenUri() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getTokenUri());
                }
                final NftJsonHolder mediaConverter = NftMetaInfoDaoImpl.this.converter;
                final NftMedia media = entity.getMedia();
                mediaConverter.getClass();
                // A null media becomes SQL NULL; otherwise it is encoded to a JSON string with a
                // serializer resolved from the json's serializers module, and getNftMetaInfo
                // decodes it back the same way.
                final String mediaJson = media == null ? null : mediaConverter.json.encodeToString(kotlinx.serialization.SerializersKt.serializer(
                        mediaConverter.json.getSerializersModule(),
                        d.b0.c.z_2.d(NftMedia.class)), media);
                if (mediaJson == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, mediaJson);
                }
                statement.bindLong(7, entity.getVersion());
            }
        };
        new AtomicBoolean(false);
    }

    /**
     * With the true flag CoroutinesRoom runs the callable on Room's transaction executor;
     * setTransactionSuccessful is reached only if the adapter insert returns, so a throw leaves
     * endTransaction in finally to roll the write back.
     */
    @Override
    public Object insert(final NftMetaInfo nftMetaInfo, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                NftMetaInfoDaoImpl.this.database.beginTransaction();
                try {
                    NftMetaInfoDaoImpl.this.insertionAdapter.insert(nftMetaInfo);
                    NftMetaInfoDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    NftMetaInfoDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * All four values must match exactly; tokenId is compared as text against the stored decimal
     * form, so "255" finds a row written with BigInteger 255 but "0xff" or "0255" does not.
     */
    public Object getNftMetaInfo(long chainId, String contractAddress,
                                 String tokenId, int version, Continuation<? super NftMetaInfo> continuation) {
        final RoomSQLiteQuery statement =
                RoomSQLiteQuery.acquire("SELECT * FROM nft_meta_info WHERE chain_id = ? AND contract_address = ? " +
                        "AND token_id = ? AND version = ?", 4);
        statement.bindLong(1, chainId);
        // A null contractAddress binds NULL, and contract_address = NULL is never true in SQL, so
        // such a lookup finds no row and yields null.
        if (contractAddress == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, contractAddress);
        }
        statement.bindString(3, tokenId);
        statement.bindLong(4, version);
        // CoroutinesRoom cancels this signal when the calling coroutine is cancelled.
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(this.database, false, _cancellationSignal, new Callable<NftMetaInfo>() {
            @Override
            public NftMetaInfo call() throws Exception {
                final Cursor _cursor =
                        DBUtil.query(NftMetaInfoDaoImpl.this.database, statement, false, null);
                try {
                    final int _cursorIndexOfChainId = q.v.a.D(_cursor, "chain_id");
                    final int _cursorIndexOfContractAddress =
                            q.v.a.D(_cursor, "contract_address");
                    final int _cursorIndexOfTokenId1 = q.v.a.D(_cursor, "token_id");
                    final int _cursorIndexOfContractName = q.v.a.D(_cursor,
                            "contract_name");
                    final int _cursorIndexOfTokenUri = q.v.a.D(_cursor, "token_uri");
                    final int _cursorIndexOfMedia = q.v.a.D(_cursor, "media");
                    final int _cursorIndexOfVersion = q.v.a.D(_cursor, "version");
                    final NftMetaInfo _result;
                    // Only the first matching row is mapped; when nothing matches, the result is
                    // null rather than an exception.
                    if (_cursor.moveToFirst()) {
                        final long _tmpChainId;
                        _tmpChainId = _cursor.getLong(_cursorIndexOfChainId);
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
                        // A NULL token_id column makes this check throw, and text that is not a
                        // decimal integer makes new BigInteger throw NumberFormatException,
                        // failing the whole read.
                        Intrinsics.checkNotNullParameter((Object) _tmp, "number");
                        _tmpTokenId = new BigInteger(_tmp);
                        final String _tmpContractName;
                        if (_cursor.isNull(_cursorIndexOfContractName)) {
                            _tmpContractName = null;
                        } else {
                            _tmpContractName = _cursor.getString(_cursorIndexOfContractName);
                        }
                        final String _tmpTokenUri;
                        if (_cursor.isNull(_cursorIndexOfTokenUri)) {
                            _tmpTokenUri = null;
                        } else {
                            _tmpTokenUri = _cursor.getString(_cursorIndexOfTokenUri);
                        }
                        final NftMedia _tmpMedia;
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfMedia)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfMedia);
                        }
                        converter.getClass();
                        if (_tmp_1 == null) {
                            _tmpMedia = null;
                        } else {
                            // Decoding asks for a nullable NftMedia serializer, mirroring the
                            // encode in bind.
                            _tmpMedia = (NftMedia) converter.json.decodeFromString(kotlinx.serialization.SerializersKt.serializer(
                                    converter.json.getSerializersModule(),
                                    kotlin.jvm.internal.Reflection.nullableTypeOf(NftMedia.class)),
                                    _tmp_1);
                        }
                        final int _tmpVersion;
                        _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
                        _result = new NftMetaInfo(_tmpChainId, _tmpContractAddress, _tmpTokenId,
                                _tmpContractName, _tmpTokenUri, _tmpMedia, _tmpVersion);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // Runs even when mapping throws; the pooled query is released after the cursor
                    // closes and must not be used again, since each call acquires its own.
                    _cursor.close();
                    statement.release();
                }
            }
        }, continuation);
    }
}
