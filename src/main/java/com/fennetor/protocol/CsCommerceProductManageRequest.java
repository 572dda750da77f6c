/*
 * Describes one product-management request for a merchant. operation chooses the action,
 * operationId names a product, and product or products carry the data for single or batch actions.
 * Every field starts as null and none is checked here.
 */
package com.fennetor.protocol;

import java.util.List;

/**
 * 商品管理维护
 */
public class CsCommerceProductManageRequest {
	// 商品操作方法
	public enum Operation {
		Add,
		Remove,
		Update,
		/**
		 * A constant named List does not clash with the imported java.util.List, because Java
		 * resolves type names and variable names separately.
		 */
		List,
		BatchUpdate,
		UnHide,
		Hide
	}

	//商家id
	public Long merchantId;
	public Operation operation;
	public Long operationId; //商家product id
	public CsProduct product;
	public List<CsProduct> products;
	
	public Long getMerchantId() {
		return merchantId;
	}
	public Operation getOperation() {
		return operation;
	}
	public Long getOperationId() {
		return operationId;
	}
	public CsProduct getProduct() {
		return product;
	}
	public List<CsProduct> getProducts() {
		return products;
	}
	public void setMerchantId(Long merchantId) {
		this.merchantId = merchantId;
	}
	public void setOperation(Operation operation) {
		this.operation = operation;
	}
	public void setOperationId(Long operationId) {
		this.operationId = operationId;
	}
	public void setProduct(CsProduct product) {
		this.product = product;
	}
	public void setProducts(List<CsProduct> products) {
		this.products = products;
	}
	
}
