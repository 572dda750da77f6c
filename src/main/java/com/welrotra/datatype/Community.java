/*
 * Describes a residential community by id, name, an Address and a set of free-text attributes, all
 * public and nullable. Identity rests on id alone: equals and hashCode both read only id, so two
 * instances with different names but the same id are interchangeable as map keys or set members.
 * toString prints a fixed subset of the fields as one line of text.
 */
package com.welrotra.datatype;

import java.io.Serializable;

public class Community implements Serializable {

    /**
     * Fixed serial version, so Java serialization treats instances as compatible across field
     * changes for as long as this value stays the same.
     */
    public static final long serialVersionUID = 2030514518821396722L;

    /**
     * Because equals and hashCode read this field, changing id while an instance sits in a HashSet
     * or as a HashMap key leaves it filed under its old hash, where lookups no longer find it.
     */
    public Long id = null;

    public String name = null;

    public Address address = null;

    public String propertyManager = null;

    public String carport = null;

    /**
     * Numeric-looking attributes such as this one, totalArea and totalHouse are kept as String;
     * nothing here parses or checks their format.
     */
    public String volumnFraction = null;

    public String totalArea = null;

    public String totalHouse = null;

    public String facilities = null;

    public String transportation = null;

    public String imageUrl = null;

    public String sourceUrl = null;

    public String description = null;

    /**
     * Equality uses id alone, and a subclass instance with the same id also matches. A null
     * argument fails the instanceof test and gives false. hashCode is derived from id alone.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Community)) {
            return false;
        }
        Community c = (Community)obj;
        // A null id never compares equal to another instance.
        return null != id && id.equals(c.id);
    }

    @Override
    public int hashCode() {
        // A null id hashes to 0; otherwise Long.hashCode folds the 64-bit value into an int, so
        // distinct ids can share a hash while equals still tells them apart.
        return null == id ? 0 : id.hashCode();
    }
    
    public Address getAddress() {
        return address;
    }

    public String getCarport() {
        return carport;
    }

    public String getDescription() {
        return description;
    }

    public String getFacilities() {
        return facilities;
    }

    public Long getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getName() {
        return name;
    }

    public String getPropertyManager() {
        return propertyManager;
    }

    public String getSourceUrl() {
        return sourceUrl;
    }

    public String getTotalArea() {
        return totalArea;
    }

    public String getTotalHouse() {
        return totalHouse;
    }

    public String getTransportation() {
        return transportation;
    }

    public String getVolumnFraction() {
        return volumnFraction;
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    public void setCarport(String carport) {
        this.carport = carport;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFacilities(String facilities) {
        this.facilities = facilities;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPropertyManager(String propertyManager) {
        this.propertyManager = propertyManager;
    }

    public void setSourceUrl(String sourceUrl) {
        this.sourceUrl = sourceUrl;
    }

    public void setTotalArea(String totalArea) {
        this.totalArea = totalArea;
    }

    public void setTotalHouse(String totalHouse) {
        this.totalHouse = totalHouse;
    }

    public void setTransportation(String transportation) {
        this.transportation = transportation;
    }

    public void setVolumnFraction(String volumnFraction) {
        this.volumnFraction = volumnFraction;
    }

    @Override
    public String toString() {
        // Only name, address, facilities, transportation, imageUrl and description appear, and
        // null fields print as the text null, e.g. a community named A with nothing else set gives
        // name:A,address:[null],facilities:null,transportation:null,imageUrl:null,description:null.
        return "name:" + name + ",address:[" + address + "],facilities:" + facilities + ",transportation:"
            + transportation + ",imageUrl:" + imageUrl + ",description:" + description;
    }
}
