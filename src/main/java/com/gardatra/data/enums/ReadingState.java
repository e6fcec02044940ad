/*
 * Lists three reading progress states as plain constants with no extra data.
 */
package com.gardatra.data.enums;

public enum ReadingState {
    READ,
    READING,
    NOT_STARTED
}
