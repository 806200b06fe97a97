package com.zennorio.savemyflower.gamelevel;

import com.zennorio.savemyflower.CalcUtils;

/**
 * Each throw duration maps to a random length in seconds taken from its own range, not to a fixed
 * value.
 */
public enum FSThrowDuration {
    NONE,
    SHORT,
    LONG;

    // SHORT = 0.5, LONG = 2.7, NONE as short as possible
    public static float resolveEnumToSeconds(FSThrowDuration throwDuration) {
        float seconds;
        switch (throwDuration) {
            case NONE:
                seconds = CalcUtils.nextRandomFloatInRange(0.1f, 0.2f);
                break;
            case SHORT:
                seconds = CalcUtils.nextRandomFloatInRange(0.4f, 0.6f);
                break;
            // Covers LONG, at 2.5 to 2.9 seconds. A null argument throws NullPointerException at
            // the switch.
            default:
                seconds = CalcUtils.nextRandomFloatInRange(2.5f, 2.9f);
                break;
        }
        return seconds;
    }
}
