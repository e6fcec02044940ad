// Stand-in for com.calnelin.tools.Client (the emoji library of which only Callback is in the tree;
// the library itself is not served by a registry): turns ":shortcode:" names, and with setAscii
// ASCII smileys such as ":)", into Unicode emoji. The shortcode table is the one the served
// vanniktech emoji-google package ships (Emoji.getShortcodes()), read once from GoogleEmojiProvider;
// the ASCII smileys are mapped onto those shortcodes.
package com.calnelin.tools;

import android.content.Context;

import com.vanniktech.emoji.emoji.Emoji;
import com.vanniktech.emoji.emoji.EmojiCategory;
import com.vanniktech.emoji.google.GoogleEmojiProvider;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Client {

    private static final Pattern SHORTCODE = Pattern.compile(":([a-zA-Z0-9_+\\-]+):");

    /** ASCII smileys, longest first so ":-)" is not read as ":-" plus ")". */
    private static final Map<String, String> ASCII = new LinkedHashMap<>();

    static {
        ASCII.put("</3", "broken_heart");
        ASCII.put(":'(", "cry");
        ASCII.put(":-)", "slightly_smiling_face");
        ASCII.put(":-(", "slightly_frowning_face");
        ASCII.put(";-)", "wink");
        ASCII.put(":-D", "smiley");
        ASCII.put(":-P", "stuck_out_tongue");
        ASCII.put(":-p", "stuck_out_tongue");
        ASCII.put(":-O", "open_mouth");
        ASCII.put(":-o", "open_mouth");
        ASCII.put(":-*", "kissing_heart");
        ASCII.put(":-/", "confused");
        ASCII.put(":-|", "neutral_face");
        ASCII.put("<3", "heart");
        ASCII.put(":)", "slightly_smiling_face");
        ASCII.put(":(", "slightly_frowning_face");
        ASCII.put(";)", "wink");
        ASCII.put(":D", "smiley");
        ASCII.put(":P", "stuck_out_tongue");
        ASCII.put(":p", "stuck_out_tongue");
        ASCII.put(":O", "open_mouth");
        ASCII.put(":o", "open_mouth");
        ASCII.put(":*", "kissing_heart");
        ASCII.put(":/", "confused");
        ASCII.put(":|", "neutral_face");
        ASCII.put("B)", "sunglasses");
    }

    private static Map<String, String> shortcodes;

    private boolean ascii;
    private boolean shortcodesEnabled = true;
    private boolean greedyMatch;
    private boolean riskyMatchAscii;

    public Client(Context context) {
        // The table comes from the emoji package's classes; nothing is read through the context.
    }

    /** Also replace ASCII smileys (":)", "<3", ...). */
    public void setAscii(boolean ascii) {
        this.ascii = ascii;
    }

    /** Replace ":shortcode:" names (on unless switched off). */
    public void setShortcodes(boolean shortcodes) {
        this.shortcodesEnabled = shortcodes;
    }

    /** Accept shortcodes written in other case or with '-' for '_' (":Smile:", ":thumbs-up:"). */
    public void setGreedyMatch(boolean greedyMatch) {
        this.greedyMatch = greedyMatch;
    }

    /** Replace ASCII smileys even inside words, not only where they stand alone. */
    public void setRiskyMatchAscii(boolean riskyMatchAscii) {
        this.riskyMatchAscii = riskyMatchAscii;
    }

    public String shortnameToUnicode(String text) {
        if (text == null || text.isEmpty()) {
            return text;
        }
        String result = text;
        if (shortcodesEnabled) {
            final Matcher matcher = SHORTCODE.matcher(result);
            final StringBuffer out = new StringBuffer();
            while (matcher.find()) {
                final String unicode = lookup(matcher.group(1));
                matcher.appendReplacement(out, Matcher.quoteReplacement(unicode != null ? unicode : matcher.group()));
            }
            matcher.appendTail(out);
            result = out.toString();
        }
        if (ascii) {
            for (Map.Entry<String, String> smiley : ASCII.entrySet()) {
                final String unicode = table().get(smiley.getValue());
                if (unicode == null) {
                    continue;
                }
                final String quoted = Pattern.quote(smiley.getKey());
                final Pattern pattern = Pattern.compile(riskyMatchAscii ? quoted
                        : "(?<=^|\\s)" + quoted + "(?=$|\\s|[.,!?])");
                result = pattern.matcher(result).replaceAll(Matcher.quoteReplacement(unicode));
            }
        }
        return result;
    }

    private String lookup(String name) {
        final String unicode = table().get(name);
        if (unicode != null || !greedyMatch) {
            return unicode;
        }
        return table().get(name.toLowerCase(Locale.ROOT).replace('-', '_'));
    }

    private static synchronized Map<String, String> table() {
        if (shortcodes == null) {
            final Map<String, String> map = new HashMap<>();
            for (EmojiCategory category : new GoogleEmojiProvider().getCategories()) {
                for (Emoji emoji : category.getEmojis()) {
                    for (String shortcode : emoji.getShortcodes()) {
                        map.putIfAbsent(shortcode, emoji.getUnicode());
                    }
                }
            }
            shortcodes = Collections.unmodifiableMap(map);
        }
        return shortcodes;
    }
}
