// Stand-in for gRPC-okhttp's transport exception handler.
package transport;

public interface ErrorHandler {
    void onException(Throwable error);
}
