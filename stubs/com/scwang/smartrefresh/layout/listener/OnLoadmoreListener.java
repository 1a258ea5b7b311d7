// Stand-in for SmartRefreshLayout 1.0.x's listener.OnLoadmoreListener (not served from any registry), written
// for this project: told when a pull-up starts loading more.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadmoreListener {
    void onLoadmore(RefreshLayout refreshlayout);
}
