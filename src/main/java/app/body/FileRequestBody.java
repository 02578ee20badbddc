/*
 * Request body that streams a file's bytes. Its length and content are read from disk each time
 * they are asked for, not when it is constructed. `writeTo` opens a fresh source on each call and
 * always closes it, whether copying finishes or fails.
 */
package app.body;

import java.io.File;
import java.io.IOException;

import te.BufferedSink;
import te.Okio;
import te.Source;
import v0.CloseableKt;
import ld.Intrinsics;

public final class FileRequestBody extends RequestBody {
    public final MediaType contentType;
    public final File file;

    public FileRequestBody(File file, MediaType mediaType) {
        this.contentType = mediaType;
        this.file = file;
    }

    @Override
    public final long contentLength() {
        // Read on every call. If the file changes between this call and `writeTo`, the byte count
        // sent can differ from the length reported.
        return this.file.length();
    }

    @Override
    public final MediaType contentType() {
        return this.contentType;
    }

    @Override
    public final void writeTo(BufferedSink bufferedSink) throws IOException {
        Intrinsics.checkNotNullParameter("sink", bufferedSink);
        Source source = Okio.source(this.file);
        try {
            bufferedSink.writeAll(source);
        } catch (Throwable error) {
            // On failure the source is still closed: `closeFinally` gets the error before it
            // propagates.
            try {
                throw error;
            } finally {
                CloseableKt.closeFinally(source, error);
            }
        }
        // Success path: closes the source with no pending error.
        CloseableKt.closeFinally(source, null);
    }
}
