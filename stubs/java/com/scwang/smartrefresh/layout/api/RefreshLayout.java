// Stand-in for SmartRefreshLayout's RefreshLayout (not the real library): what a listener is handed.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {

    RefreshLayout finishRefresh();

    RefreshLayout finishLoadmore();
}
