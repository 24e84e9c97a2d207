/*
 * Signs layer-2 transactions with a key held by the zks_crypto library. The constructor turns a
 * hex private key into the library's private key, its public key and its pubkey hash. Every typed
 * sign method hands its transaction and kotlinx serializer to the generic sign. That method
 * serializes the transaction to JSON, drops any signature, hashes the rest, signs the hash with
 * musig, and decodes a copy with the new signature. One static library handle is shared by all
 * instances and loaded on first use.
 */
package app.util.bits;

import app.errors.SeedException;
import app.zks.crypto.MusigSignature;
import app.zks.crypto.NativeCryptoLibrary;
import app.zks.crypto.PrivateKey;
import app.zks.crypto.PubkeyHash;
import app.zks.crypto.PublicKey;
import app.zks.crypto.ZksCryptoStandIn;

import com.sun.jna.Native;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;

import org.meltanor.walletv3.tx.data.Signature;
import org.meltanor.walletv3.tx.data.TxAddLiquidity;
import org.meltanor.walletv3.tx.data.TxNFTApprove;
import org.meltanor.walletv3.tx.data.TxNFTExchange;
import org.meltanor.walletv3.tx.data.TxNftMint;
import org.meltanor.walletv3.tx.data.TxNftTransfer;
import org.meltanor.walletv3.tx.data.TxNftWithdraw;
import org.meltanor.walletv3.tx.data.TxRemoveLiquidity;
import org.meltanor.walletv3.tx.data.TxSwap;
import org.meltanor.walletv3.tx.data.TxTransfer;
import org.meltanor.walletv3.tx.data.TxWithdraw;
import org.web3j.utils.Numeric;

/**
 * An account's layer-2 signer. The zks_crypto library makes its key from a seed, the account's
 * layer-1 private key, and the pubkey hash of that key, which the account registers on layer 2.
 * It signs each layer-2 transaction with a musig signature over the transaction's bytes.
 */
public final class TxSigner {
    /**
     * Shared by all signers and set only inside the synchronized crypto(), so the library is
     * loaded and initialised once per process.
     */
    private static NativeCryptoLibrary crypto;

    /**
     * Hex of the 20-byte hash without a prefix; callers add "sync:".
     */
    public final String pubKeyHash;

    private final PrivateKey.PrivateKeyByReference key;
    private final String publicKeyHex;

    public TxSigner(String privateKey) throws SeedException {
        NativeCryptoLibrary lib = crypto();
        // Decodes the hex key to raw bytes, and those bytes are the seed for the library's key
        // derivation.
        byte[] seed = Numeric.hexStringToByteArray(privateKey);
        PrivateKey.PrivateKeyByReference key = new PrivateKey.PrivateKeyByReference();
        // A result other than SUCCESS aborts construction with SeedException, so no signer exists
        // without a private key.
        if (PrivateKey.PrivateKeyResult.Companion.fromCode(lib.zks_crypto_private_key_from_seed(seed, seed.length, key))
                != PrivateKey.PrivateKeyResult.SUCCESS) {
            throw new SeedException("seed too short");
        }
        PublicKey.PublicKeyByReference publicKey = new PublicKey.PublicKeyByReference();
        PublicKey.PublicKeyResult.Companion.fromCode(lib.zks_crypto_private_key_to_public_key(key, publicKey));
        PubkeyHash.PubkeyHashByReference hash = new PubkeyHash.PubkeyHashByReference();
        PubkeyHash.PubkeyHashResult.Companion.fromCode(lib.zks_crypto_public_key_to_pubkey_hash(publicKey, hash));
        // Stored as hex without a prefix; callers add their own prefix.
        this.pubKeyHash = Numeric.toHexStringNoPrefix(hash.getData());
        this.key = key;
        // Kept as hex so that each signature can carry the public key next to the musig bytes.
        this.publicKeyHex = Numeric.toHexStringNoPrefix(publicKey.getData());
    }

    /**
     * Each typed method passes its own serializer, which the generic sign uses both to encode the
     * transaction and to decode the signed copy.
     */
    public TxAddLiquidity signAddLiquidity(TxAddLiquidity tx) {
        return sign(tx, TxAddLiquidity.Companion.serializer());
    }

    public TxRemoveLiquidity signRemoveLiquidity(TxRemoveLiquidity tx) {
        return sign(tx, TxRemoveLiquidity.Companion.serializer());
    }

    public TxSwap signSwap(TxSwap tx) {
        return sign(tx, TxSwap.Companion.serializer());
    }

    public TxTransfer signTransfer(TxTransfer tx) {
        return sign(tx, TxTransfer.Companion.serializer());
    }

    public TxWithdraw signWithdraw(TxWithdraw tx) {
        return sign(tx, TxWithdraw.Companion.serializer());
    }

    public TxNFTApprove signNftApprove(TxNFTApprove tx) {
        return sign(tx, TxNFTApprove.Companion.serializer());
    }

    public TxNFTExchange signNftExchange(TxNFTExchange tx) {
        return sign(tx, TxNFTExchange.Companion.serializer());
    }

    public TxNftMint signNftMint(TxNftMint tx) {
        return sign(tx, TxNftMint.Companion.serializer());
    }

    public TxNftTransfer signNftTransfer(TxNftTransfer tx) {
        return sign(tx, TxNftTransfer.Companion.serializer());
    }

    public TxNftWithdraw signNftWithdraw(TxNftWithdraw tx) {
        return sign(tx, TxNftWithdraw.Companion.serializer());
    }

    /**
     * The tx's bytes are its JSON without a signature; musig signs their SHA-256 (the library
     * takes at most 256 bytes). Returns the tx with its signature set: the public key and the
     * musig signature, hex without a prefix.
     */
    private <T> T sign(T tx, KSerializer<T> serializer) {
        // The LinkedHashMap keeps the serializer's field order, so the hashed JSON text follows
        // the order in which the fields are encoded; the cast needs the transaction to serialize
        // as a JSON object.
        Map<String, JsonElement> fields = new LinkedHashMap<>((JsonObject) Json.Default.encodeToJsonElement(serializer, tx));
        // Removing the signature makes the hash cover only the other fields, so signing an
        // already-signed transaction hashes the same bytes as signing it unsigned.
        fields.remove("signature");
        byte[] message;
        try {
            // The compact JSON text is hashed as UTF-8, and the 32-byte SHA-256 digest is what
            // musig signs.
            message = MessageDigest.getInstance("SHA-256")
                    .digest(new JsonObject(fields).toString().getBytes(StandardCharsets.UTF_8));
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide SHA-256, so this branch is not expected to run.
            throw new IllegalStateException(e);
        }
        MusigSignature.MusigSignatureByReference signature = new MusigSignature.MusigSignatureByReference();
        // Any result other than SUCCESS throws instead of returning an unsigned transaction.
        if (MusigSignature.MusigSignResult.Companion.fromCode(crypto().zks_crypto_sign_musig(key, message, message.length, signature))
                != MusigSignature.MusigSignResult.SUCCESS) {
            throw new IllegalStateException("musig message too long");
        }
        Signature l2Signature = new Signature(publicKeyHex, Numeric.toHexStringNoPrefix(signature.getData()));
        // Putting the signature back under the same key lets decoding fill the signature field by
        // name; the input transaction itself is not modified.
        fields.put("signature", Json.Default.encodeToJsonElement(Signature.Companion.serializer(), l2Signature));
        return Json.Default.decodeFromJsonElement(serializer, new JsonObject(fields));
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
            // Runs once, right after loading, before any key or signing call reaches the library.
            crypto.zks_crypto_init();
        }
        return crypto;
    }
}
