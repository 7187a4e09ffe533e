// Stand-in for an unidentified library's request defaults.
package requests;

public class RequestDefaults {
}
