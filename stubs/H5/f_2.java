// Stand-in for a play-services-measurement service object.
package H5;

public class f_2 {
}
