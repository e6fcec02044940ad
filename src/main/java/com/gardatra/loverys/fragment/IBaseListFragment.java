/*
 * Contract for list pages: supply the empty-list message and toggle whether it is shown.
 */
package com.gardatra.loverys.fragment;

public interface IBaseListFragment {

    String getEmptyListInfo();

    void setEmptyListInfoVisibility(boolean visible);
}
