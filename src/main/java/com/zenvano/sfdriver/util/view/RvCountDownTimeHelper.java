/*
 * Runs a main-thread tick every second that calls notifyItemChanged for each registered position,
 * so bound items can redraw their remaining time. A tick is skipped while the list scrolls or lays
 * out, but the next one is always posted. startCountDown and stopCountDown start and stop the
 * ticks, and destroy also clears the positions.
 */
package com.zenvano.sfdriver.util.view;

import android.os.Handler;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * 列表倒计时：登记了的条目每秒刷新一次（notifyItemChanged），由条目自己计算剩余时间。
 * 列表滚动或计算布局时推迟到下一秒再刷新。
 */
public class RvCountDownTimeHelper {

    private static final long INTERVAL = 1000;

    private final RecyclerView.Adapter<?> adapter;
    private final RecyclerView recyclerView;
    /**
     * A set, so registering the same position twice refreshes it only once per tick; insertion
     * order is kept.
     */
    private final Set<Integer> positions = new LinkedHashSet<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean running;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!recyclerView.isComputingLayout() && recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
                // Iterating a copy lets the set change while items are being notified.
                for (Integer position : new ArrayList<>(positions)) {
                    // Positions past the current item count are skipped, for example position 7
                    // when only 5 items remain.
                    if (position < adapter.getItemCount()) {
                        adapter.notifyItemChanged(position);
                    }
                }
            }
            // Posted again even when the refresh was skipped, so a skipped refresh waits for the
            // next second.
            handler.postDelayed(this, INTERVAL);
        }
    };

    public RvCountDownTimeHelper(RecyclerView.Adapter<?> adapter, RecyclerView recyclerView) {
        this.adapter = adapter;
        this.recyclerView = recyclerView;
    }

    public void addPosition2CountDown(int position) {
        positions.add(position);
    }

    public void removeCountDownPosition(int position) {
        // The int is boxed, so this removes the position value from the set.
        positions.remove(position);
    }

    public void startCountDown() {
        // running stops a second start from posting a second chain of ticks.
        if (!running) {
            running = true;
            handler.postDelayed(tick, INTERVAL);
        }
    }

    public void stopCountDown() {
        running = false;
        // Removing the pending tick ends the chain, because only a running tick posts the next
        // one.
        handler.removeCallbacks(tick);
    }

    public void destroy() {
        stopCountDown();
        positions.clear();
    }
}
