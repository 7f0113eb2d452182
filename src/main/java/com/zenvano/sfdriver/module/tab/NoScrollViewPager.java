/*
 * A ViewPager whose swipe paging can be switched off. When noScroll is set, both touch hooks
 * return false, so drags never move pages, while setCurrentItem still changes pages from code. The
 * scrollTo and setCurrentItem overrides only pass through to ViewPager.
 */
package com.zenvano.sfdriver.module.tab;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class NoScrollViewPager extends ViewPager {

    private boolean noScroll = false;

    public NoScrollViewPager(Context context, AttributeSet attrs) {

        super(context, attrs);

    }

    public NoScrollViewPager(Context context) {

        super(context);

    }

    @Override

    public void scrollTo(int x, int y) {

        super.scrollTo(x, y);

    }
    /**
     * 设置其是否能滑动换页
     * @param noScroll true 不能换页， false 可以滑动换页
     */

    public void setNoScroll(boolean noScroll) {
        this.noScroll = noScroll;
    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item);
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(item, smoothScroll);
    }

    @Override

    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Returning false here stops the pager from taking the gesture from its children, and
        // returning false in onTouchEvent leaves the gesture unhandled.
        if (noScroll)

            return false;

        else

            return super.onInterceptTouchEvent(event);
    }



    @Override

    public boolean onTouchEvent(MotionEvent event) {
        if (noScroll)

            return false;

        else

            return super.onTouchEvent(event);
    }


}
