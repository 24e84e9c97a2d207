package app.zks.crypto;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import org.bouncycastle.math.ec.rfc8032.Ed25519;

/**
 * Stand-in for the native zks_crypto library behind NativeCryptoLibrary, used where that library
 * is missing. It is not the real curve arithmetic: it works deterministically from its inputs,
 * with the sizes and status codes that the result enums document. Private key: SHA-256 of the
 * seed. Public key and musig signature: Ed25519 (BouncyCastle) of that key, so a signature checks
 * against the public key. Pubkey hash: the first 20 bytes of SHA-256 of the public key.
 */
public final class ZksCryptoStandIn implements NativeCryptoLibrary {
    /** The stand-in's own bounds: shorter seeds give SEED_TOO_SHORT, longer messages MUSIG_MESSAGE_TOO_LONG. */
    private static final int MIN_SEED_LENGTH = 32;
    private static final int MAX_MESSAGE_LENGTH = 256;

    @Override
    public void zks_crypto_init() {
    }

    @Override
    public int zks_crypto_sign_musig(PrivateKey.PrivateKeyByReference privkey, byte[] reverse_message_be_data,
                                     long message_length, MusigSignature.MusigSignatureByReference signature_data) {
        if (message_length > MAX_MESSAGE_LENGTH) {
            return 1;
        }
        Ed25519.sign(privkey.data, 0, reverse_message_be_data, 0, (int) message_length, signature_data.data, 0);
        return 0;
    }

    @Override
    public int zks_crypto_private_key_from_seed(byte[] seed_data, long seed_length,
                                                PrivateKey.PrivateKeyByReference private_key_data) {
        if (seed_length < MIN_SEED_LENGTH) {
            return 1;
        }
        byte[] key = sha256(Arrays.copyOf(seed_data, (int) seed_length));
        System.arraycopy(key, 0, private_key_data.data, 0, 32);
        return 0;
    }

    @Override
    public int zks_crypto_private_key_to_public_key(PrivateKey.PrivateKeyByReference private_key_data,
                                                    PublicKey.PublicKeyByReference public_key_data) {
        Ed25519.generatePublicKey(private_key_data.data, 0, public_key_data.data, 0);
        return 0;
    }

    @Override
    public int zks_crypto_public_key_to_pubkey_hash(PublicKey.PublicKeyByReference public_key_data,
                                                    PubkeyHash.PubkeyHashByReference pubkey_hash_data) {
        System.arraycopy(sha256(public_key_data.data), 0, pubkey_hash_data.data, 0, 20);
        return 0;
    }

    private static byte[] sha256(byte[] data) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(data);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
