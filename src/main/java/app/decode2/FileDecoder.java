/*
 * Decodes a File by opening it as an InputStream and passing that stream to a delegate decoder,
 * always closing the stream afterwards. Opening goes through a small FileOpener object, shared by
 * default, which the package-private constructor lets callers replace. Width and height are passed
 * unchanged to the delegate, and the id is an empty string.
 */
package app.decode2;

import com.bumptech.glide.load.ResourceDecoder;

import com.bumptech.glide.load.engine.Resource;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class FileDecoder implements ResourceDecoder {

    private final FileOpener opener;
    private ResourceDecoder delegate;

    public FileDecoder(ResourceDecoder delegate) {
        // Uses the single static opener, which only wraps a FileInputStream and keeps no state
        // between calls.
        this(delegate, defaultOpener);
    }

    @Override
    public String getId() {
        return "";
    }

    @Override
    public Resource decode(Object source, int width, int height) throws IOException {
        // Callers must pass a File; any other source throws ClassCastException.
        return decodeFile((File) source, width, height);
    }

    public Resource decodeFile(File source, int width, int height) throws IOException {
        InputStream inputStream = null;
        try {
            // A missing file throws FileNotFoundException here, leaving inputStream null so the
            // finally block has nothing to close.
            inputStream = opener.openStream(source);
            return delegate.decode(inputStream, width, height);
        } finally {
            if (inputStream != null) {
                try {
                    // Close failures are swallowed so that neither a decoded result nor an
                    // exception thrown by the delegate is replaced by an IOException from close.
                    inputStream.close();
                } catch (IOException ignored) {
                    // Ignored.
                }
            }
        }
    }

    /**
     * Package-private, so code in this package can supply its own FileOpener.
     */
    FileDecoder(ResourceDecoder decoder, FileOpener opener) {
        this.delegate = decoder;
        this.opener = opener;
    }

    private static final FileOpener defaultOpener = new FileOpener();

    static class FileOpener {
        public InputStream openStream(File file) throws FileNotFoundException {
            return new FileInputStream(file);
        }
    }
}
