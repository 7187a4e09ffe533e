// Stand-in for a Glide loader state object.
package Z2;

public class y_2 {
}
