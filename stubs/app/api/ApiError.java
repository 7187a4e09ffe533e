// Stand-in for play-services ApiException (carries a status code).
package app.api;

public class ApiError extends Exception {
    public final Status status;

    public ApiError(int code, String message) {
        super(code + ": " + message);
        this.status = new Status(code);
    }

    public static class Status {
        public final int code;

        public Status(int code) {
            this.code = code;
        }
    }
}
