/*
 * Process-wide singleton that routes share requests to WeChat chat or Moments. Entry methods store
 * a platformFlags bitmask and the pending request, then dispatchShare either sends at once when a
 * single platform is chosen or lets the user pick from a dialog or an anchored popup menu. Each
 * send path first downloads the image at url through DownloadTask when url is set, then calls
 * WeChatShare. The pending request stays stored until takePendingRequest returns it and clears it.
 * getInstance creates the instance lazily without any locking.
 */
package app.share;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import app.common.DialogHelper;
import app.pay.wx.WeChatShare;

import com.common.R;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;

public class ShareManager {
    public static ShareManager mInstance;
    // 待分享的内容
    public ShareParams pendingRequest;
    // 平台位标志：1 微信，2 微信朋友圈
    public int platformFlags;

    public static ShareManager getInstance() {
        // Lazy creation without synchronization; the first caller creates the shared instance.
        if (mInstance == null) {
            mInstance = new ShareManager();
        }
        return mInstance;
    }

    /**
     * 获取分享请求，获取后立即清空
     */
    public ShareParams takePendingRequest() {
        ShareParams request = pendingRequest;
        // Clearing means a second call returns null until a new request is set.
        pendingRequest = null;
        return request;
    }

    public void setPendingRequest(ShareParams request) {
        pendingRequest = request;
    }

    /**
     * 分享入口
     */
    public void share(final Activity activity, ShareParams sharePack, int platformFlags, final View anchor) {
        this.platformFlags = platformFlags;
        setPendingRequest(sharePack);
        // An empty title is passed to the chooser dialog.
        shareWithAnchor(activity, "", sharePack, anchor);
    }

    public void shareWithTitle(final Activity activity, String title, ShareParams sharePack, int platformFlags, final View anchor) {
        this.platformFlags = platformFlags;
        setPendingRequest(sharePack);
        shareWithAnchor(activity, title, sharePack, anchor);
    }

    /**
     * 分享到微信或微信朋友圈，两者使用不同的内容
     */
    public void shareDirect(final Activity activity, String title, ShareParams sharePack, ShareParams friendsPack) {
        // 3 sets both bits, so dispatchShare always shows a chooser; with a null anchor that is
        // the dialog path.
        this.platformFlags = 3;
        setPendingRequest(sharePack);
        dispatchShare(activity, title, sharePack, friendsPack, null);
    }

    /**
     * 通用分享处理
     */
    public final void shareWithAnchor(final Activity activity, String title, ShareParams request, final View anchor) {
        // Passes the same request for both platforms.
        dispatchShare(activity, title, request, request, anchor);
    }

    public final void dispatchShare(final Activity activity, String title, final ShareParams friendRequest, final ShareParams friendsRequest, final View anchor) {
        // Zero or negative flags share nothing.
        if (platformFlags <= 0) {
            return;
        }
        // 只有一个平台时直接分享
        if (platformFlags == 1) {
            sendToFriend(activity, friendRequest);
            return;
        }
        if (platformFlags == 2) {
            sendToMoments(activity, friendsRequest);
            return;
        }
        // 多个平台，用户选择平台
        if (anchor == null) {
            final ArrayList<String> items = new ArrayList<String>();
            // Builds labels from the bits in order. For example, flags 3 gives ["微信", "微信朋友圈"], so
            // index 0 sends to a friend and index 1 to Moments.
            if ((platformFlags & 1) > 0) {
                items.add("微信");
            }
            if ((platformFlags & 2) > 0) {
                items.add("微信朋友圈");
            }
            // With both platforms an image confirm dialog is shown; otherwise a list dialog titled
            // "分享" shows whatever labels were collected.
            if (items.size() == 2) {
                DialogHelper.showImageConfirmDialog(activity, title, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // A which value outside the item range, including a negative one, is
                        // ignored.
                        if (which < 0 || which >= items.size()) {
                            return;
                        }
                        switch (which) {
                            case 0:
                                sendToFriend(activity, friendRequest);
                                break;
                            case 1:
                                sendToMoments(activity, friendsRequest);
                                break;
                        }
                    }
                });
            } else {
                DialogHelper.showListDialog(activity, "分享", items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which < 0 || which >= items.size()) {
                            return;
                        }
                        switch (which) {
                            case 0:
                                sendToFriend(activity, friendRequest);
                                break;
                            case 1:
                                sendToMoments(activity, friendsRequest);
                                break;
                        }
                    }
                });
            }
        } else {
            // 指定anchor后pop menu方式
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    PopupMenu popup = new PopupMenu(activity, anchor);
                    try {
                        // Reflectively finds the private mPopup helper and calls
                        // setForceShowIcon(true) so the menu icons appear; any failure is printed
                        // and the menu shows without forced icons.
                        Field[] fields = popup.getClass().getDeclaredFields();
                        for (Field field : fields) {
                            if ("mPopup".equals(field.getName())) {
                                field.setAccessible(true);
                                Object menuPopupHelper = field.get(popup);
                                Class<?> classPopupHelper = Class.forName(menuPopupHelper.getClass().getName());
                                Method setForceIcons = classPopupHelper.getMethod("setForceShowIcon", boolean.class);
                                setForceIcons.invoke(menuPopupHelper, true);
                                break;
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if ((platformFlags & 1) > 0) {
                        // 添加微信
                        MenuItem item = popup.getMenu().add(0, 1, 0, "微信");
                        item.setIcon(R.drawable.share_weixin);
                    }
                    if ((platformFlags & 2) > 0) {
                        // 添加微信朋友圈
                        MenuItem item = popup.getMenu().add(0, 2, 0, "微信朋友圈");
                        item.setIcon(R.drawable.share_weixin_moment);
                    }
                    // 添加事件处理
                    popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        public boolean onMenuItemClick(MenuItem item) {
                            int itemId = item.getItemId();
                            if (itemId == 1) {
                                ShareManager.this.sendToFriend(activity, friendRequest);
                            } else if (itemId == 2) {
                                ShareManager.this.sendToMoments(activity, friendsRequest);
                            }
                            // Returning false reports the click as not consumed; the menu still
                            // closes.
                            return false;
                        }
                    });
                    popup.show();
                }
            });
        }
    }

    // 有图片地址时先下载图片再分享
    public final void sendToFriend(final Activity activity, final ShareParams shareItem) {
        // With no url, the share goes out at once; otherwise the image is downloaded first and the
        // share happens in onDownloaded, even if the download failed.
        if(shareItem.getUrl()==null){
            WeChatShare.getInstance().shareWebpage(activity, shareItem);
        }else {
            DownloadTask task = new DownloadTask(activity, shareItem, new DownloadTask.DownloadListener() {
                @Override
                public void onDownloaded(ShareParams request) {
                    WeChatShare.getInstance().shareWebpage(activity, request);
                }
            });
            task.execute();
        }
    }

    public final void sendToMoments(final Activity activity, final ShareParams shareItem) {
        if(shareItem.getUrl()==null){
            // Moments shares through shareWebpageWithTitle instead of shareWebpage.
            WeChatShare.getInstance().shareWebpageWithTitle(activity, shareItem);
        }else {
            DownloadTask task = new DownloadTask(activity, shareItem, new DownloadTask.DownloadListener() {
                @Override
                public void onDownloaded(ShareParams request) {
                    WeChatShare.getInstance().shareWebpageWithTitle(activity, request);
                }
            });
            task.execute();
        }
    }
}
