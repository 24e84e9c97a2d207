package wallet.core.jni;

/**
 * Stand-in for Trust Wallet Core's JNI class Hash, handing on to web3j's Hash.
 */
public class Hash {
    public static byte[] keccak256(byte[] data) {
        return org.web3j.crypto.Hash.sha3(data);
    }
}
