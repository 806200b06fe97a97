package com.zennorio.savemyflower.gamelevel;

import com.zennorio.savemyflower.CalcUtils;
import com.zennorio.savemyflower.sprite.FlyingSpriteEnum;

/**
 * Each constructor sets either the single sprite or the array to pick from, and leaves the other
 * null.
 */
public class FSThrow {

    private FlyingSpriteEnum spriteEnum = null;
    private FlyingSpriteEnum[] spriteEnums = null;
    private FSThrowDuration duration;
    private FSThrowSide side;
    private FSThrowPrecision precision;

    /**
     * If you want to use single flying sprite in throw
     *
     * @param flyingSpriteEnum
     * @param side
     * @param precision
     * @param duration
     */
    public FSThrow(FlyingSpriteEnum flyingSpriteEnum, FSThrowSide side, FSThrowPrecision precision, FSThrowDuration duration) {
        this.duration = duration;
        this.side = side;
        this.spriteEnum = flyingSpriteEnum;
        this.precision = precision;
    }

    /**
     * If you want to randomly choose one from many sprites
     *
     * @param flyingSpriteEnums
     * @param side
     * @param precision
     * @param duration
     */
    public FSThrow(FlyingSpriteEnum[] flyingSpriteEnums, FSThrowSide side, FSThrowPrecision precision, FSThrowDuration duration) {
        this.duration = duration;
        this.side = side;
        this.spriteEnums = flyingSpriteEnums;
        this.precision = precision;
    }

    /**
     * A new random duration is drawn on every call, so repeated calls can differ.
     */
    public float getDurationInSecs() {
        return FSThrowDuration.resolveEnumToSeconds(duration);
    }

    public FSThrowSide getSide() {
        return side;
    }

    public FlyingSpriteEnum getFlyingSpriteEnum() {
        // With the array constructor, every call picks again, so two calls can return different
        // sprites.
        return spriteEnum != null ? spriteEnum : CalcUtils.nextRandomOneOfItems(spriteEnums);
    }

    public FSThrowPrecision getPrecision() { return precision; }

    public void setSide(FSThrowSide side) {
        this.side = side;
    }
}
