/*
 * A profile menu list entry that pairs a MineItemType with a bottomLine flag; hasBottomLine
 * reports the flag, which has no setter.
 */
package com.fennetor.customer.entry.mine;

import com.fennetor.widget.pulltorefresh.Entry;

public class MineItemObj extends Entry {

    public MineItemType type;
    public boolean bottomLine;

    public MineItemType getType() {
        return type;
    }

    public void setType(MineItemType type) {
        this.type = type;
    }

    public boolean hasBottomLine() {
        return bottomLine;
    }
}
