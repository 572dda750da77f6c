package com.fennetor.protocol;

import java.util.List;

public class CsAddProductCommentRequest {
    public Long userId;
    public List<CsProductComment> comments;

    public void setComments(List<CsProductComment> comments) {
        this.comments = comments;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}
