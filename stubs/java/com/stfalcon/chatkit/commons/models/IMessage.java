// Stand-in for ChatKit's IMessage (library not served by a registry): what the chat adapter needs
// from a message to place and bind it.
package com.stfalcon.chatkit.commons.models;

import java.util.Date;

public interface IMessage {
    String getId();

    String getText();

    IUser getUser();

    Date getCreatedAt();
}
