// Stand-in for the BeldeTro UI kit's message list (UI kit not served here): shows a group's messages (or one
// thread's replies) from the chat SDK, oldest first with date separators, adds new ones as the SDK reports
// them, and on a long press offers the message template's options (reply in thread fires ThreadReplyClick).
package com.beldetro.chatuikit.messagelist;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.beldetro.chat.constants.BeldeTroConstants;
import com.beldetro.chat.core.BeldeTro;
import com.beldetro.chat.core.MessagesRequest;
import com.beldetro.chat.exceptions.BeldeTroException;
import com.beldetro.chat.models.BaseMessage;
import com.beldetro.chat.models.Group;
import com.beldetro.chat.models.TextMessage;
import com.beldetro.chat.models.User;
import com.beldetro.chatuikit.shared.cometchatuikit.BeldeTroUIKit;
import com.beldetro.chatuikit.shared.constants.UIKitConstants;
import com.beldetro.chatuikit.shared.models.BeldeTroMessageOption;
import com.beldetro.chatuikit.shared.models.BeldeTroMessageTemplate;
import com.beldetro.chatuikit.shared.resources.theme.Palette;
import com.beldetro.chatuikit.shared.views.BeldeTroDate.DateStyle;
import com.beldetro.chatuikit.shared.views.BeldeTroMessageBubble.BeldeTroMessageBubble;

import java.util.ArrayList;
import java.util.List;

public class BeldeTroMessageList extends ScrollView {
    private final LinearLayout rows;
    private final List<BaseMessage> messages = new ArrayList<>();
    private final String listenerId = "BeldeTroMessageList" + System.identityHashCode(this);
    private Group group;
    private int parentMessageId;
    private MessagesRequest.MessagesRequestBuilder requestBuilder;
    private List<BeldeTroMessageTemplate> templates = BeldeTroUIKit.getDataSource().getMessageTemplates();
    private DateStyle dateStyle = new DateStyle();
    private MessageListStyle style = new MessageListStyle();
    private boolean showAvatar = true;
    private boolean reactionsDisabled;
    private ThreadReplyClick threadReplyClick;
    private String error;

    public BeldeTroMessageList(Context context) {
        this(context, null);
    }

