// Stand-in for play-services-base GooglePlayServicesUtil.
package services;

import java.util.concurrent.atomic.AtomicBoolean;

public class ServiceUtil {
    public static final AtomicBoolean notificationsCancelled = new AtomicBoolean(false);
}
