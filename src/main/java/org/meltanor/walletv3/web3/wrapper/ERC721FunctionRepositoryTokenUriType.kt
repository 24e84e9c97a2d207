/*
 * Type token telling web3j to decode a call result as a UTF-8 string.
 */
package org.meltanor.walletv3.web3.wrapper

import org.web3j.abi.TypeReference
import org.web3j.abi.datatypes.Utf8String

class ERC721FunctionRepositoryTokenUriType : TypeReference<Utf8String>()
