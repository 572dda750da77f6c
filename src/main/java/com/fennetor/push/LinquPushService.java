package com.fennetor.push;

import com.igexin.sdk.PushService;

/**
 * The app's own Getui push service, handed to PushManager.initialize by SplashActivity.
 */
public class LinquPushService extends PushService {
}
