// Stand-in for Google Mobile Ads' string join helper.
package app.text;

public final class UrlUtil {
    public static String join(String a, String b, String c) {
        return String.valueOf(a) + b + c;
    }
}
