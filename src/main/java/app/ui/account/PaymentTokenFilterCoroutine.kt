/*
 * Fetches an account's tokens and narrows them for the payment-code screen. In withdraw mode with
 * normal withdrawal not selected, only tokens for which isZks, isUsdt or isPlatformToken holds
 * remain. Loading and failure results from the repository pass through unchanged.
 */
package app.ui.account

import app.channel.utils.result.Result2
import app.ui.account.PaymentCodeGenerateFragment.Companion.PaymentCodeType
import kotlin.coroutines.Continuation
import org.meltanor.walletv3.app.data.Token

class PaymentTokenFilterCoroutine(
    private val fragment: PaymentCodeGenerateFragment,
    private val accountId: Long,
) : suspend (Long) -> Result2<out List<@JvmSuppressWildcards Token>> {
    /** As the token popup's button builds it (the continuation slot of the decompiled call). */
    constructor(fragment: PaymentCodeGenerateFragment, @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?) : this(fragment, 0L)

    /** The popup's fetch: the tokens of the chain it gives, filtered as below. */
    override suspend fun invoke(chainId: Long) = PaymentTokenFilterCoroutine(fragment, chainId).invokeSuspend()

    /**
     * The argument to invoke becomes the accountId of a fresh instance, so the id that the popup
     * passes is what fetchTokens receives.
     */
    suspend fun invokeSuspend(): Result2<List<Token>> {
        val result = fragment.tokenRepo.fetchTokens(accountId)
        return when (result) {
            is Result2.Loading, is Result2.Failure -> result
            is Result2.Success -> {
                val tokens = result.data.filter {
                    // For example, in withdraw mode with normal withdrawal unchecked, a token that
                    // is neither zks, USDT nor the platform token is dropped. In any other type,
                    // every token is kept.
                    if (fragment.type == PaymentCodeType.WITHDRAW) {
                        if (fragment.rbNormalWithdraw.isChecked()) {
                            return@filter true
                        }
                        val isZks = it.isZks()
                        if (!isZks) {
                            if (!it.isUsdt()) {
                                if (!it.isPlatformToken) {
                                    return@filter false
                                }
                                return@filter true
                            }
                            return@filter true
                        }
                        return@filter true
                    }
                    return@filter true
                }
                Result2.Success(tokens)
            }
        }
    }
}
