/*
 * Contract for list holders: fill the row from one item, and show or hide its divider.
 */
package com.gardatra.loverys.adapter.holder;

public interface IViewHolder<T> {
    void bindView(T data);
    void showDivider(boolean show);
}
