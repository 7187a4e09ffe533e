// Stand-in for Glide's MultiModelLoaderFactory.
package Z2;

public class v_2 {
}
