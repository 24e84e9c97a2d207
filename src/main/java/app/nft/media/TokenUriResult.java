/*
 * Immutable result of parsing a token URI, holding the NftMedia found and a completed flag.
 * Equality and hashing cover both fields, and the two getters expose the same two fields under
 * other names.
 */
package app.nft.media;

import kotlin.jvm.internal.Intrinsics;

import org.meltanor.walletv3.web3.data.NftMedia;

public final class TokenUriResult {

    public final NftMedia media;
    public final boolean completed;

    public TokenUriResult(NftMedia nftMedia, boolean z) {
        Intrinsics.checkNotNullParameter(nftMedia, "media");
        this.media = nftMedia;
        this.completed = z;
    }

    /**
     * Returns the whole NftMedia object, not a string.
     */
    public NftMedia getImageUrl() {
        return media;
    }

    /**
     * Same value as completed; no separate insert state is kept.
     */
    public boolean getShouldInsert() {
        return completed;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TokenUriResult)) {
            return false;
        }
        TokenUriResult other = (TokenUriResult) obj;
        if (!Intrinsics.areEqual(this.media, other.media)) {
            return false;
        }
        return this.completed == other.completed;
    }

    @Override
    public int hashCode() {
        // The hash is media.hashCode()*31, plus 1 when completed and 0 otherwise. For example, a
        // media hash of 10 gives 311 when completed and 310 when not.
        int hashCode = this.media.hashCode() * 31;
        boolean z = this.completed;
        if (z) {
            z = true;
        }
        return hashCode + (z ? 1 : 0);
    }

    @Override
    public String toString() {
        // The text form labels the class NftTokenUriParseResult.
        StringBuilder builder = r.a.a.a.a.W("NftTokenUriParseResult(media=");
        builder.append(this.media);
        builder.append(", completed=");
        builder.append(this.completed);
        builder.append(')');
        return builder.toString();
    }
}
