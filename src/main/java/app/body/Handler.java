/*
 * Contract for code that handles a request together with its response and may fail with
 * `IOException`.
 */
package app.body;

import java.io.IOException;

import a.ComposeNodeHelper;
import app.body.e0_2;
import app.body.h0_2;

public interface Handler {
    ComposeNodeHelper DEFAULT = new ComposeNodeHelper();

    void process(h0_2 request, e0_2 response) throws IOException;
}
