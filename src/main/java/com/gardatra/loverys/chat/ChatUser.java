/*
 * Adapts a StoryChatUser to ChatKit's IUser interface so chat messages can supply a sender's id,
 * name and avatar. No setters exist, so values stay as given at construction. The class is also
 * Serializable.
 */
package com.gardatra.loverys.chat;

import com.gardatra.data.model.StoryChatUser;
import com.stfalcon.chatkit.commons.models.IUser;

import java.io.Serializable;

public class ChatUser implements IUser, Serializable {

    private String id;
    private String name;
    private String avatar;

    public ChatUser(StoryChatUser user) {
        // IUser ids are strings, so whatever getId returns goes through String.valueOf. A null
        // user throws NullPointerException on getId.
        this(String.valueOf(user.getId()), user.getName(), user.getAvatar());
    }

    public ChatUser(String id, String name, String avatar) {
        this.id = id;
        this.name = name;
        this.avatar = avatar;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getAvatar() {
        return avatar;
    }
}
