/*
 * Stand-in for banner 1.4.x (com.youth.banner.listener.OnBannerListener), which no registry serves.
 */
package com.youth.banner.listener;

/**
 * 轮播图点击监听: reports the index of the clicked page.
 */
public interface OnBannerListener {
    void OnBannerClick(int position);
}
