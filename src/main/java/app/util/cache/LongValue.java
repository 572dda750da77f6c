/*
 * Holds a nullable Long, so getValue returns null if it was built with null.
 */
package app.util.cache;

public class LongValue {

    public Long getValue() {
        return value;
    }

    public Long value;

    public LongValue(Long value) {
        this.value = value;
    }
}
