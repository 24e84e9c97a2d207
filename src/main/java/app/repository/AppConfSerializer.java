package app.repository;

import androidx.datastore.core.Serializer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import org.meltanor.walletv3.repository.AppConfSettings;

/**
 * One shared instance. Reading and writing both go through the AppConfSettings class descriptor,
 * so any change must keep the two directions symmetric.
 */
public final class AppConfSerializer implements Serializer {
    public static final AppConfSerializer INSTANCE = new AppConfSerializer();

    @Override
    public Object getDefaultValue() {
        // mask 127 leaves all seven properties at their defaults
        return new AppConfSettings(null, null, false, null, null, null, false, 127, null);
    }

    /**
     * The input must be non-null. The decoded value is cast to AppConfSettings.
     */
    @Override
    public Object readFrom(InputStream inputStream) {
        Intrinsics.checkNotNullParameter(inputStream, "input");
        m.b.t.a format = m.b.t.a.a;
        return (AppConfSettings) format.e(d.a.a.a.w0.m.n1.c.b2(format.c, Reflection.getOrCreateKotlinClass(AppConfSettings.class)), r.g.a.k.r3(inputStream));
    }

    /**
     * t must be an AppConfSettings. Anything else fails the cast before any byte is written.
     */
    @Override
    public void writeTo(Object t, OutputStream output) throws IOException {
        Intrinsics.checkNotNullParameter(t, "t");
        Intrinsics.checkNotNullParameter(output, "output");
        m.b.t.a format = m.b.t.a.a;
        output.write(format.d(d.a.a.a.w0.m.n1.c.b2(format.c, Reflection.getOrCreateKotlinClass(AppConfSettings.class)), (AppConfSettings) t));
    }
}
