/*
 * Carries a user id, a deliverer id and an Operation that chooses among adding or removing a
 * favorite and adding or removing a blacklist entry, all as public fields with getters and
 * setters.
 */
package com.fennetor.protocol;

public class CsManageFavoriteDeliverRequest {
    /**
     * Byte codes 2 and 1 for the two list kinds. They sit beside the Operation enum, which carries
     * its own add or remove choice for each list.
     */
    public static final byte TYPE_BLACKLIST = 2;
    public static final byte TYPE_FAVORITE = 1;
    public static enum Operation {
        Add,
        Remove,
        AddBlackList,
        RemoveBlackList
    }

    public Integer deliverId;
    public Operation operation;
    public Long userId;

    public Integer getDeliverId() {
        return deliverId;
    }

    public Operation getOperation() {
        return operation;
    }

    public Long getUserId() {
        return userId;
    }

    public void setDeliverId(Integer deliverId) {
        this.deliverId = deliverId;
    }

    public void setOperation(Operation operation) {
        this.operation = operation;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}
