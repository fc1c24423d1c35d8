// Stand-in for the BeldeTro UI kit's EmojiKeyboardUtils (UI kit not served here): loads the emoji set for
// the reaction keyboard once (the Unicode emoticons block, where the kit reads its emoji file) and keeps it.
package com.beldetro.chatuikit.extensions.reaction.emojikeyboard;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class EmojiKeyboardUtils {
    private static List<String> emojis;

    public static synchronized void loadAndSaveEmojis(Context context) {
        if (emojis != null) return;
        List<String> list = new ArrayList<>();
        for (int cp = 0x1F600; cp <= 0x1F64F; cp++) list.add(new String(Character.toChars(cp)));
        emojis = Collections.unmodifiableList(list);
    }

    public static synchronized List<String> getEmojis() {
        return emojis == null ? Collections.emptyList() : emojis;
    }
}
