// Stand-in for play-services GmsClient (holds the bound service interface).
package app.service;

public class ServiceClient {
    public Object service;

    public Object getService() {
        return service;
    }
}
