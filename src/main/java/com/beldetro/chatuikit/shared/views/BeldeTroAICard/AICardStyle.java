/*
 * Holds the look of an AI card as a chainable style object: each setter stores one value and
 * returns the same instance. The reply-text fields (appearance, colour, background, border) and
 * the separator colour are read by AICardAdapter, which treats 0 or null as unset. The title,
 * loading, empty, error and icon values are only stored and returned here.
 */
package com.beldetro.chatuikit.shared.views.BeldeTroAICard;

import android.graphics.drawable.Drawable;

import androidx.annotation.ColorInt;
import androidx.annotation.Px;
import androidx.annotation.StyleRes;

import com.beldetro.chatuikit.shared.models.BaseStyle;

public class AICardStyle extends BaseStyle {
    /**
     * Initialised to 0, like the other text fields; AICardAdapter reads 0 as no text appearance
     * and keeps the row's inflated style.
     */
    private int TextAppearance = 0;
    @ColorInt
    private int textColor = 0;
    @ColorInt
    private int textBackground = 0;
    /**
     * When set, takes precedence over textBackground in AICardAdapter.
     */
    private Drawable textBackgroundDrawable = null;
    /**
     * AICardAdapter skips a value of 0, leaving the square corners its holders start with.
     */
    private float textBorderRadius = 0;
    @Px
    private int textBorderWidth = 0;
    @ColorInt
    private int textBorderColor = 0;
    /**
     * The title, state and icon fields below have no initialiser, so they stay 0 until set.
     */
    @StyleRes
    private int titleTextAppearance;
    @ColorInt
    private int titleTextColor;
    @StyleRes
    private int loadingStateTextAppearance;
    @ColorInt
    private int loadingStateTextColor;
    @StyleRes
    private int emptyStateTextAppearance;
    @ColorInt
    private int emptyStateTextColor;
    @StyleRes
    private int errorStateTextAppearance;
    @ColorInt
    private int errorStateTextColor;
    @ColorInt
    private int componentStateIconTint;
    @ColorInt
    private int closeIconTint;
    @ColorInt
    private int separatorColor;

    public int getCloseIconTint() {
        return closeIconTint;
    }

    /**
     * These overrides call the BaseStyle setter and return this with the narrower type, so a chain
     * such as new AICardStyle().setBackgroundColor(c).setTextColor(t) compiles.
     */
    @Override
    public AICardStyle setBackgroundColor(@ColorInt int backgroundColor) {
        super.setBackgroundColor(backgroundColor);
        return this;
    }

    @Override
    public AICardStyle setBorderColor(@ColorInt int borderColor) {
        super.setBorderColor(borderColor);
        return this;
    }

    @Override
    public AICardStyle setBorderWidth(int borderWidth) {
        super.setBorderWidth(borderWidth);
        return this;
    }

    @Override
    public AICardStyle setCornerRadius(float cornerRadius) {
        super.setCornerRadius(cornerRadius);
        return this;
    }

    @Override
    public AICardStyle setBackground(Drawable backgroundDrawable) {
        super.setBackground(backgroundDrawable);
        return this;
    }

    /**
     * This deprecated overload takes a colour and forwards it to setBackgroundColor, so it behaves
     * exactly like that setter.
     */
    @Deprecated
    @Override
    public AICardStyle setBackground(@ColorInt int backgroundColor) {
        super.setBackgroundColor(backgroundColor);
        return this;
    }

    public int getComponentStateIconTint() {
        return componentStateIconTint;
    }

    public int getEmptyStateTextAppearance() {
        return emptyStateTextAppearance;
    }

    public int getEmptyStateTextColor() {
        return emptyStateTextColor;
    }

    public int getErrorStateTextAppearance() {
        return errorStateTextAppearance;
    }

    public int getErrorStateTextColor() {
        return errorStateTextColor;
    }

    public int getLoadingStateTextAppearance() {
        return loadingStateTextAppearance;
    }

    public int getLoadingStateTextColor() {
        return loadingStateTextColor;
    }

    /**
     * Read by AICardAdapter; a value of 0 leaves the separator background untouched.
     */
    public int getSeparatorColor() {
        return separatorColor;
    }

