/*
 * Request body backed by a byte string. Its size is the content length, and `writeTo` copies the
 * whole string to the sink. Both methods use the same stored object, so they stay consistent.
 */
package app.body;

import java.io.IOException;

import te.BufferedSink;
import te.ByteString;
import ld.Intrinsics;

public final class SourceRequestBody extends RequestBody {
    public final MediaType contentType;
    public final ByteString source;

    @Override
    public final long contentLength() {
        return this.source.size();
    }

    public SourceRequestBody(MediaType mediaType, ByteString byteString) {
        this.contentType = mediaType;
        this.source = byteString;
    }

    @Override
    public final MediaType contentType() {
        return this.contentType;
    }

    @Override
    public final void writeTo(BufferedSink bufferedSink) throws IOException {
        Intrinsics.checkNotNullParameter("sink", bufferedSink);
        // Writes every byte of the string in one call.
        bufferedSink.write(this.source);
    }
}
