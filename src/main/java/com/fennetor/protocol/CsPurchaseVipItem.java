/*
 * Describes one purchasable item with an id, a name, a Desc text, a Byte type code and two Double
 * prices. The TYPE_ constants list the codes 0 through 6 for type, but setType stores any Byte,
 * including null, without checking it against them.
 */
package com.fennetor.protocol;

public class CsPurchaseVipItem {

	public Integer id;
	public String name;
	public static final Byte TYPE_FREE_CARD = 0;
	public static final Byte TYPE_DAY_CARD = 1;
	public static final Byte TYPE_WEEK_CARD = 2;
	public static final Byte TYPE_MONTH_CARD = 3;
	public static final Byte TYPE_SEASON_CARD = 4;
	public static final Byte TYPE_HALF_YEAR_CARD = 5;
	public static final Byte TYPE_YEAR_CARD = 6;
	/**
	 * This is a boxed Byte that may be null, so compare it as TYPE_MONTH_CARD.equals(type) rather
	 * than unboxing it, which would throw NullPointerException.
	 */
	public Byte type;
	public Double purchasePrice;
	public Double reallyPrice;
	/**
	 * The field name is capitalized, but its accessors are getDesc and setDesc, so the JavaBeans
	 * property is desc.
	 */
	public String Desc;
	public String getDesc() {
		return Desc;
	}

	public Integer getId() {
		return id;
	}

	public String getName() {
		return name;
	}
	
	public Double getPurchasePrice() {
		return purchasePrice;
	}
	
	public Double getReallyPrice() {
		return reallyPrice;
	}

	public Byte getType() {
		return type;
	}

	public void setDesc(String desc) {
		Desc = desc;
	}
	public void setId(Integer id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}
	
	public void setPurchasePrice(Double money) {
		this.purchasePrice = money;
	}
	
	public void setReallyPrice(Double reallyPrice) {
		this.reallyPrice = reallyPrice;
	}

	public void setType(Byte type) {
		this.type = type;
	}
}
