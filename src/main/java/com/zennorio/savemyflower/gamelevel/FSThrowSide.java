package com.zennorio.savemyflower.gamelevel;

/**
 * Places a throw can come from; the enum holds no data or logic.
 */
public enum  FSThrowSide {
    TOP,
    LEFT,
    RIGHT,
    RANDOM,
    VERYLEFT,
    VERYRIGHT,
    VERYRANDOM;
}
