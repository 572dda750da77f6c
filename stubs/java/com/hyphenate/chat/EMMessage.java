// Stand-in for the Hyphenate chat SDK's EMMessage (not served by Maven Central): a chat message, Parcelable so that it travels in intents.
package com.hyphenate.chat;

import android.os.Parcel;
import android.os.Parcelable;

import com.hyphenate.exceptions.HyphenateException;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class EMMessage implements Parcelable {

    public enum Direct { SEND, RECEIVE }

    public enum Status { SUCCESS, FAIL, INPROGRESS, CREATE }

    public enum ChatType { Chat, GroupChat, ChatRoom }

    String msgId = UUID.randomUUID().toString();
    String from;
    String to;
    Direct direct = Direct.RECEIVE;
    Status status = Status.CREATE;
    ChatType chatType = ChatType.Chat;
    EMMessageBody body;
    boolean acked;
    final Map<String, String> attributes = new HashMap<String, String>();

    EMMessage() {
    }

    public static EMMessage createTxtSendMessage(String content, String username) {
        EMMessage message = new EMMessage();
        message.direct = Direct.SEND;
        message.from = EMClient.getInstance().currentUser;
        message.to = username;
        message.body = new EMTextMessageBody(content);
        return message;
    }

    public Direct direct() {
        return direct;
    }

    public Status status() {
        return status;
    }

    public ChatType getChatType() {
        return chatType;
    }

    public EMMessageBody getBody() {
        return body;
    }

    public String getFrom() {
        return from;
    }

    public String getMsgId() {
        return msgId;
    }

    public boolean isAcked() {
        return acked;
    }

    public void setAttribute(String attribute, JSONObject value) {
        attributes.put(attribute, value == null ? null : value.toString());
    }

    public JSONObject getJSONObjectAttribute(String attribute) throws HyphenateException {
        String value = attributes.get(attribute);
        if (value == null) {
            throw new HyphenateException("attribute " + attribute + " not found");
        }
        try {
            return new JSONObject(value);
        } catch (JSONException e) {
            throw new HyphenateException(e.getMessage());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(msgId);
        dest.writeString(from);
        dest.writeString(to);
        dest.writeString(direct.name());
        dest.writeString(status.name());
        dest.writeString(chatType.name());
        dest.writeInt(acked ? 1 : 0);
        if (body instanceof EMLocationMessageBody) {
            EMLocationMessageBody location = (EMLocationMessageBody) body;
            dest.writeString("location");
            dest.writeString(location.address);
            dest.writeDouble(location.latitude);
            dest.writeDouble(location.longitude);
        } else {
            dest.writeString("txt");
            dest.writeString(body == null ? null : ((EMTextMessageBody) body).getMessage());
        }
        dest.writeInt(attributes.size());
        for (Map.Entry<String, String> entry : attributes.entrySet()) {
            dest.writeString(entry.getKey());
            dest.writeString(entry.getValue());
        }
    }

    public static final Creator<EMMessage> CREATOR = new Creator<EMMessage>() {
        @Override
        public EMMessage createFromParcel(Parcel in) {
            EMMessage message = new EMMessage();
            message.msgId = in.readString();
            message.from = in.readString();
            message.to = in.readString();
            message.direct = Direct.valueOf(in.readString());
            message.status = Status.valueOf(in.readString());
            message.chatType = ChatType.valueOf(in.readString());
            message.acked = in.readInt() == 1;
            if ("location".equals(in.readString())) {
                message.body = new EMLocationMessageBody(in.readString(), in.readDouble(), in.readDouble());
            } else {
                message.body = new EMTextMessageBody(in.readString());
            }
            for (int n = in.readInt(); n > 0; n--) {
                message.attributes.put(in.readString(), in.readString());
            }
            return message;
        }

        @Override
        public EMMessage[] newArray(int size) {
            return new EMMessage[size];
        }
    };
}
