/*
 * Declares how an Account is built for a chain id, from a mnemonic word list or from a private
 * key, and how a fresh mnemonic is made; both builders return a Result2.
 */
package app.chain;

import app.channel.utils.result.Result2;

import java.util.List;

import org.meltanor.walletv3.database.Account;

public interface AccountGenerator {
    Result2<Account> createFromMnemonic(long chainId, String name, String password, List<String> mnemonicList);

    Result2<Account> createFromPrivateKey(long chainId, String name, String password, String privateKey);

    List<String> generateMnemonic();
}
