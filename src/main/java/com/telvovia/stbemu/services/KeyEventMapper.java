/*
 * Turns a remote-control key code and a meta-state flag into the button name string that the
 * receive loop emits. RemoteControlListener.handleMessage calls getButtonName only for keyboardKey
 * messages whose action is press. The returned string becomes the item ReceiveLoopTask pushes into
 * the key-event Flowable, and ReceiveLoopTask drops empty strings. The mapping is a fixed switch
 * with no state, so the same inputs always give the same name. Codes that are not listed still
 * produce output, as their decimal text.
 */
package com.telvovia.stbemu.services;

import com.telvovia.stbemu.stbapi.mag.keys.ButtonNames;

public class KeyEventMapper {
    public static final Integer FIRST_CODE = 122;
    public static final Integer SECOND_CODE = 123;

    /**
     * Maps a key code sent by the remote to a button name. Unknown codes are returned as text.
     */
    static String getButtonName(final int keyCode, final int metaState) {
        // The metaState argument is read only in the channel case; every other code ignores it.
        switch (keyCode) {
            case 43:
                return ButtonNames.BTN_VOLUME_UP;
            case 45:
                return ButtonNames.BTN_VOLUME_DOWN;
            case 48:
                return ButtonNames.BTN_KEYPAD_0;
            case 49:
                return ButtonNames.BTN_KEYPAD_1;
            case 50:
                return ButtonNames.BTN_KEYPAD_2;
            case 51:
                return ButtonNames.BTN_KEYPAD_3;
            case 52:
                return ButtonNames.BTN_KEYPAD_4;
            case 53:
                return ButtonNames.BTN_KEYPAD_5;
            case 54:
                return ButtonNames.BTN_KEYPAD_6;
            case 55:
                return ButtonNames.BTN_KEYPAD_7;
            case 56:
                return ButtonNames.BTN_KEYPAD_8;
            case 57:
                return ButtonNames.BTN_KEYPAD_9;
            case 66:
                return ButtonNames.BTN_VIDEO_REWIND;
            case 70:
                return ButtonNames.BTN_VIDEO_FORWARD;
            case 82:
                return ButtonNames.BTN_VIDEO_PLAY_PAUSE;
            case 83:
                return ButtonNames.BTN_VIDEO_STOP;
            case 89:
                return ButtonNames.BTN_INFO;
            case 96:
                return ButtonNames.BTN_MUTE;
            case 16777216:
                return ButtonNames.BTN_EXIT;
            // A meta state of exactly 0 gives channel plus; any other value, such as 1 or -1,
            // gives channel minus.
            case 16777217:
                // The meta state selects the direction
                return metaState == 0 ? ButtonNames.BTN_CHANNEL_PLUS : ButtonNames.BTN_CHANNEL_MINUS;
            // Back, OK and each colour button are each reached from two different codes, so the
            // mapping is many-to-one and a name cannot be turned back into a single code.
            case 16777219:
            case 16777313:
                return ButtonNames.BTN_BACK;
            case 16777220:
            case 16777221:
                return ButtonNames.BTN_OK;
            case 16777234:
                return ButtonNames.BTN_LEFT;
            case 16777235:
                return ButtonNames.BTN_UP;
            case 16777236:
                return ButtonNames.BTN_RIGHT;
            case 16777237:
                return ButtonNames.BTN_DOWN;
            case 16777238:
                return ButtonNames.BTN_PG_UP;
            case 16777239:
                return ButtonNames.BTN_PG_DOWN;
            case 16777264:
            case 16777492:
                return ButtonNames.BTN_RED;
            case 16777265:
            case 16777493:
                return ButtonNames.BTN_GREEN;
            case 16777266:
            case 16777494:
                return ButtonNames.BTN_YELLOW;
            case 16777267:
            case 16777495:
                return ButtonNames.BTN_BLUE;
            case 16777268:
                return ButtonNames.BTN_REFRESH;
            case 16777269:
                // This name is a literal string, not a ButtonNames constant.
                return "BTN_ASPECT_RATIO";
            case 16777273:
                return ButtonNames.BTN_TV;
            case 16777274:
                return ButtonNames.BTN_MENU;
            default:
                // An unmapped code comes back as its decimal text, so 200 gives "200" and -5 gives
                // "-5". This branch never returns an empty string, so ReceiveLoopTask still emits
                // the result.
                return Integer.toString(keyCode);
        }
    }
}
