/*
 * Maps message alignment between the three enum values and lowercase strings, with right as the
 * fallback.
 */
package com.gardatra.data.enums;

public enum MessagePosition {
    LEFT,
    CENTER,
    RIGHT;

    /**
     * Matching ignores case; null or an unknown text such as "top" gives RIGHT.
     */
    public static MessagePosition getMessagePosition(String position) {
        if (position == null) return RIGHT;
        switch (position.toLowerCase()) {
            case "right":
                return RIGHT;
            case "left":
                return LEFT;
            case "center":
                return CENTER;
            default:
                return RIGHT;
        }
    }

    /**
     * A null argument throws NullPointerException at the switch.
     */
    public static String getStringMessagePosition(MessagePosition messagePosition) {
        switch (messagePosition) {
            case LEFT:
                return "left";
            case CENTER:
                return "center";
            default:
                return "right";
        }
    }
}
