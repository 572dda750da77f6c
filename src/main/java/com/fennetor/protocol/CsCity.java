/*
 * Models a named place with an alias and child places of the same type, which forms a tree; a leaf
 * entry may leave countys null.
 */
package com.fennetor.protocol;

import java.util.List;

/**
 * 城市
 */
public class CsCity {
	public String name;
	public String alias;
	public List<CsCity> countys;

	public String getAlias() {
		return alias;
	}

	public List<CsCity> getCountys() {
		return countys;
	}

	public String getName() {
		return name;
	}

	public void setAlias(String alias) {
		this.alias = alias;
	}

	/**
	 * Stores the list reference as given, so later changes to that list show through this object.
	 */
	public void setCountys(List<CsCity> countys) {
		this.countys = countys;
	}

	public void setName(String name) {
		this.name = name;
	}
	
}
