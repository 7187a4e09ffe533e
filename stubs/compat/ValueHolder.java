// Stand-in for a library holder object (one value).
package compat;

public class ValueHolder {
    public Object value;

    public ValueHolder(Object value) {
        this.value = value;
    }
}
