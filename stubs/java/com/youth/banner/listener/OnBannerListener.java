// Stand-in for youth banner (com.youth.banner 1.4.x) listener.OnBannerListener.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
