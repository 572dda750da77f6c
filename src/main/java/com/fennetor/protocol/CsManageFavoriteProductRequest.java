/*
 * Adds or removes a product in a user's favorites, holding the user, product and merchant ids and
 * the chosen Operation as public fields with getters and setters.
 */
package com.fennetor.protocol;

public class CsManageFavoriteProductRequest {
    public static enum Operation {
        Add,
        Remove
    }

    /**
     * Carried next to productId. Nothing here checks that the two ids are both set or agree with
     * each other.
     */
    public Long merchantId;
    public Operation operation;
    public Long productId;
    public Long userId;

    public Long getMerchantId() {
        return merchantId;
    }

    public Operation getOperation() {
        return operation;
    }

    public Long getProductId() {
        return productId;
    }

    public Long getUserId() {
        return userId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public void setOperation(Operation operation) {
        this.operation = operation;
    }

    public void setProductId(Long productId) {
        this.productId = productId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}
