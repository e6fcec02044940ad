package com.gardatra.common;

public final class R {
    private R() {
    }
}
