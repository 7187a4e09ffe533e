// Stand-in for play-services-base Api.Client.
package api;

public interface ApiClient {
    void disconnect(String reason);
}
