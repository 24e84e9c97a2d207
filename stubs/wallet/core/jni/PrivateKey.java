package wallet.core.jni;

import java.security.InvalidParameterException;

import org.web3j.crypto.ECKeyPair;
import org.web3j.crypto.Sign;

/**
 * Stand-in for Trust Wallet Core's JNI class PrivateKey, handing on to web3j (secp256k1 with
 * Sign).
 */
public class PrivateKey {
    private final byte[] data;

    public PrivateKey(byte[] data) {
        if (data == null || data.length != 32) {
            throw new InvalidParameterException();
        }
        this.data = data.clone();
    }

    public byte[] data() {
        return data.clone();
    }

    /**
     * Signs a 32-byte digest as it is: r, s and the recovery id (0 or 1), 65 bytes.
     */
    public byte[] sign(byte[] digest, Curve curve) {
        // The curve argument is ignored and secp256k1 is always used, unlike Wallet Core, which
        // signs with the given curve.
        Sign.SignatureData signature = Sign.signMessage(digest, ECKeyPair.create(data), false);
        byte[] result = new byte[65];
        System.arraycopy(signature.getR(), 0, result, 0, 32);
        System.arraycopy(signature.getS(), 0, result, 32, 32);
        result[64] = (byte) (signature.getV()[0] - 27);
        return result;
    }
}
