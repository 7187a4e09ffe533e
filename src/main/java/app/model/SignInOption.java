package app.model;

// A sign-in method option (option 0 needs the server fields).
public class SignInOption {
    public final String title;
    // The portal URL of a server option (sign-in uses it when no custom URL is typed); "" if none.
    public String url = "";

    public SignInOption(String title) {
        this.title = title;
    }
}
