package app.util.bits;

import app.errors.SeedException;
import app.zks.crypto.NativeCryptoLibrary;
import app.zks.crypto.PrivateKey;
import app.zks.crypto.PubkeyHash;
import app.zks.crypto.PublicKey;
import app.zks.crypto.ZksCryptoStandIn;

import com.sun.jna.Native;

import org.web3j.utils.Numeric;

/**
 * An account's layer-2 signer. The zks_crypto library makes its key from a seed, the account's
 * layer-1 private key, and the pubkey hash of that key, which the account registers on layer 2.
 */
public final class TxSigner {
    private static NativeCryptoLibrary crypto;

    /**
     * Hex of the 20-byte hash without a prefix; callers add "sync:".
     */
    public final String pubKeyHash;

    public TxSigner(String privateKey) throws SeedException {
        NativeCryptoLibrary lib = crypto();
        byte[] seed = Numeric.hexStringToByteArray(privateKey);
        PrivateKey.PrivateKeyByReference key = new PrivateKey.PrivateKeyByReference();
        if (PrivateKey.PrivateKeyResult.Companion.fromCode(lib.zks_crypto_private_key_from_seed(seed, seed.length, key))
                != PrivateKey.PrivateKeyResult.SUCCESS) {
            throw new SeedException("seed too short");
        }
        PublicKey.PublicKeyByReference publicKey = new PublicKey.PublicKeyByReference();
        PublicKey.PublicKeyResult.Companion.fromCode(lib.zks_crypto_private_key_to_public_key(key, publicKey));
        PubkeyHash.PubkeyHashByReference hash = new PubkeyHash.PubkeyHashByReference();
        PubkeyHash.PubkeyHashResult.Companion.fromCode(lib.zks_crypto_public_key_to_pubkey_hash(publicKey, hash));
        this.pubKeyHash = Numeric.toHexStringNoPrefix(hash.getData());
    }

    /**
     * Loads the native zks_crypto library once; where it is missing, the stand-in in stubs/.
     */
    private static synchronized NativeCryptoLibrary crypto() {
        if (crypto == null) {
            try {
                crypto = Native.load("zks_crypto", NativeCryptoLibrary.class);
            } catch (LinkageError e) {
                crypto = new ZksCryptoStandIn();
            }
            crypto.zks_crypto_init();
        }
        return crypto;
    }
}
