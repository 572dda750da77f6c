package com.fennetor.widget.pulltorefresh;

/**
 * A tab of a tab strip over a list: its title and the list position where its section starts.
 */
public class TabEntry {

    public String title;
    public int position;

    public TabEntry(String title, int position) {
        this.title = title;
        this.position = position;
    }

    public String getTitle() {
        return title;
    }

    public int getPosition() {
        return position;
    }
}
