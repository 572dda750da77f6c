/*
 * Gives a list of Entry objects its own serializable type with a fixed serialVersionUID.
 */
package com.fennetor.widget.pulltorefresh;

import java.io.Serializable;
import java.util.ArrayList;

public class EntryList extends ArrayList<Entry> implements Serializable {

    public static final long serialVersionUID = -1797215192050958113L;
}