    public int getTextAppearance() {
        return TextAppearance;
    }

    public int getTextBackground() {
        return textBackground;
    }

    /**
     * May be null; AICardAdapter falls back to the textBackground colour when it is.
     */
    public Drawable getTextBackgroundDrawable() {
        return textBackgroundDrawable;
    }

    public int getTextBorderColor() {
        return textBorderColor;
    }

    public float getTextBorderRadius() {
        return textBorderRadius;
    }

    public int getTextBorderWidth() {
        return textBorderWidth;
    }

    public int getTextColor() {
        return textColor;
    }

    public int getTitleTextAppearance() {
        return titleTextAppearance;
    }

    public int getTitleTextColor() {
        return titleTextColor;
    }

    public AICardStyle setCloseIconTint(@ColorInt int closeIconTint) {
        this.closeIconTint = closeIconTint;
        return this;
    }

    public AICardStyle setComponentStateIconTint(@ColorInt int componentStateIconTint) {
        this.componentStateIconTint = componentStateIconTint;
        return this;
    }

    public AICardStyle setEmptyStateTextAppearance(@StyleRes int emptyStateTextAppearance) {
        this.emptyStateTextAppearance = emptyStateTextAppearance;
        return this;
    }

    public AICardStyle setEmptyStateTextColor(@ColorInt int emptyStateTextColor) {
        this.emptyStateTextColor = emptyStateTextColor;
        return this;
    }

    public AICardStyle setErrorStateTextAppearance(@StyleRes int errorStateTextAppearance) {
        this.errorStateTextAppearance = errorStateTextAppearance;
        return this;
    }

    public AICardStyle setErrorStateTextColor(@ColorInt int errorStateTextColor) {
        this.errorStateTextColor = errorStateTextColor;
        return this;
    }

    public AICardStyle setLoadingStateTextAppearance(@StyleRes int loadingStateTextAppearance) {
        this.loadingStateTextAppearance = loadingStateTextAppearance;
        return this;
    }

    public AICardStyle setLoadingStateTextColor(@ColorInt int loadingStateTextColor) {
        this.loadingStateTextColor = loadingStateTextColor;
        return this;
    }

    public AICardStyle setSeparatorColor(@ColorInt int separatorColor) {
        this.separatorColor = separatorColor;
        return this;
    }

    /**
     * Stores a style resource ID; AICardAdapter passes it to TextView.setTextAppearance together
     * with its context.
     */
    public AICardStyle setTextAppearance(@StyleRes int TextAppearance) {
        this.TextAppearance = TextAppearance;
        return this;
    }

    /**
     * Because AICardAdapter skips 0, passing 0 (transparent) leaves the card's existing background
     * in place rather than clearing it.
     */
    public AICardStyle setTextBackground(@ColorInt int textBackground) {
        this.textBackground = textBackground;
        return this;
    }

    public AICardStyle setTextBackgroundDrawable(Drawable TextBackground) {
        this.textBackgroundDrawable = TextBackground;
        return this;
    }

    public AICardStyle setTextBorderColor(@ColorInt int textBorderColor) {
        this.textBorderColor = textBorderColor;
        return this;
    }

    /**
     * A radius as a float, passed straight to MaterialCardView.setRadius.
     */
    public AICardStyle setTextBorderRadius(float textBorderRadius) {
        this.textBorderRadius = textBorderRadius;
        return this;
    }

    /**
     * Stroke width in pixels for the reply card, applied through setStrokeWidth.
     */
    public AICardStyle setTextBorderWidth(int textBorderWidth) {
        this.textBorderWidth = textBorderWidth;
        return this;
    }

    public AICardStyle setTextColor(@ColorInt int textColor) {
        this.textColor = textColor;
        return this;
    }

    public AICardStyle setTitleTextAppearance(@StyleRes int titleTextAppearance) {
        this.titleTextAppearance = titleTextAppearance;
        return this;
    }

    public AICardStyle setTitleTextColor(@ColorInt int titleTextColor) {
        this.titleTextColor = titleTextColor;
        return this;
    }

}
