/*
 * Mutable boolean holder. The field is public and can also be written directly.
 */
package app.util.cache;

public class BooleanFlag {

    public boolean getFlag() {
        return flag;
    }

    public boolean flag = false;

    public BooleanFlag(boolean flag) {
        this.flag = flag;
    }

}
