/*
 * Base JNA structure whose entire native layout is a single byte array, sized by each subclass to
 * match the native buffer.
 */
package app.zks.crypto;

import com.sun.jna.Structure;

import java.util.Collections;
import java.util.List;

public class DataStructure extends Structure {

    public byte[] data;

    public DataStructure(byte[] data) {
        super();
        this.data = data;
    }

    public byte[] getData() {
        return data;
    }

    @Override
    public List<String> getFieldOrder() {
        return Collections.singletonList("data");
    }
}
