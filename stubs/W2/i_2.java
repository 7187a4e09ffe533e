// Stand-in for a Glide pooled key.
package W2;

public class i_2 {
}
