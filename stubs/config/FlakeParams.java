// Stand-in for the Snowfall library's flake parameters.
package config;

public class FlakeParams {
    public int parentHeight;
    public boolean fadingEnabled;
}
