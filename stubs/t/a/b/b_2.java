// Stands for the minified IPFS Base58 holder (io.ipfs.multibase.Base58), minified t.a.b.b_2; hands on to commons-codec.
package t.a.b;

import org.apache.commons.codec.binary.Base58;

public final class b_2 {
    private b_2() {
    }

    public static byte[] a(String text) {
        return new Base58().decode(text);
    }
}
