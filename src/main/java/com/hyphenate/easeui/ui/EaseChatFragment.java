package com.hyphenate.easeui.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMLocationMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.LQHXMessageFilter;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.domain.ChatJumpObj;
import com.hyphenate.easeui.domain.WeiChat;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.hyphenate.easeui.widget.chatrow.EaseChatRowQuickReply;
import com.hyphenate.easeui.widget.chatrow.LQCustomerServiceEvaluationChatRow;
import com.hyphenate.easeui.widget.chatrow.OnMessageEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * One-to-one chat with the user of the "chatJumpObj" argument (a ChatJumpObj): the conversation's
 * messages, a text input, and a call to the peer's phone. Quick-reply options and the service
 * rating are shown by their own rows. Calling, the camera and the gallery ask for their permission
 * through EaseChatFragmentPermissionsDispatcher.
 */
public class EaseChatFragment extends Fragment implements EaseChatRow.MessageListItemClickListener, OnMessageEvent {

    public static final int REQUEST_CAMERA = 1;
    public static final int REQUEST_GALLERY = 2;

    public ChatJumpObj chat;
    public List<EMMessage> messages = new ArrayList<>();
    public ListView listView;
    public EditText inputView;
    public MessageAdapter adapter;

    public static EaseChatFragment newInstance(ChatJumpObj chat) {
        EaseChatFragment fragment = new EaseChatFragment();
        Bundle args = new Bundle();
        args.putSerializable("chatJumpObj", chat);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        chat = getArguments() != null ? (ChatJumpObj) getArguments().getSerializable("chatJumpObj") : null;
        if (chat == null) {
            chat = new ChatJumpObj();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.ease_fragment_chat, container, false);
        listView = (ListView) view.findViewById(R.id.ease_message_list);
        inputView = (EditText) view.findViewById(R.id.ease_input);
        adapter = new MessageAdapter();
        listView.setAdapter(adapter);
        if (!TextUtils.isEmpty(chat.getPreMessage())) {
            inputView.setText(chat.getPreMessage());
        }
        view.findViewById(R.id.ease_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendText(inputView.getText().toString().trim());
                inputView.setText("");
            }
        });
        View callView = view.findViewById(R.id.ease_call);
        callView.setVisibility(TextUtils.isEmpty(chat.getToUserPhone()) ? View.GONE : View.VISIBLE);
        callView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EaseChatFragmentPermissionsDispatcher.startCallPhoneWithPermissionCheck(EaseChatFragment.this);
            }
        });
        refreshMessages();
        EMClient.getInstance().chatManager().addMessageListener(messageListener);
        return view;
    }

    @Override
    public void onDestroyView() {
        EMClient.getInstance().chatManager().removeMessageListener(messageListener);
        super.onDestroyView();
    }

    /**
     * Shows a message that arrives while the chat is open.
     */
    public EMMessageListener messageListener = new EMMessageListener() {
        @Override
        public void onMessageReceived(List<EMMessage> received) {
            listView.post(new Runnable() {
                @Override
                public void run() {
                    refreshMessages();
                }
            });
        }
    };

    public void refreshMessages() {
        messages.clear();
        if (!TextUtils.isEmpty(chat.getToUserId())) {
            EMConversation conversation = EMClient.getInstance().chatManager().getConversation(chat.getToUserId());
            if (conversation != null) {
                messages.addAll(conversation.getAllMessages());
            }
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public void sendText(String text) {
        if (TextUtils.isEmpty(text) || TextUtils.isEmpty(chat.getToUserId())) {
            return;
        }
        EMClient.getInstance().chatManager().sendMessage(EMMessage.createTxtSendMessage(text, chat.getToUserId()));
        refreshMessages();
    }

    @Override
    public void onQuickClick(String content) {
        sendText(content);
    }

    @Override
    public void onMessageSendOver() {
        refreshMessages();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EaseChatFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Dials the peer's phone number.
     */
    public void startCallPhone() {
        if (!TextUtils.isEmpty(chat.getToUserPhone())) {
            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + chat.getToUserPhone())));
        }
    }

    public void takeCamera() {
        startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
    }

    public void writeStorage() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, REQUEST_GALLERY);
    }

    public void onTakeCameraDenied() {
        Toast.makeText(getActivity(), "没有相机权限", Toast.LENGTH_SHORT).show();
    }

    public void onTakeCameraNeverAskAgain() {
        Toast.makeText(getActivity(), "请在设置中打开相机权限", Toast.LENGTH_SHORT).show();
    }

    public void onStorageDenied() {
        Toast.makeText(getActivity(), "没有存储权限", Toast.LENGTH_SHORT).show();
    }

    public void onStorageNeverAskAgain() {
        Toast.makeText(getActivity(), "请在设置中打开存储权限", Toast.LENGTH_SHORT).show();
    }

    /**
     * Rows: the service rating invitation, quick-reply options (a location body whose address holds
     * the options), or plain text on the sender's side.
     */
    public class MessageAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return messages.size();
        }

        @Override
        public Object getItem(int position) {
            return messages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            EMMessage message = messages.get(position);
            WeiChat weiChat = LQHXMessageFilter.getWeiChatFromMessage(message);
            EaseChatRow row = null;
            if (weiChat != null && "inviteEnquiry".equals(weiChat.getCtrlType())
                    && message.getBody() instanceof EMTextMessageBody) {
                row = new LQCustomerServiceEvaluationChatRow(getActivity(), message, position, this, EaseChatFragment.this);
            } else if (message.getBody() instanceof EMLocationMessageBody) {
                row = new EaseChatRowQuickReply(getActivity(), message, position, this);
            }
            if (row != null) {
                row.setUpView(message, position, EaseChatFragment.this);
                return row;
            }
            TextView textView = new TextView(getActivity());
            int padding = (int) (10 * getResources().getDisplayMetrics().density);
            textView.setPadding(padding, padding, padding, padding);
            textView.setGravity(message.direct() == EMMessage.Direct.SEND ? Gravity.RIGHT : Gravity.LEFT);
            if (message.getBody() instanceof EMTextMessageBody) {
                textView.setText(((EMTextMessageBody) message.getBody()).getMessage());
            }
            return textView;
        }
    }
}
