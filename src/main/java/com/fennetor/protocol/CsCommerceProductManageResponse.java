/*
 * Returns the outcome of a product-management action and reuses the request's Operation enum, so
 * both sides share one set of constants. It holds one product and a product list, all null until
 * set.
 */
package com.fennetor.protocol;

import java.util.List;

public class CsCommerceProductManageResponse extends AbstractActionResponse {
	public CsCommerceProductManageRequest.Operation operation;
	public CsProduct product;
	public List<CsProduct> products;
	public CsCommerceProductManageRequest.Operation getOperation() {
		return operation;
	}
	public CsProduct getProduct() {
		return product;
	}
	public List<CsProduct> getProducts() {
		return products;
	}
	public void setOperation(CsCommerceProductManageRequest.Operation operation) {
		this.operation = operation;
	}
	public void setProduct(CsProduct product) {
		this.product = product;
	}
	public void setProducts(List<CsProduct> products) {
		this.products = products;
	}
	
	
}
