// Stand-in for play-services-base notification cancel task.
package app.callback;

import android.content.Context;

import services.ServiceAvailability;

public class NotificationTask {
    public ServiceAvailability availability;
    public Context context;

    public NotificationTask(ServiceAvailability availability, Context context) {
        this.availability = availability;
        this.context = context;
    }
}
