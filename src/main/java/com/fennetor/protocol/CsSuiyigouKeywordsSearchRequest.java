package com.fennetor.protocol;

public class CsSuiyigouKeywordsSearchRequest {
    public static Byte TYPE_SUIYIGOU = Byte.valueOf((byte) 0);
    public String keyword;
    public Byte type;

    public Byte getType() {
        return this.type;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setType(Byte type) {
        this.type = type;
    }
}
