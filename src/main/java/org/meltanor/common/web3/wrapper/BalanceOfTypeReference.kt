package org.meltanor.common.web3.wrapper

import org.web3j.abi.TypeReference
import org.web3j.abi.datatypes.generated.Uint256

/**
 * Web3j's TypeReference that uses for ERC-20 token's balanceOf() function
 */
class BalanceOfTypeReference : TypeReference<Uint256>()
