/*
 * Detects the soft keyboard opening and closing by watching the activity's visible window height
 * on each global layout pass of its decor view. The first pass only records a baseline. Later
 * passes compare the new visible height with it: a drop of more than 200 px reports keyBoardShow
 * and a rise of more than 200 px reports keyBoardHide, each with the size of the change, and then
 * the baseline moves to the new height. setListener is the entry point; it builds the watcher and
 * attaches the callback.
 */
package com.zenvano.sfdriver.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

public class SoftKeyBoardListener {

    private View rootView;//activity的根视图
    /**
     * Last accepted visible height in px; 0 means no layout pass has run yet, so the next pass
     * only stores a baseline.
     */
    int rootViewVisibleHeight;//纪录根视图的显示高度
    private OnSoftKeyBoardChangeListener onSoftKeyBoardChangeListener;
    public SoftKeyBoardListener(Activity activity) {
        //获取activity的根视图
        rootView = activity.getWindow().getDecorView();

        //监听视图树中全局布局发生改变或者视图树中的某个视图的可视状态发生改变
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {

                        //获取当前根视图在屏幕上显示的大小
                        Rect r = new Rect();
                        // The visible display frame leaves out the area covered by the keyboard,
                        // so its height shrinks when the keyboard opens.
                        getRootView(SoftKeyBoardListener.this).getWindowVisibleDisplayFrame(r);
                        int visibleHeight = r.height();
                        System.out.println("" + visibleHeight);
                        //首次布局时记录初始显示高度
                        if (rootViewVisibleHeight == 0) {
                            rootViewVisibleHeight = visibleHeight;
                            return;
                        }

                        //根视图显示高度没有变化，可以不用理会
                        if (rootViewVisibleHeight == visibleHeight) {
                            return;
                        }

                        //根视图显示高度变小超过200，可以看作软键盘显示了
                        if (rootViewVisibleHeight - visibleHeight > 200) {
                            if (getOnSoftKeyBoardChangeListener(SoftKeyBoardListener.this) != null) {
                                getOnSoftKeyBoardChangeListener(SoftKeyBoardListener.this).keyBoardShow(rootViewVisibleHeight - visibleHeight);
                            }
                            rootViewVisibleHeight = visibleHeight;
                            return;
                        }

                        //根视图显示高度变大超过200，可以看作软键盘隐藏了
                        if (visibleHeight - rootViewVisibleHeight > 200) {
                            if (getOnSoftKeyBoardChangeListener(SoftKeyBoardListener.this) != null) {
                                getOnSoftKeyBoardChangeListener(SoftKeyBoardListener.this).keyBoardHide(visibleHeight - rootViewVisibleHeight);
                            }
                            rootViewVisibleHeight = visibleHeight;
                        }


                    }
                });

    }


    /**
     * 设置键盘状态的监听器
     */
    public static void setListener(Activity activity,
                                   OnSoftKeyBoardChangeListener onSoftKeyBoardChangeListener) {
        // The instance is not returned; it stays reachable through the layout listener that the
        // constructor registered on the decor view.
        SoftKeyBoardListener softKeyBoardListener = new SoftKeyBoardListener(activity);
        softKeyBoardListener.setOnSoftKeyBoardChangeListener(onSoftKeyBoardChangeListener);
    }

    private void setOnSoftKeyBoardChangeListener(
            OnSoftKeyBoardChangeListener onSoftKeyBoardChangeListener) {
        this.onSoftKeyBoardChangeListener = onSoftKeyBoardChangeListener;
    }

    static OnSoftKeyBoardChangeListener getOnSoftKeyBoardChangeListener(SoftKeyBoardListener softKeyBoardListener) {
        return softKeyBoardListener.onSoftKeyBoardChangeListener;
    }

    static View getRootView(SoftKeyBoardListener softKeyBoardListener) {
        return softKeyBoardListener.rootView;
    }
    /**
     * 软键盘状态变化监听器
     */
    public interface OnSoftKeyBoardChangeListener {
        /**
         * height is the absolute change in visible px that crossed the 200 px threshold, not the
         * keyboard's measured height.
         */
        void keyBoardShow(int height);
        void keyBoardHide(int height);
    }

}
