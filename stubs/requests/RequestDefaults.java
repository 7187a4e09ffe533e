// Stand-in for a library's request defaults.
package requests;

public class RequestDefaults {
}
