/*
 * Binds native functions by name through JNA. The key and signing functions fill fixed-size
 * by-reference buffers and return int status codes, which the matching Result enums decode. The
 * key chain runs from seed to private key to public key to pubkey hash.
 */
package app.zks.crypto;

import com.sun.jna.Library;

public interface NativeCryptoLibrary extends Library {
    void zks_crypto_init();

    /**
     * message_length is passed explicitly alongside the byte array.
     */
    int zks_crypto_sign_musig(
            PrivateKey.PrivateKeyByReference privkey,
            byte[] reverse_message_be_data,
            long message_length,
            MusigSignature.MusigSignatureByReference signature_data);

    int zks_crypto_private_key_from_seed(
            byte[] seed_data,
            long seed_length,
            PrivateKey.PrivateKeyByReference private_key_data);

    int zks_crypto_private_key_to_public_key(
            PrivateKey.PrivateKeyByReference private_key_data,
            PublicKey.PublicKeyByReference public_key_data);

    int zks_crypto_public_key_to_pubkey_hash(
            PublicKey.PublicKeyByReference public_key_data,
            PubkeyHash.PubkeyHashByReference pubkey_hash_data);
}
