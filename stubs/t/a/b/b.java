// Stands for the minified IPFS Base58 holder (io.ipfs.multibase.Base58, encode), minified t.a.b.b; hands on to commons-codec.
package t.a.b;

import org.apache.commons.codec.binary.Base58;

public final class b {
    private b() {
    }

    public static String c(byte[] bytes) {
        return new Base58().encodeToString(bytes);
    }
}
