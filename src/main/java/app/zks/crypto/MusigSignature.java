/*
 * Provides a 64-byte JNA buffer that the native musig signing call fills, plus a decoder for that
 * call's int status code.
 */
package app.zks.crypto;

import com.sun.jna.Structure;

public class MusigSignature extends DataStructure {

    public MusigSignature() {
        super(new byte[64]);
    }

    /**
     * The by-reference form makes JNA pass the buffer as a pointer, which is what the last
     * parameter of zks_crypto_sign_musig expects.
     */
    public static final class MusigSignatureByReference extends MusigSignature implements Structure.ByReference {
    }

    @SuppressWarnings({"WeakerAccess", "unused"})
    public enum MusigSignResult {
        SUCCESS,
        MUSIG_MESSAGE_TOO_LONG;

        public static final MusigSignResultCompanion Companion = new MusigSignResultCompanion();

        public static final class MusigSignResultCompanion {
            private MusigSignResultCompanion() {

            }

            /**
             * Code 0 maps to SUCCESS and 1 maps to MUSIG_MESSAGE_TOO_LONG, while any other value,
             * such as 2, throws IllegalArgumentException.
             */
            public MusigSignResult fromCode(int code) {
                switch (code) {
                    case 0:
                        return SUCCESS;
                    case 1:
                        return MUSIG_MESSAGE_TOO_LONG;
                    default:
                        throw new IllegalArgumentException();
                }
            }
        }
    }
}
