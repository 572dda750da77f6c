/*
 * List entry for one product attribute: a name, a value and a numeric weight, read and written
 * through plain accessors. The weight defaults to 0.0 and the strings to null until they are set.
 */
package com.fennetor.entity.syg;

import com.fennetor.widget.pulltorefresh.Entry;

public class SygProductAttrEntry extends Entry {

    public String attrName;

    public String attrValue;

    public double weight;

    public String getAttrValue() {
        return attrValue;
    }

    public double getWeight() {
        return weight;
    }

    public String getAttrName() {
        return attrName;
    }

    public void setAttrValue(String attrValue) {
        this.attrValue = attrValue;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }

    public void setAttrName(String attrName) {
        this.attrName = attrName;
    }
}
