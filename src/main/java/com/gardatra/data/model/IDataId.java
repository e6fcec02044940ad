/*
 * Shared contract for models identified by an int id, with ID naming that key as a string.
 */
package com.gardatra.data.model;

public interface IDataId {

    String ID = "id";

    int getId();
}
