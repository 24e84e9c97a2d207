/*
 * Provides the 20-byte JNA buffer that zks_crypto_public_key_to_pubkey_hash fills from a public
 * key, passed as a pointer through its by-reference subclass.
 */
package app.zks.crypto;

import com.sun.jna.Structure;

public class PubkeyHash extends DataStructure {

    public PubkeyHash() {
        super(new byte[20]);
    }

    public static final class PubkeyHashByReference extends PubkeyHash implements Structure.ByReference {
    }

    @SuppressWarnings({"WeakerAccess", "unused"})
    public enum PubkeyHashResult {
        SUCCESS;

        public static final PubkeyHashResultCompanion Companion = new PubkeyHashResultCompanion();

        public static final class PubkeyHashResultCompanion {
            private PubkeyHashResultCompanion() {

            }

            /**
             * Code 0 is the only one recognised and maps to SUCCESS, so every other code,
             * including 1, throws IllegalArgumentException.
             */
            public PubkeyHashResult fromCode(int code) {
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
