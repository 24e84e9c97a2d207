package org.meltanor.common.web3.wrapper

import org.web3j.abi.TypeReference
import org.web3j.abi.datatypes.Utf8String

/**
 * Web3j's TypeReference that uses for ERC-20 token's symbol() function
 */
class SymbolTypeReference : TypeReference<Utf8String>()
