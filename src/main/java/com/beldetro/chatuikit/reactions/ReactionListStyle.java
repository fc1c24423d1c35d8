/*
 * Holds the appearance settings for a reaction list as plain values: packed colors marked with
 * ColorInt and style resource ids marked with StyleRes. Every setter stores its argument and
 * returns this, so settings can be chained in one expression. The inherited BaseStyle setters are
 * overridden only to narrow their return type and hand each value to the superclass. Values are
 * read back through the getters, which return what was stored.
 */
package com.beldetro.chatuikit.reactions;

import android.graphics.drawable.Drawable;

import androidx.annotation.ColorInt;
import androidx.annotation.StyleRes;

import com.beldetro.chatuikit.shared.models.BaseStyle;

public class ReactionListStyle extends BaseStyle {
    /**
     * Each field below that is never set keeps Java's default of 0.
     */
    @ColorInt
    private int separatorViewColor;
    @StyleRes
    private int subtitleTextAppearance;
    @StyleRes
    private int errorTextAppearance;
    @ColorInt
    private int subtitleColor;
    @ColorInt
    private int errorTextColor;
    @ColorInt
    private int textColor;
    @StyleRes
    private int textAppearance;
    @StyleRes
    private int tailViewTextAppearance;
    @ColorInt
    private int addReactionIconBackground;
    @ColorInt
    private int addReactionIconTint;
    @StyleRes
    private int reactionTextAppearance;
    @ColorInt
    private int loadingTint;

    /**
     * The override returns ReactionListStyle instead of the parent's type, so a chain such as
     * setActiveBackground(a).setTextColor(c) can still reach this class's own setters after an
     * inherited one.
     */
    @Override
    public ReactionListStyle setActiveBackground(@ColorInt int activeBackground) {
        super.setActiveBackground(activeBackground);
        return this;
    }

    @Override
    public ReactionListStyle setBackgroundColor(@ColorInt int backgroundColor) {
        super.setBackgroundColor(backgroundColor);
        return this;
    }

    @Override
    public ReactionListStyle setBorderColor(@ColorInt int borderColor) {
        super.setBorderColor(borderColor);
        return this;
    }

    @Override
    public ReactionListStyle setBorderWidth(int borderWidth) {
        super.setBorderWidth(borderWidth);
        return this;
    }

    @Override
    public ReactionListStyle setCornerRadius(float cornerRadius) {
        super.setCornerRadius(cornerRadius);
        return this;
    }

    /**
     * Stores the drawable through the superclass. The int overload below is a separate method and
     * does not take this path.
     */
    @Override
    public ReactionListStyle setBackground(Drawable drawable) {
        super.setBackground(drawable);
        return this;
    }

    /**
     * The deprecated int overload forwards to setBackgroundColor, not to setBackground, so calling
     * it has the same effect as setBackgroundColor with the same value.
     */
    @Override
    @Deprecated
    public ReactionListStyle setBackground(@ColorInt int backgroundColor) {
        super.setBackgroundColor(backgroundColor);
        return this;
    }

    /**
     * The getters carry no ColorInt or StyleRes annotation, so the field declarations are the only
     * record of which values are colors and which are style ids.
     */
    public int getAddReactionIconBackground() {
        return addReactionIconBackground;
    }

    public int getAddReactionIconTint() {
        return addReactionIconTint;
    }

    public int getErrorTextAppearance() {
        return errorTextAppearance;
    }

    public int getErrorTextColor() {
        return errorTextColor;
    }

    public int getLoadingTint() {
        return loadingTint;
    }

    public int getReactionTextAppearance() {
        return reactionTextAppearance;
    }

    public int getSeparatorViewColor() {
        return separatorViewColor;
    }

    public int getSubtitleColor() {
        return subtitleColor;
    }

    public int getSubtitleTextAppearance() {
        return subtitleTextAppearance;
    }

    public int getTailViewTextAppearance() {
        return tailViewTextAppearance;
    }

    public int getTextAppearance() {
        return textAppearance;
    }

    public int getTextColor() {
        return textColor;
    }

    /**
     * These setters store the value without any check. A zero or out-of-range int is kept as
     * given.
     */
    public ReactionListStyle setAddReactionIconBackground(@ColorInt int addReactionIconBackground) {
        this.addReactionIconBackground = addReactionIconBackground;
        return this;
    }

    public ReactionListStyle setAddReactionIconTint(@ColorInt int addReactionIconTint) {
        this.addReactionIconTint = addReactionIconTint;
        return this;
    }

    public ReactionListStyle setErrorTextAppearance(@StyleRes int errorTextAppearance) {
        this.errorTextAppearance = errorTextAppearance;
        return this;
    }

    public ReactionListStyle setErrorTextColor(@ColorInt int errorTextColor) {
        this.errorTextColor = errorTextColor;
        return this;
    }

    public ReactionListStyle setLoadingTint(@ColorInt int loadingTint) {
        this.loadingTint = loadingTint;
        return this;
    }

    /**
     * Takes a style resource id, not a color, unlike the neighbouring color setters.
     */
    public ReactionListStyle setReactionTextAppearance(@StyleRes int reactionTextAppearance) {
        this.reactionTextAppearance = reactionTextAppearance;
        return this;
    }

    public ReactionListStyle setSeparatorViewColor(@ColorInt int separatorViewColor) {
        this.separatorViewColor = separatorViewColor;
        return this;
    }

    public ReactionListStyle setSubtitleColor(@ColorInt int subtitleColor) {
        this.subtitleColor = subtitleColor;
        return this;
    }

    public ReactionListStyle setSubtitleTextAppearance(@StyleRes int subtitleTextAppearance) {
        this.subtitleTextAppearance = subtitleTextAppearance;
        return this;
    }

    public ReactionListStyle setTailViewTextAppearance(@StyleRes int tailViewTextAppearance) {
        this.tailViewTextAppearance = tailViewTextAppearance;
        return this;
    }

    public ReactionListStyle setTextAppearance(@StyleRes int textAppearance) {
        this.textAppearance = textAppearance;
        return this;
    }

    /**
     * Returning this lets a call such as setTextAppearance(s).setTextColor(c) set both values in
     * one chain.
     */
    public ReactionListStyle setTextColor(@ColorInt int textColor) {
        this.textColor = textColor;
        return this;
    }
}
