package wallet.core.jni;

/**
 * Stand-in for Trust Wallet Core's JNI enum Curve, for the web3j stand-ins beside it: only the
 * curve that the callers sign with.
 */
public enum Curve {
    SECP256K1
}
