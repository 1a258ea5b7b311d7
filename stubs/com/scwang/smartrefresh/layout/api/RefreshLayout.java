// Stand-in for SmartRefreshLayout 1.0.x's api.RefreshLayout (not served from any registry), written for this
// project: the refresh-layout operations this app calls; SmartRefreshLayout implements it.
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public interface RefreshLayout {

    /** Whether a pull-down may start a refresh (default true). */
    RefreshLayout setEnableRefresh(boolean enable);

    /** Whether load-more starts by itself when the content reaches its end (stored only; see SmartRefreshLayout). */
    RefreshLayout setEnableAutoLoadmore(boolean enable);

    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    RefreshLayout setOnLoadmoreListener(OnLoadmoreListener listener);

    /** Ends the refresh in progress, so a new pull-down can start another. */
    RefreshLayout finishRefresh();

    /** Ends the load-more in progress, so a new pull-up can start another. */
    RefreshLayout finishLoadmore();
}
