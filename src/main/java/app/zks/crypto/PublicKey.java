/*
 * Provides the 32-byte JNA buffer that zks_crypto_private_key_to_public_key fills and
 * zks_crypto_public_key_to_pubkey_hash reads. Both calls pass it as a pointer through the
 * by-reference subclass.
 */
package app.zks.crypto;

import com.sun.jna.Structure;

public class PublicKey extends DataStructure {

    public PublicKey() {
        super(new byte[32]);
    }

    public static final class PublicKeyByReference extends PublicKey implements Structure.ByReference {
    }

    @SuppressWarnings({"WeakerAccess", "unused"})
    public enum PublicKeyResult {
        SUCCESS;

        public static final PublicKeyResultCompanion Companion = new PublicKeyResultCompanion();

        public static final class PublicKeyResultCompanion {
            private PublicKeyResultCompanion() {

            }

            /**
             * Only 0 is accepted, as SUCCESS, and any other code throws IllegalArgumentException.
             */
            public PublicKeyResult fromCode(int code) {
                switch (code) {
                    case 0:
                        return SUCCESS;
                    default:
                        throw new IllegalArgumentException();
                }
            }
        }
    }
}
