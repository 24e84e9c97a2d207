package org.meltanor.common.web3.wrapper

import org.web3j.abi.TypeReference
import org.web3j.abi.datatypes.generated.Uint8

/**
 * Web3j's TypeReference that uses for ERC-20 token's decimals() function
 */
class DecimalsTypeReference : TypeReference<Uint8>()
