/*
 * Streams the content behind an Android Uri as an OkHttp request body. writeTo opens a fresh
 * stream from the ContentResolver on each call, copies it into the sink, and reports a Uri that
 * cannot be opened as an IOException.
 */
package app.upload;

import android.content.ContentResolver;
import android.net.Uri;

import d.b0.c.l;

import java.io.IOException;
import java.io.InputStream;

import r.g.a.k;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;
import okio.Okio;

public final class UriRequestBody extends RequestBody {
    public final MediaType contentType;
    public final ContentResolver contentResolver;
    public final Uri uri;
    @Override
    public MediaType contentType() {
        return this.contentType;
    }
    @Override
    public long contentLength() {
        // -1 tells OkHttp the content length is unknown.
        return -1L;
    }
    @Override
    public void writeTo(BufferedSink sink)  {
        try {
            l.e(sink, "sink");
            InputStream is = this.contentResolver.openInputStream(this.uri);
            Long written = null;
            // openInputStream can return null; written then stays null and the IOException below
            // is thrown.
            if (is != null) {
                // Copy the whole stream into the sink, closing it in every case
                try {
                    written = sink.writeAll(Okio.source(is));
                } catch (Throwable e) {
                    k.L(is, e);
                    throw e;
                }
                k.L(is, null);
            }
            if(written != null) {
                written.longValue();
            } else {
                throw new IOException(l.j("Could not open ", this.uri));
            }
        } catch (Throwable e) {
            throw rethrowUnchecked(e);
        }
    }
    /**
     * All three arguments go through l.e and are kept for writeTo.
     */
    public UriRequestBody(MediaType contentType, ContentResolver contentResolver, Uri uri) {
        super();
        l.e(contentType, "contentType");
        l.e(contentResolver, "contentResolver");
        l.e(uri, "uri");
        this.contentType = contentType;
        this.contentResolver = contentResolver;
        this.uri = uri;
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
