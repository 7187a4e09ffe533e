// Stand-in for a play-services-tasks deferred task.
package deferred;

public class DeferredTask {
}
