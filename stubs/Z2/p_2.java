// Stand-in for Glide's ModelLoader.
package Z2;

public class p_2 {
}
