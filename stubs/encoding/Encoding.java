// Stand-in for Guava's BaseEncoding (base64).
package encoding;

public class Encoding {
    public static final Encoding BASE64 = new Encoding();

    public String encode(byte[] bytes) {
        return java.util.Base64.getEncoder().encodeToString(bytes);
    }
}
