// Stand-in for ChatKit's MessageContentType (library not served by a registry): marks a message
// whose holder is chosen among the content types registered in MessageHolders.
package com.stfalcon.chatkit.commons.models;

/**
 * Unlike ChatKit's, this stub has no nested Image interface.
 */
public interface MessageContentType extends IMessage {
}
