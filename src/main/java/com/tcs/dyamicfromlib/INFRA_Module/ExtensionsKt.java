package com.tcs.dyamicfromlib.INFRA_Module;

import android.content.Context;
import android.net.Uri;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import androidx.compose.ui.unit.TextUnitKt;

import kotlin.io.CloseableKt;
import kotlin.text.StringsKt;

public final class ExtensionsKt {
    
    /**
     * Copies the URI content into a byte[] array; returns an empty array when no stream can be opened.
     */
    @org.jetbrains.annotations.NotNull()
    public static final byte[] toBytes(@org.jetbrains.annotations.NotNull()
    Uri $this$toBytes, @org.jetbrains.annotations.NotNull()
    Context context) throws IOException {
        InputStream input = context.getContentResolver().openInputStream($this$toBytes);
        byte[] bytes;
        if (input != null) {
            try {
                bytes = readAll(input);
            } catch (Throwable e) {
                try {
                    // The original throwable is rethrown unchanged once the finally step has run.
                    throw e;
                } finally {
                    CloseableKt.closeFinally(input, e);
                }
            }
            CloseableKt.closeFinally(input, null);
        } else {
            // When no stream can be opened, the result is an empty array, never null.
            bytes = new byte[0];
        }
        return bytes;
    }
    
    /**
     * Reads the stream to its end, whatever available() says; the caller closes it.
     */
    @org.jetbrains.annotations.NotNull()
    public static final byte[] readAll(@org.jetbrains.annotations.NotNull()
    InputStream input) throws IOException {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        // read() returns -1 at the end of the stream, which ends the loop. A read of zero bytes
        // writes nothing and the loop continues.
        for (int read = input.read(buffer); read >= 0; read = input.read(buffer)) {
            output.write(buffer, 0, read);
        }
        return output.toByteArray();
    }

    /**
     * Converts a [String] to a [TextUnit].
     *
     * If the string is a valid number, it is used. Otherwise, a default of 14 is used.
     */
    public static final long toTextUnit(@org.jetbrains.annotations.NotNull()
    String $this$toTextUnit) {
        Float size = null;
        try {
            if (StringsKt.toFloatOrNull($this$toTextUnit) != null) {
                size = Float.parseFloat($this$toTextUnit);
            }
        } catch (NumberFormatException e) {
            // not a number: the default size is used
        }
        // A null size means the check failed or parsing threw, so 14 is used. For example, "12.5"
        // gives 12.5 and "abc" gives 14.
        return TextUnitKt.getSp(size != null ? size.floatValue() : 14.0F);
    }
}
