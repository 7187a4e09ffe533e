// Stand-in for Guava FutureCallback (c = onSuccess, i = onFailure).
package o5;

public interface r_2 {
    void c(Object result);

    void i(Throwable throwable);
}
