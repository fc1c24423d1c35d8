// Stand-in for the BeldeTro UI kit's message template (UI kit not served here): for one message category
// and type, the function that lists the options offered on such a message.
package com.beldetro.chatuikit.shared.models;

import android.content.Context;

import com.beldetro.chat.models.BaseMessage;
import com.beldetro.chat.models.Group;
import com.beldetro.chatuikit.shared.Interfaces.Function3;

import java.util.List;

public class BeldeTroMessageTemplate {
    private String category;
    private String type;
    private Function3<Context, BaseMessage, Group, List<BeldeTroMessageOption>> options;

    public BeldeTroMessageTemplate setCategory(String category) { this.category = category; return this; }

    public BeldeTroMessageTemplate setType(String type) { this.type = type; return this; }

    public String getCategory() { return category; }

    public String getType() { return type; }

    public Function3<Context, BaseMessage, Group, List<BeldeTroMessageOption>> getOptions() { return options; }

    public BeldeTroMessageTemplate setOptions(Function3<Context, BaseMessage, Group, List<BeldeTroMessageOption>> options) {
        this.options = options;
        return this;
    }
}
