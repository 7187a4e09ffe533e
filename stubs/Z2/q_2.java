// Stand-in for Glide's ModelLoaderFactory.
package Z2;

public interface q_2 {
    p_2 v(v_2 multiFactory);
}
