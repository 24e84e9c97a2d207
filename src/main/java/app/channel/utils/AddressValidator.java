/*
 * Decides whether a string is an 0x-prefixed, 40-character Ethereum-style address. Checksum casing
 * is enforced only when the letters are mixed case. Single-case input only has to be hexadecimal.
 * Mixed-case input is rebuilt from its lowercase form, with each letter's case set by a Keccak
 * hash of that form, and the rebuilt string must match the input exactly.
 */
package app.channel.utils;

import java.util.Locale;
import java.util.regex.Pattern;

import org.web3j.crypto.Hash;
import org.web3j.utils.Numeric;

public final class AddressValidator {

    public static final boolean isValidChecksumAddress(String str) {
        boolean mixedCase;
        Pattern lowerCasePattern = Pattern.compile("0[xX][a-z0-9]{40}");
        Pattern upperCasePattern = Pattern.compile("0[xX][A-Z0-9]{40}");
        // The classes [a-z0-9] and [A-Z0-9] accept any letter, not just a to f, so this test only
        // sorts the input by casing; the hex-only check comes later.
        if (lowerCasePattern.matcher(str).matches() || upperCasePattern.matcher(str).matches()) {
            mixedCase = false;
        } else {
            mixedCase = true;
        }
        if (mixedCase) {
            // Mixed-case addresses must match the casing derived from the Keccak hash
            Pattern addressPattern = Pattern.compile("0[xX][a-zA-Z0-9]{40}");
            if (addressPattern.matcher(str).matches()) {
                String prependHexPrefix = Numeric.prependHexPrefix(str);
                String cleanHexPrefix = Numeric.cleanHexPrefix(str);
                Locale locale = Locale.getDefault();
                String lowerCase = cleanHexPrefix.toLowerCase(locale);
                StringBuilder sb = new StringBuilder();
                String sha3String = Hash.sha3String(lowerCase);
                // sha3String returns a 0x-prefixed hex digest, and dropping those two characters
                // lines up hash nibble i with address character i; only the first 40 of its 64
                // nibbles are read.
                String substring = sha3String.substring(2);
                char[] charArray = substring.toCharArray();
                Locale locale2 = Locale.getDefault();
                String lowerCase2 = lowerCase.toLowerCase(locale2);
                char[] charArray2 = lowerCase2.toCharArray();
                int index = 0;
                int length = charArray2.length - 1;
                if (length >= 0) {
                    while (true) {
                        int nextIndex = index + 1;
                        char c = charArray2[index];
                        // A hash nibble above 7 uppercases the address character at the same
                        // index. Nibble 'a' (10) turns 'f' into 'F', while nibble '3' leaves it as
                        // 'f'; digits come out the same either way.
                        if ((Character.digit(charArray[index], 16) & 255) > 7) {
                            c = Character.toUpperCase(c);
                        } else {
                            c = Character.toLowerCase(c);
                        }
                        sb.append(c);
                        if (nextIndex > length) {
                            break;
                        }
                        index = nextIndex;
                    }
                }
                String prependHexPrefix2 = Numeric.prependHexPrefix(sb.toString());
                // A single character whose case differs from the rebuilt casing makes this
                // comparison fail.
                if (prependHexPrefix.equals(prependHexPrefix2)) {
                    return true;
                }
                return false;
            }
            return false;
        }
        // Reached only for single-case input, so checksum casing does not apply; a string of 40
        // lowercase letters that includes 'g' still fails here.
        Pattern addressPattern = Pattern.compile("0[xX][a-fA-F0-9]{40}");
        return addressPattern.matcher(str).matches();
    }
}
