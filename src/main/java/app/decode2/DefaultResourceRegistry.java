package app.decode2;

import h2.e_2;
import h2.f_2;

import j2.k_2;

import java.io.InputStream;

import o2.o_2;

public class DefaultResourceRegistry implements a3.b_2 {

    /**
     * Holds no state, so a single static instance is shared by all registries.
     */
    private static final ThrowingStreamDecoder throwingDecoder = new ThrowingStreamDecoder();
    private final e_2 fileDecoder = new CachedFileDecoder();
    private final h2.b_2 encoder = new o_2();

    @Override
    public e_2 a() {
        return fileDecoder;
    }

    @Override
    public h2.b_2 c() {
        return encoder;
    }

    @Override
    public f_2 f() {
        return r2.b_2.d();
    }

    @Override
    public e_2 g() {
        // The decoder returned here always throws, and it throws Error, so handlers that catch
        // only Exception do not absorb it.
        return throwingDecoder;
    }

    private static class ThrowingStreamDecoder implements e_2 {

        @Override
        public String a() {
            return "";
        }

        @Override
        public k_2 b(Object source, int width, int height) {
            // The cast happens first, so a source that is not an InputStream fails with
            // ClassCastException instead of the Error.
            return decodeStream((InputStream) source, width, height);
        }

        public k_2 decodeStream(InputStream source, int width, int height) {
            throw new Error("You cannot decode a File from an InputStream by default, try either #diskCacheStratey(DiskCacheStrategy.SOURCE) "
                    + "to avoid this call or #decoder(ResourceDecoder) to replace this Decoder");
        }
    }
}
