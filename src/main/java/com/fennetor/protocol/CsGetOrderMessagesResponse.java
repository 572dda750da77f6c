package com.fennetor.protocol;

import java.util.List;

public class CsGetOrderMessagesResponse extends AbstractActionResponse {
    public List<String> messages;

    public List<String> getMessages() {
        return this.messages;
    }
}
