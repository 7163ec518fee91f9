/*
 * Holds display settings for a showcase view: mask and text colours, typeface, timing, skip
 * option, animation style and index. Fields are public and mostly read through getters; only
 * delay, mask colour and the skip flag have setters.
 */
package app.showcase;

import android.graphics.Color;
import android.graphics.Typeface;

import animation.AnimationStyle;

public class ShowcaseConfig {
	public int maskColor;
	public int primaryTextColor;
	public int secondaryTextColor;
	public Typeface typeface;
	public long delay;
	public long fadeDuration;
	/**
	 * Boxed Boolean, so getSkipEnabled returns null until setSkipEnabled is called.
	 */
	public Boolean skipEnabled;
	public AnimationStyle animationStyle;
	public int index;

	{
		this.delay = -1;
		this.fadeDuration = -1;
		this.animationStyle = null;
		this.index = -1;
		// Parsed as ARGB hex, so the mask has alpha 0xdd (partly see-through) and both text
		// colours are opaque white.
		this.maskColor = Color.parseColor("#dd335075");
		this.primaryTextColor = Color.parseColor("#ffffff");
		this.secondaryTextColor = Color.parseColor("#ffffff");
	}

	public int getPrimaryTextColor() {
		return this.primaryTextColor;
	}

	public long getDelay() {
		return this.delay;
	}

	public int getSecondaryTextColor() {
		return this.secondaryTextColor;
	}

	public Typeface getTypeface() {
		return this.typeface;
	}

	public long getFadeDuration() {
		return this.fadeDuration;
	}

	public int getMaskColor() {
		return this.maskColor;
	}

	public Boolean getSkipEnabled() {
		return this.skipEnabled;
	}

	public AnimationStyle getAnimationStyle() {
		return this.animationStyle;
	}

	public int getIndex() {
		return this.index;
	}

	public void setDelay(long delay) {
		this.delay = delay;
	}

	public void setMaskColor(int maskColor) {
		this.maskColor = maskColor;
	}

	public void setSkipEnabled(boolean skipEnabled) {
		this.skipEnabled = skipEnabled;
	}
}
