package app.common;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.hyphenate.chat.EMMessage;
import com.welrotra.datatype.DeliverUser;

/**
 * Contacts around an order: the chat with the order's deliverer (daojia orders have their own chat
 * type), customer service, and the chat of a tapped chat notification. All chats go through
 * ServiceManager.
 */
public class OrderNavigator {

    private static OrderNavigator instance;

    public static synchronized OrderNavigator getInstance() {
        if (instance == null) {
            instance = new OrderNavigator();
        }
        return instance;
    }

    public void startChat(Context context, Long orderId, DeliverUser deliverUser) {
        ServiceManager.getInstance().startChat(context, orderId, deliverUser);
    }

    public void startDaojiaChat(Context context, Long orderId, DeliverUser deliverUser) {
        ServiceManager.getInstance().startDaojiaChat(context, orderId, deliverUser);
    }

    public void chatWithDeliver(Context context, Long orderId, DeliverUser deliverUser) {
        startChat(context, orderId, deliverUser);
    }

    public void openDeliverChat(Context context, Long orderId, DeliverUser deliverUser) {
        startChat(context, orderId, deliverUser);
    }

    public void chatWithDaojiaDeliver(Context context, Long orderId, DeliverUser deliverUser) {
        startDaojiaChat(context, orderId, deliverUser);
    }

    public void openDaojiaChat(Context context, Long orderId, DeliverUser deliverUser) {
        startDaojiaChat(context, orderId, deliverUser);
    }

    public void openChat(Context context, Long orderId, DeliverUser deliverUser) {
        startDaojiaChat(context, orderId, deliverUser);
    }

    /**
     * Chats with a deliverer who has a chat account, otherwise opens the dialler with the
     * deliverer's login name (the phone number).
     */
    public void contactDeliver(Context context, Long orderId, DeliverUser deliverUser) {
        if (deliverUser == null) {
            return;
        }
        if (!TextUtils.isEmpty(deliverUser.getHxUserId())) {
            startChat(context, orderId, deliverUser);
        } else if (!TextUtils.isEmpty(deliverUser.getLoginName())) {
            context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + deliverUser.getLoginName())));
        }
    }

    public void contactDeliverUser(Context context, Long orderId, DeliverUser deliverUser) {
        contactDeliver(context, orderId, deliverUser);
    }

    public void contactCustomerService(Context context) {
        ServiceManager.getInstance().startCustomerService(context);
    }

    public void navigateToMessage(Context context, EMMessage message, int flags) {
        ServiceManager.getInstance().handleHxMessage(context, message, flags);
    }
}
