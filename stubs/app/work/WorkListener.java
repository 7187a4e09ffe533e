// Stand-in for a library's merged listener: a counter tick and a remote call (client, task source).
package app.work;

public interface WorkListener {
    void increment();

    void execute(Object client, Object taskSource);
}
