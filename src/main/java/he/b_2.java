/*
 * Wraps an upstream source so that each chunk it reads is also copied into a cache sink. The flag
 * a makes the finishing step run only once. End of stream closes the cache sink. A read error
 * calls the editor's a() instead, and so does close() when ge.b_2.g returns false.
 */
package he;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import ld.k_2;

import te.d0_2;
import te.i_2;
import te.k0_2;
import te.l0;

public final class b_2 implements k0_2 {
    public boolean a;
    public final i_2 i;
    public final c_2 v;
    public final te.h_2 w;

    @Override
    public final void close() throws IOException{
        if(!this.a && !ge.b_2.g(this, TimeUnit.MILLISECONDS)){
            this.a = true;
            this.v.a();
        }
        this.i.close();
    }

    @Override
    public final long read(te.f_2 sink, long byteCount) throws IOException{
        long result;
        long id;
        k_2.f("sink", sink);

        try {
            result = this.i.read(sink, byteCount);
        }
        catch (IOException e) {
            if(!this.a){
                this.a = true;
                this.v.a();
            }

            throw e;
        }

        if(result == -1L){
            if(!this.a){
                this.a = true;
                this.w.close();
            }

            return -1L;
        }
        else {
            // After the read, sink.i already counts the new bytes, so id - result is where they
            // begin. For example, 10 bytes before and a result of 5 give offset 10, and 5 bytes
            // are copied.
            id = sink.i;
            te.f_2 cacheBuffer = this.w.e();
            // copy the bytes just read into the cache sink's buffer
            sink.n(id - result, result, cacheBuffer);
            this.w.v();
            return result;
        }
    }

    @Override
    public final l0 timeout(){
        return this.i.timeout();
    }

    public b_2(i_2 upstream, fe.c_2.d_2 editor, d0_2 cacheSink){
        this.i = upstream;
        this.v = editor;
        this.w = cacheSink;
    }
}
