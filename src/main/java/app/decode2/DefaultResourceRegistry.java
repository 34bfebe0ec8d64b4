/*
 * Glide data load provider for File resources. Cached data is decoded with Glide's FileDecoder,
 * source data is written with a StreamEncoder, and transformed results get the null resource
 * encoder. Decoding straight from an InputStream source is refused: the source decoder throws an
 * Error that tells the caller to change the disk cache strategy or supply a decoder. The encoders
 * and decoders are created once per instance and returned on every call, and the throwing decoder
 * is shared by every instance.
 */
package app.decode2;

import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.ResourceEncoder;

import com.bumptech.glide.load.engine.Resource;

import java.io.InputStream;

import com.bumptech.glide.load.model.StreamEncoder;

public class DefaultResourceRegistry implements com.bumptech.glide.provider.DataLoadProvider {

    /**
     * Holds no state, so one static instance serves every registry.
     */
    private static final ThrowingStreamDecoder throwingDecoder = new ThrowingStreamDecoder();
    private final ResourceDecoder fileDecoder = new com.bumptech.glide.load.resource.file.FileDecoder();
    private final com.bumptech.glide.load.Encoder encoder = new StreamEncoder();

    @Override
    public ResourceDecoder getCacheDecoder() {
        return fileDecoder;
    }

    @Override
    public com.bumptech.glide.load.Encoder getSourceEncoder() {
        return encoder;
    }

    @Override
    public ResourceEncoder getEncoder() {
        // Transformed resources are not written back to the cache.
        return com.bumptech.glide.load.resource.NullResourceEncoder.get();
    }

    @Override
    public ResourceDecoder getSourceDecoder() {
        return throwingDecoder;
    }

    private static class ThrowingStreamDecoder implements ResourceDecoder {

        @Override
        public String getId() {
            // Empty id, so this decoder adds nothing to cache keys.
            return "";
        }

        @Override
        public Resource decode(Object source, int width, int height) {
            // A source that is not an InputStream fails here with ClassCastException before the
            // explanatory Error is reached.
            return decodeStream((InputStream) source, width, height);
        }

        public Resource decodeStream(InputStream source, int width, int height) {
            // An Error rather than an IOException, so catch blocks that handle only Exception do
            // not absorb it; no stream is read or closed.
            throw new Error("You cannot decode a File from an InputStream by default, try either #diskCacheStratey(DiskCacheStrategy.SOURCE) "
                    + "to avoid this call or #decoder(ResourceDecoder) to replace this Decoder");
        }
    }
}
