/*
 * Kinds of template, by which Templates groups, finds and exports profiles.
 */
package com.dradelio.raapi;

public enum Template_Type {
	WK_EOS, WCM_AK, WK_MODULAR, PROFILE,
	WALLPLATE,
	WAVFR,
	WAPIR,
    PIR,
	WICUB, MACRO,
	FADE_RATES, RNC_XXX, RK_EOS, RK_MODULAR,
	RCI_4L,RCI_7M,
}
