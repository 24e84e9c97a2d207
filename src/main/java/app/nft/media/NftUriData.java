/*
 * Pairs a URI category with its content string. Equality, hashing and the text form are all
 * derived from both fields, and the constructor rejects null for either field.
 */
package app.nft.media;

import kotlin.jvm.internal.Intrinsics;

public final class NftUriData {

    public final app.nft.media.NftUriType type;

    public final String content;

    public NftUriData(app.nft.media.NftUriType type, String str) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(str, "content");
        this.type = type;
        this.content = str;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NftUriData)) {
            return false;
        }
        NftUriData other = (NftUriData) obj;
        // Enum constants are singletons, so an identity comparison is enough for the type.
        if (this.type != other.type) {
            return false;
        }
        return Intrinsics.areEqual(this.content, other.content);
    }

    @Override
    public int hashCode() {
        // Computed as type.hashCode()*31 + content.hashCode(). For example, hashes 2 and 5 give
        // 67, so equal pairs always hash alike.
        int hashCode = this.type.hashCode() * 31;
        return this.content.hashCode() + hashCode;
    }

    @Override
    public String toString() {
        StringBuilder builder = r.a.a.a.a.W("NftUriData(type=");
        builder.append(this.type);
        builder.append(", content=");
        return r.a.a.a.a.P(builder, this.content, ')');
    }
}
