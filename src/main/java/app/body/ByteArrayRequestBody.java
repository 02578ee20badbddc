/*
 * Request body over a slice of a byte array. It reports the slice length as its content length and
 * writes exactly that slice to the sink.
 */
package app.body;

import java.io.IOException;

import te.BufferedSink;
import ld.Intrinsics;

public final class ByteArrayRequestBody extends RequestBody {
    public final MediaType contentType;
    public final byte[] content;
    public final int length;
    public final int offset;

    /**
     * The argument order is length before offset, which is the reverse of the sink's write call.
     * The array is kept by reference, so later changes to it show up in what is written.
     */
    public ByteArrayRequestBody(MediaType mediaType, byte[] content, int length, int offset) {
        this.contentType = mediaType;
        this.length = length;
        this.content = content;
        this.offset = offset;
    }

    @Override
    public final long contentLength() {
        return this.length;
    }

    @Override
    public final MediaType contentType() {
        return this.contentType;
    }

    @Override
    public final void writeTo(BufferedSink bufferedSink) throws IOException {
        Intrinsics.checkNotNullParameter("sink", bufferedSink);
        // Writes `length` bytes starting at `content[offset]`. Any bounds check is left to the
        // sink.
        bufferedSink.write(this.content, this.offset, this.length);
    }
}
