package wallet.core.jni;

import org.web3j.crypto.ECKeyPair;
import org.web3j.crypto.Keys;

/**
 * Stand-in for Trust Wallet Core's JNI enum CoinType, handing on to web3j: only Ethereum, whose
 * addresses are EIP-55 checksummed.
 */
public enum CoinType {
    ETHEREUM(60);

    private final int value;

    CoinType(int value) {
        this.value = value;
    }

    /**
     * The coin's SLIP-44 number, the coin level of its BIP-44 path.
     */
    public int value() {
        return value;
    }

    public String deriveAddress(PrivateKey privateKey) {
        return Keys.toChecksumAddress(Keys.getAddress(ECKeyPair.create(privateKey.data())));
    }
}
