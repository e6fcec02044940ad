package com.gardatra.data;

@SuppressWarnings("ConstantName")
public final class R {


    /**
     * This class is non-instantiable.
     */
    private R() {
    }

}
