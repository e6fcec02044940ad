/*
 * Tells an error reported by the API apart from a failed connection.
 */
package com.gardatra.data.api;

public enum ApiResponseStatus {
    ERROR,
    CONNECTION_ERROR
}
