// Stand-in for SmartRefreshLayout 1.0.x's listener.OnRefreshListener (not served from any registry), written
// for this project: told when a pull-down starts a refresh.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {
    void onRefresh(RefreshLayout refreshlayout);
}
