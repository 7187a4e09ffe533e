// Stand-in for media3-common Consumer.
package functional;

public interface ValueConsumer {
    void accept(Object value);
}
