/*
 * Declares Realm accessor pairs for one stored script step: an id, a type string, int duration,
 * delay, upTo and startingUpTo, flags isBackground, isLooping and lengthTillStoryEnd, and linked
 * StoryChatMedia and CallObject objects.
 */
package io.realm;

import com.gardatra.data.model.CallObject;
import com.gardatra.data.model.StoryChatMedia;

public interface com_gardatra_data_model_MessageActionScriptRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$type();
    public void realmSet$type(String value);
    public int realmGet$duration();
    public void realmSet$duration(int value);
    public int realmGet$delay();
    public void realmSet$delay(int value);
    /**
     * Media and call link to other stored models rather than holding plain column values.
     */
    public StoryChatMedia realmGet$media();
    public void realmSet$media(StoryChatMedia value);
    public int realmGet$upTo();
    public void realmSet$upTo(int value);
    public boolean realmGet$isBackground();
    public void realmSet$isBackground(boolean value);
    public boolean realmGet$isLooping();
    public void realmSet$isLooping(boolean value);
    public CallObject realmGet$call();
    public void realmSet$call(CallObject value);
    public boolean realmGet$lengthTillStoryEnd();
    public void realmSet$lengthTillStoryEnd(boolean value);
    public int realmGet$startingUpTo();
    public void realmSet$startingUpTo(int value);
}
