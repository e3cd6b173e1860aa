package verify;

/**
 * Thrown when an APK holds no valid APK Signing Block.
 */
public class SignatureNotFoundException extends Exception {

    /**
     * The message names the check that failed, e.g. "No APK Signing Block".
     */
    public SignatureNotFoundException(String message) {
        super(message);
    }
}
