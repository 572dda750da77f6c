package com.welrotra.datatype;

import java.io.Serializable;

public class DeliverStatus implements Serializable {
    public static final long serialVersionUID = 1L;

    public Integer refreshTime;

    public Integer getRefreshTime() {
        return this.refreshTime;
    }

    public void setRefreshTime(Integer refreshTime) {
        this.refreshTime = refreshTime;
    }
}
