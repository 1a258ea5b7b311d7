// Stand-in for SmartRefreshLayout 1.0.x (not served from any registry), written for this project from its callers:
// a FrameLayout around one content view that turns a vertical drag into refresh / load-more calls.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Gesture rules. A drag starts once the finger has moved more than the touch slop vertically from the
 * ACTION_DOWN point and the direction is allowed:
 * <ul>
 * <li>down (pull-down): refresh enabled, a refresh listener set, the content (first child, if any) can't
 * scroll up ({@code canScrollVertically(-1)} false), and neither a refresh nor a load-more is in progress;</li>
 * <li>up (pull-up): a load-more listener set, the content can't scroll down ({@code canScrollVertically(1)}
 * false), and neither is in progress.</li>
 * </ul>
 * On ACTION_UP, a drag whose distance from the down point is at least {@link #TRIGGER_DISTANCE_DP} dp calls
 * onRefresh / onLoadmore once; that state then lasts until finishRefresh / finishLoadmore, and blocks new
 * refreshes and load-mores meanwhile. ACTION_CANCEL or a shorter drag calls nothing. While dragging, the
 * content follows the finger at half the distance and springs back on release.
 * Auto load-more (setEnableAutoLoadmore) is not done: this app always turns it off.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    /** Drag distance, in dp, that a pull must reach by ACTION_UP to trigger. */
    public static final int TRIGGER_DISTANCE_DP = 60;

    private static final int NO_DRAG = 0;
    private static final int DRAG_DOWN = 1;
    private static final int DRAG_UP = -1;

    private final int touchSlop;
    private final float triggerDistance;

    private boolean enableRefresh = true;
    private OnRefreshListener refreshListener;
    private OnLoadmoreListener loadmoreListener;

    private boolean refreshing;
    private boolean loading;

    private float downY;
    private int drag = NO_DRAG;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = TRIGGER_DISTANCE_DP * context.getResources().getDisplayMetrics().density;
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enable) {
        enableRefresh = enable;
        return this;
    }

    @Override
    public RefreshLayout setEnableAutoLoadmore(boolean enable) {
        // Loading more only on a pull-up: every caller turns auto load-more off.
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadmoreListener(OnLoadmoreListener listener) {
        loadmoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        refreshing = false;
        return this;
    }

    @Override
    public RefreshLayout finishLoadmore() {
        loading = false;
        return this;
    }

    // ---- gesture ----

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                drag = NO_DRAG;
                return false;
            case MotionEvent.ACTION_MOVE:
                if (drag == NO_DRAG) {
                    startDragIfAllowed(ev.getY());
                }
                // Once a drag starts the content gets ACTION_CANCEL and the rest comes to onTouchEvent.
                return drag != NO_DRAG;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Reached when no child took the down event: keep the stream so a drag can be seen.
                downY = ev.getY();
                drag = NO_DRAG;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (drag == NO_DRAG) {
                    startDragIfAllowed(ev.getY());
                }
                if (drag != NO_DRAG) {
                    followFinger(ev.getY() - downY);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (drag == NO_DRAG) {
                    startDragIfAllowed(ev.getY());
                }
                release(ev.getY() - downY);
                return true;
            case MotionEvent.ACTION_CANCEL:
                drag = NO_DRAG;
                followFinger(0);
                return true;
            default:
                return true;
        }
    }

    private void startDragIfAllowed(float y) {
        float dy = y - downY;
        if (dy > touchSlop && canPullDown()) {
            drag = DRAG_DOWN;
        } else if (dy < -touchSlop && canPullUp()) {
            drag = DRAG_UP;
        }
    }

    private void release(float dy) {
        int direction = drag;
        drag = NO_DRAG;
        followFinger(0);
        if (direction == DRAG_DOWN && dy >= triggerDistance && canPullDown()) {
            refreshing = true;
            refreshListener.onRefresh(this);
        } else if (direction == DRAG_UP && -dy >= triggerDistance && canPullUp()) {
            loading = true;
            loadmoreListener.onLoadmore(this);
        }
    }

    private boolean canPullDown() {
        View content = getContent();
        return enableRefresh && refreshListener != null && !refreshing && !loading
                && (content == null || !content.canScrollVertically(-1));
    }

    private boolean canPullUp() {
        View content = getContent();
        return loadmoreListener != null && !refreshing && !loading
                && (content == null || !content.canScrollVertically(1));
    }

    private void followFinger(float dy) {
        View content = getContent();
        if (content == null) {
            return;
        }
        float offset = dy / 2;
        float max = triggerDistance * 2;
        if (drag == DRAG_DOWN) {
            offset = Math.max(0, Math.min(offset, max));
        } else if (drag == DRAG_UP) {
            offset = Math.min(0, Math.max(offset, -max));
        } else {
            offset = 0;
        }
        content.setTranslationY(offset);
    }

    private View getContent() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }
}
