package com.gardatra.loverys.callback;

public interface IPurchasedGoodsCallback {

    void call(final boolean finishChat, final boolean billingNotAvailable);
}
