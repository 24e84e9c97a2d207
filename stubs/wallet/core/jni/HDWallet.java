package wallet.core.jni;

import java.security.InvalidParameterException;
import java.security.SecureRandom;

import org.web3j.crypto.Bip32ECKeyPair;
import org.web3j.crypto.MnemonicUtils;
import org.web3j.utils.Numeric;

/**
 * Stand-in for Trust Wallet Core's JNI class HDWallet, handing on to web3j: a BIP39 mnemonic
 * (MnemonicUtils) and BIP32/BIP44 derivation (Bip32ECKeyPair) of each coin's first key,
 * m/44'/coin'/0'/0/0.
 */
public class HDWallet {
    private final String mnemonic;
    private final Bip32ECKeyPair master;

    /**
     * A new mnemonic from strength bits of SecureRandom entropy (128 gives 12 words).
     */
    public HDWallet(int strength, String passphrase) {
        this(MnemonicUtils.generateMnemonic(entropy(strength)), passphrase);
    }

    /**
     * Throws InvalidParameterException for a mnemonic that is not valid BIP39 (unknown word, word
     * count or checksum).
     */
    public HDWallet(String mnemonic, String passphrase) {
        if (!MnemonicUtils.validateMnemonic(mnemonic)) {
            throw new InvalidParameterException();
        }
        this.mnemonic = mnemonic;
        this.master = Bip32ECKeyPair.generateKeyPair(MnemonicUtils.generateSeed(mnemonic, passphrase));
    }

    private static byte[] entropy(int strength) {
        if (strength % 32 != 0 || strength < 128 || strength > 256) {
            throw new InvalidParameterException();
        }
        byte[] entropy = new byte[strength / 8];
        new SecureRandom().nextBytes(entropy);
        return entropy;
    }

    public String mnemonic() {
        return mnemonic;
    }

    public PrivateKey getKeyForCoin(CoinType coin) {
        int hardened = Bip32ECKeyPair.HARDENED_BIT;
        int[] path = {44 | hardened, coin.value() | hardened, hardened, 0, 0};
        Bip32ECKeyPair key = Bip32ECKeyPair.deriveKeyPair(master, path);
        return new PrivateKey(Numeric.toBytesPadded(key.getPrivateKey(), 32));
    }

    public String getAddressForCoin(CoinType coin) {
        return coin.deriveAddress(getKeyForCoin(coin));
    }
}
