/*
 * Wraps a public boolean array and prints it as 1s and 0s.
 */
package app.util.bits;

public final class BitArray {

    public final boolean[] bits;

    public BitArray(int size) {
        this.bits = new boolean[size];
    }

    public BitArray(boolean[] bits) {
        this.bits = bits;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();

        // Each bit, the last one included, is followed by ", ", so {true, false} gives "1, 0, "
        // and an empty array gives "".
        for (boolean bit : bits) {
            builder.append(bit ? 1 : 0).append(", ");
        }

        return builder.toString();
    }
}
