/*
 * Lists messages with their content and formatted timestamp, reading from a list that setMessages
 * replaces wholesale. Until setMessages is called the list is null and getCount reports zero rows.
 */
package app.list.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hyphenate.chatlinqu.R;
import com.fennetor.entity.Message;

import app.common.DateUtils;

import java.util.List;

public class MessageAdapter extends BaseAdapter {
	
	public List<Message> messages;
	
	/**
	 * The list reference is stored as given and no refresh is triggered, so the caller must call
	 * notifyDataSetChanged afterwards.
	 */
	public void setMessages(List<Message> messages) {
		this.messages = messages;
	}

	@Override
	public int getCount() {
		return messages != null ? messages.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		Message message = null;
		
		if (position >= 0 && position < messages.size()) {
			message = messages.get(position);
		}
		
		return message;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Inflation uses the parent's context because this adapter holds no context of its
			// own.
			convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.message_item, null);
		}
		
		Message message = messages.get(position);
		
		TextView contentText = (TextView) convertView.findViewById(R.id.text_content);
		contentText.setText(message.getContent());
		
		TextView timestampText = (TextView) convertView.findViewById(R.id.text_time);
		timestampText.setText(DateUtils.formatDateTime(message.getTimestamp()));
		
		return convertView;
	}

}
