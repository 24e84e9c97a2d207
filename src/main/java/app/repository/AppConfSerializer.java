/*
 * Stores AppConfSettings for an androidx DataStore as protobuf bytes through
 * kotlinx.serialization's ProtoBuf.Default. DataStore falls back to getDefaultValue when nothing
 * is stored yet. It uses readFrom to rebuild the settings from the stream and writeTo to replace
 * them. Both directions build their serializer the same way from the same format, so the bytes
 * writeTo emits are what readFrom expects.
 */
package app.repository;

import androidx.datastore.core.Serializer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.protobuf.ProtoBuf;

import org.meltanor.walletv3.repository.AppConfSettings;

public final class AppConfSerializer implements Serializer<AppConfSettings> {
    /**
     * The class holds no state, so this one shared instance can serve every DataStore that needs
     * it.
     */
    public static final AppConfSerializer INSTANCE = new AppConfSerializer();

    @Override
    public AppConfSettings getDefaultValue() {
        // the no-argument constructor leaves every property at its default
        return new AppConfSettings();
    }

    @Override
    public Object readFrom(InputStream inputStream, Continuation<? super AppConfSettings> continuation) {
        Intrinsics.checkNotNullParameter(inputStream, "input");
        ProtoBuf format = ProtoBuf.Default;
        // Neither method suspends: the continuation is ignored and the value is returned at once.
        return (AppConfSettings) format.decodeFromByteArray(d.a.a.a.w0.m.n1.c.b2(format.getSerializersModule(), Reflection.typeOf(AppConfSettings.class)), r.g.a.k.r3(inputStream));
    }

    @Override
    public Object writeTo(AppConfSettings t, OutputStream output, Continuation<? super Unit> continuation) {
        Intrinsics.checkNotNullParameter(t, "t");
        Intrinsics.checkNotNullParameter(output, "output");
        ProtoBuf format = ProtoBuf.Default;
        try {
            output.write(format.encodeToByteArray((KSerializer<Object>) d.a.a.a.w0.m.n1.c.b2(format.getSerializersModule(), Reflection.typeOf(AppConfSettings.class)), (AppConfSettings) t));
        } catch (IOException e) {
            // Rethrown unchanged, as Kotlin callers see it (Java would need a throws clause).
            ResultKt.throwOnFailure(ResultKt.createFailure(e));
        }
        return Unit.INSTANCE;
    }
}
