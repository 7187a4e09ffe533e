// Stand-in for Okio's Buffer.
package bytes;

import java.io.ByteArrayOutputStream;

public class DataBuffer {
    public final ByteArrayOutputStream data = new ByteArrayOutputStream();
    public long size;

    public void write(byte[] bytes) {
        data.write(bytes, 0, bytes.length);
        size += bytes.length;
    }
}
