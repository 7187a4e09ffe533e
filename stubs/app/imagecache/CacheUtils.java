// Stand-in for Picasso's internal Utils (its shared key builder).
package app.imagecache;

public class CacheUtils {
    public static final StringBuilder keyBuilder = new StringBuilder();
}
