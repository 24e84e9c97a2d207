/*
 * Type token telling web3j to decode a call result as an unsigned 256-bit integer.
 */
package org.meltanor.walletv3.web3.wrapper

import org.web3j.abi.TypeReference
import org.web3j.abi.datatypes.generated.Uint256

class MeltaNorERC20AllowanceFunctionType : TypeReference<Uint256>()
