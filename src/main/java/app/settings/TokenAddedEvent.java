/*
 * Immutable value pairing a Token with whether it is added and whether it is a platform token,
 * with equals, hashCode and toString over all three fields.
 */
package app.settings;

import org.meltanor.walletv3.app.data.Token;

import kotlin.jvm.internal.Intrinsics;
import app.util.CommonUtils;

public final class TokenAddedEvent {
    public final boolean added;
    public final boolean isPlatformToken;
    public final Token token;

    public TokenAddedEvent(Token token, boolean added, boolean isPlatformToken) {
        this.token = token;
        this.added = added;
        this.isPlatformToken = isPlatformToken;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TokenAddedEvent)) {
            return false;
        }
        TokenAddedEvent tokenAddedEvent = (TokenAddedEvent) other;
        // Intrinsics.areEqual compares with equals and also accepts null tokens on either side.
        if (!Intrinsics.areEqual(this.token, tokenAddedEvent.token)) {
            return false;
        }
        if (this.added != tokenAddedEvent.added) {
            return false;
        }
        return this.isPlatformToken == tokenAddedEvent.isPlatformToken;
    }

    public int hashCode() {
        // Folds fields as (token hash * 31 + added) * 31 + platform, with booleans as 1 or 0; e.g.
        // hash 2, added, not platform gives (62 + 1) * 31 + 0 = 1953, and large hashes wrap around
        // int.
        int result = this.token.hashCode() * 31;
        int addedHash = this.added ? 1 : 0;
        int combined = (result + addedHash) * 31;
        int platformHash = this.isPlatformToken ? 1 : 0;
        return combined + platformHash;
    }

    public String toString() {
        // Output ends like ", added=true, isPlatformToken=false)" after the prefix from
        // newBuilderString.
        StringBuilder append = CommonUtils.newBuilderString("TokenAdded(token=").append(this.token).append(", added=").append(this.added).append(", isPlatformToken=");
        append.append(this.isPlatformToken);
        append.append(')');
        return append.toString();
    }
}
