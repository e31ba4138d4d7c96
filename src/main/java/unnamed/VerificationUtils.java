/*
 * Holds one static Logger2 instance for verification code.
 */
package unnamed;

/**
 * Verification protocol utilities.
 */
public abstract class VerificationUtils {
    public static final Logger2 LOG = new Logger2("PhoneskyVerificationUtils");
}
