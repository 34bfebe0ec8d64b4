package app.decode2;

import h2.e_2;

import j2.k_2;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * Opens a File as a stream and hands that stream to the delegate decoder.
 */
public class FileDecoder implements e_2 {

    private final FileOpener opener;
    private e_2 delegate;

    public FileDecoder(e_2 delegate) {
        // Uses the shared default opener; the package-private constructor lets another opener be
        // supplied.
        this(delegate, defaultOpener);
    }

    @Override
    public String a() {
        return "";
    }

    @Override
    public k_2 b(Object source, int width, int height) throws IOException {
        // Throws ClassCastException when source is not a File.
        return decodeFile((File) source, width, height);
    }

    public k_2 decodeFile(File source, int width, int height) throws IOException {
        InputStream inputStream = null;
        try {
            inputStream = opener.openStream(source);
            return delegate.b(inputStream, width, height);
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException ignored) {
                    // Ignored.
                }
            }
        }
    }

    FileDecoder(e_2 decoder, FileOpener opener) {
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
