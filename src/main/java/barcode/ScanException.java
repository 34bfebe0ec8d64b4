package barcode;

/**
 * A code could not be made from the given content.
 */
public class ScanException extends Exception {
    public ScanException(Throwable cause) {
        super(cause);
    }
}
