/*
 * Provides the 32-byte JNA buffer that receives a private key derived from a seed. The public-key
 * and signing calls then read that buffer through the by-reference subclass. A decoder for the
 * derivation status is included as well.
 */
package app.zks.crypto;

import com.sun.jna.Structure;

public class PrivateKey extends DataStructure {

    public PrivateKey() {
        super(new byte[32]);
    }

    public static final class PrivateKeyByReference extends PrivateKey implements Structure.ByReference {
    }

    @SuppressWarnings({"WeakerAccess", "unused"})
    public enum PrivateKeyResult {
        SUCCESS,
        SEED_TOO_SHORT;

        public static final PrivateKeyResultCompanion Companion = new PrivateKeyResultCompanion();

        public static final class PrivateKeyResultCompanion {
            private PrivateKeyResultCompanion() {

            }

            /**
             * 0 means SUCCESS and 1 means SEED_TOO_SHORT, and any other code throws
             * IllegalArgumentException.
             */
            public PrivateKeyResult fromCode(int code) {
                switch (code) {
                    case 0:
                        return SUCCESS;
                    case 1:
                        return SEED_TOO_SHORT;
                    default:
                        throw new IllegalArgumentException();
                }
            }
        }
    }
}
