// Stands for the minified IPFS CID holder (io.ipfs.cid.Cid, decode), minified t.a.a.a: a version 0 CID is the
// Base58 text of a sha2-256 multihash (0x12, 0x20 and the 32-byte digest); decoding checks that and gives it back.
package t.a.a;

import org.apache.commons.codec.binary.Base58;

public final class a {
    private a() {
    }

    public static String f(String text) {
        byte[] multihash = new Base58().decode(text);
        if (multihash.length != 34 || multihash[0] != 0x12 || multihash[1] != 0x20) {
            throw new IllegalStateException("not a CIDv0: " + text);
        }
        return text;
    }
}
