/*
 * Resolves display metadata for NFTs. It checks a local database first, then reads the token
 * contract's name and token URI through read-only eth_call requests, and hands that URI to
 * tokenUriParser for an image URL. loadTokenMetas runs loadMetaInfo over a list and turns any
 * failure into a placeholder entry, so each input yields a map entry keyed by globalId. Contract
 * calls need a from address, which getDefaultCredentials supplies from a key pair it generates
 * once and then keeps in the credentials field. Parsed results are written back to the database
 * only when the parser sets shouldInsert.
 */
package app.nft.media.repository

import app.wallet.dao.Web3Service
import app.channel.utils.result.Result
import app.nft.media.TokenUriParser
import app.ui.liquidity.pmap
import app.ui.liquidity.valueOrNull as unwrapOrNull
import app.chain.Chain
import app.chain.Web3ServiceRepository
import java.math.BigInteger
import java.security.SecureRandom
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.web3j.abi.FunctionEncoder
import org.web3j.abi.FunctionReturnDecoder
import org.web3j.abi.TypeReference
import org.web3j.abi.datatypes.Function
import org.web3j.abi.datatypes.Type
import org.web3j.abi.datatypes.Utf8String
import org.web3j.abi.datatypes.generated.Uint256
import org.web3j.crypto.Bip32ECKeyPair
import org.web3j.crypto.Credentials
import org.web3j.crypto.MnemonicUtils
import org.web3j.protocol.core.DefaultBlockParameterName
import org.web3j.protocol.core.methods.request.Transaction
import org.web3j.protocol.core.methods.response.EthCall
import org.meltanor.walletv3.data.nft.NftL2Info
import org.meltanor.walletv3.database.AppDatabase
import org.meltanor.walletv3.web3.data.NftMetaInfo
import timber.log.Timber

