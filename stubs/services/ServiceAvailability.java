// Stand-in for play-services-base GoogleApiAvailability.
package services;

public class ServiceAvailability {
}