    public BeldeTroMessageList(Context context, AttributeSet attrs) {
        super(context, attrs);
        rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        addView(rows, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setGroup(Group group) {
        this.group = group;
        load();
    }

    /** Shows the replies to this message instead of the group's messages. */
    public void setParentMessage(int parentMessageId) {
        this.parentMessageId = parentMessageId;
        load();
    }

    public void setMessagesRequestBuilder(MessagesRequest.MessagesRequestBuilder builder) {
        requestBuilder = builder;
        load();
    }

    public void setTemplates(List<BeldeTroMessageTemplate> templates) {
        this.templates = templates;
        render();
    }

    public void setDateSeparatorStyle(DateStyle style) {
        dateStyle = style;
        render();
    }

    public void setStyle(MessageListStyle style) {
        this.style = style;
        render();
    }

    public void showAvatar(boolean show) {
        showAvatar = show;
        render();
    }

    /** Kept; the stand-in shows no reactions. */
    public void disableReactions(boolean disable) { reactionsDisabled = disable; }

    public boolean isReactionsDisabled() { return reactionsDisabled; }

    public void setOnThreadRepliesClick(ThreadReplyClick click) { threadReplyClick = click; }

    /** The messages shown, oldest first. */
    public List<BaseMessage> getMessages() { return new ArrayList<>(messages); }

    /**
     * Fetches the latest page for the group (or the thread). The group's guid is set on the given
     * request builder, which also hides thread replies; a thread uses a request of its own.
     */
    private void load() {
        messages.clear();
        error = null;
        if (group == null) {
            render();
            return;
        }
        MessagesRequest.MessagesRequestBuilder b;
        if (parentMessageId > 0) {
            b = new MessagesRequest.MessagesRequestBuilder().setParentMessageId(parentMessageId);
        } else {
            b = requestBuilder != null ? requestBuilder : new MessagesRequest.MessagesRequestBuilder();
            b.hideReplies(true);
        }
        b.setGUID(group.getGuid()).build().fetchPrevious(new BeldeTro.CallbackListener<List<BaseMessage>>() {
            @Override
            public void onSuccess(List<BaseMessage> page) {
                messages.addAll(page);
                render();
            }

            @Override
            public void onError(BeldeTroException e) {
                error = e.getMessage();
                render();
            }
        });
    }

    private final BeldeTro.MessageListener listener = new BeldeTro.MessageListener() {
        @Override
        public void onTextMessageReceived(TextMessage m) {
            if (group == null || !BeldeTroConstants.RECEIVER_TYPE_GROUP.equals(m.getReceiverType())
                    || !group.getGuid().equals(m.getReceiverUid())) return;
            Runnable show = () -> {
                if (m.getParentMessageId() == parentMessageId && !messages.contains(m)) messages.add(m);
                render();
            };
            if (Looper.myLooper() == Looper.getMainLooper()) show.run(); else post(show);
        }
    };

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        BeldeTro.addMessageListener(listenerId, listener);
    }

    @Override
    protected void onDetachedFromWindow() {
        BeldeTro.removeMessageListener(listenerId);
        super.onDetachedFromWindow();
    }

    private BeldeTroMessageTemplate templateFor(BaseMessage m) {
        if (templates == null) return null;
        for (BeldeTroMessageTemplate t : templates) {
            if (String.valueOf(t.getCategory()).equals(m.getCategory()) && String.valueOf(t.getType()).equals(m.getType())) return t;
        }
        return null;
    }

    private TextView text(CharSequence s, int color, float sizeSp) {
        TextView v = new TextView(getContext());
        v.setText(s);
        v.setTextColor(color);
        v.setTextSize(sizeSp);
        return v;
    }

    private void render() {
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(style.getBackground());
        bg.setCornerRadius(Math.max(0, style.getCornerRadius()) * getResources().getDisplayMetrics().density);
        setBackground(bg);
        rows.removeAllViews();
        if (error != null) rows.addView(text(error, Color.RED, 14));
        User me = BeldeTro.getLoggedInUser();
        String lastDay = null;
        for (BaseMessage m : messages) {
            String day = DateFormat.format("d MMM yyyy", m.getSentAt() * 1000).toString();
            if (!day.equals(lastDay)) {
                TextView date = text(day, dateStyle.getTextColor(), 12);
                date.setBackgroundColor(dateStyle.getBackground());
                date.setGravity(Gravity.CENTER_HORIZONTAL);
                rows.addView(date);
                lastDay = day;
            }
            boolean mine = me != null && m.getSender() != null && me.getUid().equals(m.getSender().getUid());
            Palette palette = Palette.getInstance();
            BeldeTroMessageBubble bubble = new BeldeTroMessageBubble(getContext());
            bubble.setAlignment(mine ? UIKitConstants.MessageBubbleAlignment.RIGHT : UIKitConstants.MessageBubbleAlignment.LEFT);
            bubble.setStyle(mine ? palette.getPrimary() : palette.getSecondary(), 12);
            if (showAvatar && !mine && m.getSender() != null) {
                bubble.setHeaderView(text(m.getSender().getName(), style.getNameTextColor(), 12));
            }
            String body = m instanceof TextMessage ? ((TextMessage) m).getText() : "[" + m.getType() + "]";
            bubble.setContentView(text(body, mine ? Color.WHITE : palette.getAccent(), 16));
            String footer = DateFormat.format("HH:mm", m.getSentAt() * 1000)
                    + (m.getReplyCount() > 0 ? "  " + m.getReplyCount() + (m.getReplyCount() == 1 ? " reply" : " replies") : "");
            bubble.setFooterView(text(footer, mine ? Color.WHITE : Color.GRAY, 10));
            bubble.setOnLongClickListener(v -> {
                showOptions(m, bubble);
                return true;
            });
            rows.addView(bubble);
        }
    }

    private void showOptions(BaseMessage m, BeldeTroMessageBubble bubble) {
        BeldeTroMessageTemplate template = templateFor(m);
        if (template == null || template.getOptions() == null) return;
        List<BeldeTroMessageOption> options = template.getOptions().apply(getContext(), m, group);
        if (options == null || options.isEmpty()) return;
        CharSequence[] titles = new CharSequence[options.size()];
        for (int i = 0; i < titles.length; i++) titles[i] = options.get(i).getTitle();
        new AlertDialog.Builder(getContext()).setItems(titles, (dialog, which) -> {
            BeldeTroMessageOption option = options.get(which);
            if (UIKitConstants.MessageOption.REPLY_IN_THREAD.equals(option.getId())) {
                if (threadReplyClick != null) threadReplyClick.onThreadReplyClick(getContext(), m, template, bubble);
            } else if (option.getOnClick() != null) {
                option.getOnClick().run();
            }
        }).show();
    }
}
