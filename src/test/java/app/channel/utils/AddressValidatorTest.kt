/*
 * Checks AddressValidator.isValidChecksumAddress against EIP-55: a correctly mixed-case address or
 * an all-lowercase one passes, while a wrong letter case, a short body or a non-hex character
 * fails.
 */
package app.channel.utils

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class AddressValidatorTest {
    @Test
    fun acceptsChecksummedOrSingleCaseAddressesAndRefusesAWrongChecksumOrLength() {
        // EIP-55's own examples
        assertTrue(AddressValidator.isValidChecksumAddress("0x5aAeb6053F3E94C9b9A09f33669435E7Ef1BeAed"))
        assertTrue(AddressValidator.isValidChecksumAddress("0xfB6916095ca1df60bB79Ce92cE3Ea74c37c5d359"))
        assertTrue(AddressValidator.isValidChecksumAddress("0x5aaeb6053f3e94c9b9a09f33669435e7ef1beaed"))
        // Only the case of one letter differs from the first address, so the checksum no longer
        // matches.
        assertFalse(AddressValidator.isValidChecksumAddress("0x5aAeb6053f3E94C9b9A09f33669435E7Ef1BeAed"))
        assertFalse(AddressValidator.isValidChecksumAddress("0x5aaeb6053f3e94c9b9a09f33669435e7ef1bea"))
        // a single-case body with a letter that is no hex digit
        assertFalse(AddressValidator.isValidChecksumAddress("0x5aaeb6053f3e94c9b9a09f33669435e7ef1beaeg"))
    }
}