class NftMediaRepositoryImpl(
    private val db: AppDatabase,
    private val web3ServiceRepo: Web3ServiceRepository,
    private val tokenUriParser: TokenUriParser,
) : NftMediaRepository {
    /**
     * Null until the first getDefaultCredentials call, then reused so later contract calls send
     * the same from address.
     */
    private var credentials: Credentials? = null
    /**
     * Resolved on first use, so the DAO is not fetched until a lookup or insert needs it.
     */
    private val daoLazy: Lazy<Web3Service> = lazy {
        db.web3Service()
    }

    override suspend fun loadTokenMetas(
        chain: Chain,
        nfts: List<NftL2Info>
    ): Map<BigInteger, NftMetaInfo> = withContext(Dispatchers.IO) {
        // A failed lookup does not fail the batch. It becomes a metadata entry with name, URI and
        // media all null.
        val pairs = nfts.pmap { nftInfo ->
            val result = loadMetaInfo(chain, nftInfo.contractAddress, nftInfo.tokenId, nftInfo.processedTokenUri)

            when (result) {
                is Result.ResultSuccess -> nftInfo.globalId to result.value
                is Result.Failure -> nftInfo.globalId to NftMetaInfo(
                    chainId = chain.chainId,
                    contractAddress = nftInfo.contractAddress,
                    tokenId = nftInfo.tokenId,
                    contractName = null,
                    tokenUri = null,
                    media = null
                )
            }
        }
        // If two entries share a globalId, the later pair overwrites the earlier one. An empty
        // input list gives an empty map.
        val map = mutableMapOf<BigInteger, NftMetaInfo>()
        for (pair in pairs) {
            map[pair.first] = pair.second
        }
        map
    }

    override suspend fun loadMetaInfo(
        chain: Chain,
        contractAddress: String,
        tokenId: BigInteger,
        tokenUri: String?
    ): Result<NftMetaInfo> {
        Timber.d("nft: getNftMediaInfo, chain: ${chain.chainId}, contract: $contractAddress, tokenId: $tokenId, tokenUri: $tokenUri")
        // A database error is logged and treated like a cache miss, so the method falls through to
        // the contract calls.
        val dbValue = try {
            daoLazy.value.getNftMetaInfo(chain.chainId, contractAddress, tokenId.toString(), 1)
        } catch (e: Throwable) {
            Timber.e(e)
            null
        }
        dbValue?.let {
            Timber.d("nft: restored from db: $dbValue")
            return Result.ResultSuccess(it)
        }

        val nameFunction = Function("name", emptyList(), listOf(object : TypeReference<Utf8String>() {}))
        // A failing name() call leaves contractName null rather than aborting, and the metadata is
        // still built.
        val contractName = callContract(chain, nameFunction, contractAddress, getDefaultCredentials().address).unwrapOrNull()

        // A URI supplied by the caller skips the tokenURI contract call entirely.
        val resolvedTokenUri = tokenUri ?: run {
            val credentials = getDefaultCredentials()
            val uriFunction = Function("tokenURI", listOf<Type<*>>(Uint256(tokenId)), listOf(object : TypeReference<Utf8String>() {}))
            val uriFunction2 = Function("tokenURI", listOf<Type<*>>(Uint256(tokenId)), listOf(object : TypeReference<Utf8String>() {}))
            // retry the tokenURI call once if the first attempt fails
            var uriResult = callContract(chain, uriFunction, contractAddress, credentials.address)
            if (uriResult is Result.Failure) {
                uriResult = callContract(chain, uriFunction2, contractAddress, credentials.address)
            }
            uriResult.unwrapOrNull()
        }

        // With no URI there is nothing to parse. The method returns success with only the contract
        // name filled in and caches nothing.
        if (resolvedTokenUri == null) {
            Timber.d("nft: null tokenUri")
            return Result.ResultSuccess(
                NftMetaInfo(
                    chainId = chain.chainId,
                    contractAddress = contractAddress,
                    tokenId = tokenId,
                    contractName = contractName,
                    tokenUri = null,
                    media = null
                )
            )
        }

        // A parser failure is returned unchanged to the caller, and loadTokenMetas turns it into a
        // placeholder entry.
        return when (val parsed = tokenUriParser.resolve(resolvedTokenUri)) {
            is Result.ResultSuccess -> {
                val nftMetaInfo = NftMetaInfo(
                    chain.chainId,
                    contractAddress,
                    tokenId,
                    contractName,
                    tokenUri,
                    parsed.value.imageUrl
                )
                if (parsed.value.shouldInsert) {
                    Timber.d("nft: insert info to db: $nftMetaInfo")
                    // The insert is skipped when the contract address equals this fixed literal,
                    // even if the parser set shouldInsert.
                    if (contractAddress != "0x0000000000000000000000000000000000000000") {
                        daoLazy.value.insertNftMetaInfo(nftMetaInfo)
                    }
                }
                Timber.d("nft: parse uri result: $nftMetaInfo")
                Result.ResultSuccess(nftMetaInfo)
            }
            is Result.Failure -> {
                Timber.e(parsed.error)
                parsed
            }
        }

    }

    /**
     * Builds a throwaway key pair only to have an address for eth_call, since nothing here signs a
     * transaction. 16 random bytes give 128 bits of entropy and a 12-word mnemonic. That mnemonic
     * becomes a seed with no passphrase, and the key is derived along m/44'/60'/0'/0/0.
     */
    private fun getDefaultCredentials(): Credentials = credentials ?: let {
        val secureRandom = SecureRandom()
        val initialEntropy = ByteArray(32 / 2).also { secureRandom.nextBytes(it) }
        val mnemonic = MnemonicUtils.generateMnemonic(initialEntropy)

        val masterKeypair = Bip32ECKeyPair.generateKeyPair(MnemonicUtils.generateSeed(mnemonic, null))

        // deriving the keys
        val path = intArrayOf(44 or Bip32ECKeyPair.HARDENED_BIT, 60 or Bip32ECKeyPair.HARDENED_BIT, 0 or Bip32ECKeyPair.HARDENED_BIT, 0, 0)

        val derivedKeyPair = Bip32ECKeyPair.deriveKeyPair(masterKeypair, path)


        val dummyCredential: Credentials = Credentials.create(derivedKeyPair)
        credentials = dummyCredential

        dummyCredential
    }

    /**
     * Encodes the function call, runs it against the latest block and decodes the return data by
     * the function's output types. Network and decode exceptions both become Failure. Success
     * carries only the first decoded value as a string, so it fits single-output functions like
     * name() and tokenURI().
     */
    private fun callContract(
        chain: Chain,
        function: Function,
        contractAddress: String,
        fromAddress: String,
    ): Result<String> {
        val encodedFunction = FunctionEncoder.encode(function)
        val transaction = Transaction.createEthCallTransaction(
            fromAddress,
            contractAddress,
            encodedFunction
        )
        val ethCall: EthCall = try {
            web3ServiceRepo.getWeb3j(chain).ethCall(transaction, DefaultBlockParameterName.LATEST).send()
        } catch (e: Exception) {
            Timber.e(e)
            return Result.Failure(e)
        }
        Timber.i("rpc(${function.name}) response value: ${ethCall.value}")

        val decoded = try {
            FunctionReturnDecoder.decode(ethCall.value, function.outputParameters)
        } catch (e: Exception) {
            Timber.e(e)
            return Result.Failure(e)
        }
        // A call that decodes to no values, such as one returning empty data, is reported as
        // Failure instead of indexing into an empty list.
        if (decoded.isEmpty()) {
            Timber.w("responseValues(${function.name}) is empty")
            return Result.Failure(IllegalStateException("responseValues is empty"))
        }

        return Result.ResultSuccess(decoded[0].value.toString())
    }
}
