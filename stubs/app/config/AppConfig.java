// Stand-in for the media3-session service config holding the Application.
package app.config;

public class AppConfig {
    public Object application;

    public AppConfig(Object application) {
        this.application = application;
    }
}
