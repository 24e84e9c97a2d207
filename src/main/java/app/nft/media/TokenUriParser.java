/*
 * Suspending contract that turns a token URI into a Result wrapping a TokenUriResult.
 */
package app.nft.media;

import app.channel.utils.result.Result;

import kotlin.coroutines.Continuation;

public interface TokenUriParser {

    Object resolve(String url, Continuation<? super Result<TokenUriResult>> continuation);
    /**
     * parse only forwards to resolve, so an implementer needs to supply resolve alone.
     */
    default Object parse(String url, Continuation<? super Result<TokenUriResult>> continuation) { return resolve(url, continuation); }
}
