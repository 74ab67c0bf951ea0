/*
 * Feeds a ViewPager from a fixed list of ready-made page views. Each page is the list's own View:
 * it is added to the pager when needed and removed when destroyed.
 */
package com.qk.wsq.app.adapter;

import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class CardPagerAdapter extends PagerAdapter {

    private List<View> mData;

    public CardPagerAdapter(List<View> mData) {
        this.mData = mData;
    }

    /**
     * 返回数据条数
     */
    @Override
    public int getCount() {
        return mData.size();
    }

    /**
     * 功能描述：创建好viewpager
     *
     * @param container 就是 viewpager
     * @param position  当前要创建页面的position
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The same View instance is reused, and a view can have only one parent, so destroyItem
        // must have removed it before it is added again.
        container.addView(mData.get(position));//本质是viewpager添加内容
        return mData.get(position);
    }

    /**
     * 功能描述：从viewpager的容器中，移除指定的view
     */
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;// 每次刷新都重新创建页面
    }

    /**
     * 判断view是否就是instantiateItem返回的对象
     *
     * @param view   页面的view
     * @param object instantiateItem方法的返回值
     */
    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Identity comparison works because instantiateItem returns the page view itself as its
        // key.
        return view == object;
    }
}
