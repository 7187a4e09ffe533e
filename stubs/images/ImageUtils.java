// Stand-in for Picasso's internal Utils (its shared key builder).
package images;

public class ImageUtils {
    public static final StringBuilder builder = new StringBuilder();
}
