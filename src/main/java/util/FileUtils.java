package util;

import android.content.Context;
import android.os.Environment;

import java.io.Closeable;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Image files of the app in the public Pictures/QRCode folder.
 */
public abstract class FileUtils {
    private static File lastImageFile;

    /**
     * A new file name in the folder, made from the time, with the given extension (".jpg"). The
     * folder is made when missing; the file itself is written later.
     */
    public static File createImageFile(Context context, String extension) {
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "QRCode");
        folder.mkdirs();
        lastImageFile = new File(folder, "QR_" + System.currentTimeMillis() + extension);
        return lastImageFile;
    }

    /**
     * The stream of the file that createImageFile named last, or of a new one when it named none.
     */
    public static OutputStream openImageOutputStream(Context context, String extension) {
        try {
            return new FileOutputStream(lastImageFile != null ? lastImageFile : createImageFile(context, extension));
        } catch (FileNotFoundException e) {
            return null;
        }
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) return;
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }
}
