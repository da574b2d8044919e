/*
 * Holds string constants for remote-control buttons, and each value is identical to its field
 * name. The private constructor prevents instances, so the class serves only as a namespace for
 * names compared against incoming key events.
 */
package com.telvovia.stbemu.stbapi.mag.keys;

/**
 * The names of the box's remote-control buttons, as key events give them to the portal page.
 */
public final class ButtonNames {

	/**
	 * Volume keys; BTN_MUTE, declared further down, is the third volume-related name.
	 */
	public static final String BTN_VOLUME_UP = "BTN_VOLUME_UP";
	public static final String BTN_VOLUME_DOWN = "BTN_VOLUME_DOWN";
	public static final String BTN_KEYPAD_0 = "BTN_KEYPAD_0";
	/**
	 * Digit keys; the numeric suffix equals the digit, so "BTN_KEYPAD_" plus a digit from 0 to 9
	 * always names one of these ten constants.
	 */
	public static final String BTN_KEYPAD_1 = "BTN_KEYPAD_1";
	public static final String BTN_KEYPAD_2 = "BTN_KEYPAD_2";
	public static final String BTN_KEYPAD_3 = "BTN_KEYPAD_3";
	public static final String BTN_KEYPAD_4 = "BTN_KEYPAD_4";
	public static final String BTN_KEYPAD_5 = "BTN_KEYPAD_5";
	public static final String BTN_KEYPAD_6 = "BTN_KEYPAD_6";
	public static final String BTN_KEYPAD_7 = "BTN_KEYPAD_7";
	public static final String BTN_KEYPAD_8 = "BTN_KEYPAD_8";
	public static final String BTN_KEYPAD_9 = "BTN_KEYPAD_9";
	/**
	 * Playback transport keys: rewind, forward, a single combined play/pause key, and stop.
	 */
	public static final String BTN_VIDEO_REWIND = "BTN_VIDEO_REWIND";
	public static final String BTN_VIDEO_FORWARD = "BTN_VIDEO_FORWARD";
	public static final String BTN_VIDEO_PLAY_PAUSE = "BTN_VIDEO_PLAY_PAUSE";
	public static final String BTN_VIDEO_STOP = "BTN_VIDEO_STOP";
	public static final String BTN_INFO = "BTN_INFO";
	public static final String BTN_MUTE = "BTN_MUTE";
	public static final String BTN_EXIT = "BTN_EXIT";
	/**
	 * Channel stepping keys, one for up and one for down.
	 */
	public static final String BTN_CHANNEL_PLUS = "BTN_CHANNEL_PLUS";
	public static final String BTN_CHANNEL_MINUS = "BTN_CHANNEL_MINUS";
	public static final String BTN_BACK = "BTN_BACK";
	public static final String BTN_OK = "BTN_OK";
	/**
	 * Four direction keys, declared in left, up, right, down order, next to BTN_OK.
	 */
	public static final String BTN_LEFT = "BTN_LEFT";
	public static final String BTN_UP = "BTN_UP";
	public static final String BTN_RIGHT = "BTN_RIGHT";
	public static final String BTN_DOWN = "BTN_DOWN";
	/**
	 * Page stepping keys, up and down.
	 */
	public static final String BTN_PG_UP = "BTN_PG_UP";
	public static final String BTN_PG_DOWN = "BTN_PG_DOWN";
	/**
	 * The four colour keys, declared in red, green, yellow, blue order.
	 */
	public static final String BTN_RED = "BTN_RED";
	public static final String BTN_GREEN = "BTN_GREEN";
	public static final String BTN_YELLOW = "BTN_YELLOW";
	public static final String BTN_BLUE = "BTN_BLUE";
	public static final String BTN_REFRESH = "BTN_REFRESH";
	public static final String BTN_TV = "BTN_TV";
	public static final String BTN_MENU = "BTN_MENU";

	private ButtonNames() {
	}
}
