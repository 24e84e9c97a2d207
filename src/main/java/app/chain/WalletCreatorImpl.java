/*
 * Builds Account records for a chain in one of two ways: it checks a mnemonic word list and
 * derives an Ethereum key and address from it with HDWallet, or it takes a hex private key and
 * derives the address with web3j Credentials. Both paths look up the key's store in
 * AccountRepository to form a pubKeyHash prefixed with "sync:", and both stamp the account with
 * the current time. Input that fails the word-list or length check comes back as a Result2.Failure
 * carrying an IllegalArgumentException.
 */
package app.chain;

import app.channel.utils.result.Result2;

import app.repository.AccountRepository;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.text.StringsKt;

import org.web3j.crypto.Credentials;
import org.web3j.crypto.MnemonicUtils;
import org.web3j.utils.Numeric;
import org.meltanor.walletv3.database.Account;

import wallet.core.jni.CoinType;
import wallet.core.jni.HDWallet;

public final class WalletCreatorImpl implements AccountGenerator {
    public final AccountRepository accountRepo;

    public WalletCreatorImpl(AccountRepository accountRepo) {
        this.accountRepo = accountRepo;
        // HDWallet and CoinType are the web3j stand-ins in stubs/, so no native library is loaded.
    }

    @Override
    public Result2<Account> createFromMnemonic(long chainId, String name, String password, List<String> mnemonics) {

        String joinedMnemonics;
        String privateKey;
        String address;

        // Every mnemonic word must be in the lower-cased word list
        List<String> words = MnemonicUtils.getWords();
        List<String> lowerCaseWords = new ArrayList<>(words.size());
        for (String word : words) {
            // Lower-casing uses the device's default locale for each word.
            Locale locale = Locale.getDefault();
            lowerCaseWords.add(word.toLowerCase(locale));
        }

        for (String mnemonic : mnemonics) {
            // Matching is exact against the lower-cased list, so a word typed with a capital
            // letter fails. The word count is not checked, and an empty list passes this loop.
            if (!lowerCaseWords.contains(mnemonic)) {
                return new Result2.Failure(new IllegalArgumentException("invalid mnemonics"));
            }
        }

        // The words are joined with single spaces and used with an empty passphrase.
        HDWallet wallet = new HDWallet(String.join(" ", mnemonics), "");

        // The Ethereum key is kept as hex with no 0x prefix, the same form that
        // createFromPrivateKey passes on.
        privateKey = Numeric.toHexStringNoPrefix(wallet.getKeyForCoin(CoinType.ETHEREUM).data());

        address = wallet.getAddressForCoin(CoinType.ETHEREUM);

        String pubKeyHash = "sync:" + accountRepo.findAccountStore(privateKey).pubKeyHash;
        joinedMnemonics = String.join(" ", mnemonics);

        Account account = Account.Companion.createAccount(privateKey, chainId, name, password, address, pubKeyHash, joinedMnemonics, false, System.currentTimeMillis());
        return new Result2.Success<>(account);
    }

    @Override
    public Result2<Account> createFromPrivateKey(long chainId, String name, String password, String privateKey) {
        String str;

        int length = privateKey.length();
        // Accepts 64 characters, or 66 with the first two dropped, as with a 0x-prefixed key.
        // Those two leading characters are not checked, and any other length gives the Failure
        // below.
        if (length == 64 || length == 66) {
            if (length != 64) {
                str = privateKey.substring(2);
            } else {
                str = privateKey;
            }
            String address = Credentials.create(str).getAddress();
            String pubKeyHash = "sync:" + accountRepo.findAccountStore(str).pubKeyHash;

            // Accounts made from a key are stored with an empty mnemonic string.
            Account account = Account.Companion.createAccount(
                    str, chainId, name, password, address, pubKeyHash,
                    "", false, System.currentTimeMillis());

            return new Result2.Success<>(account);
        }
        return new Result2.Failure(new IllegalArgumentException("invalid private key."));
    }

    @Override
    public List<String> generateMnemonic() {
        String mnemonic = new HDWallet(128, "").mnemonic();
        // Splits on single spaces with no limit and returns the words in order.
        return StringsKt.split(mnemonic, new String[]{" "}, false, 0);
    }
}
