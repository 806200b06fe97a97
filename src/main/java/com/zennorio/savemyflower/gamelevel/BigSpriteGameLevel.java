/*
 * A game level that adds a life score and a big sprite type to the level number, maximum score and
 * duration that GameLevel takes.
 */
package com.zennorio.savemyflower.gamelevel;

import com.zennorio.savemyflower.sprite.BigSpriteEnum;

public class BigSpriteGameLevel extends GameLevel {

    private int lifeScore;
    private BigSpriteEnum bigSprite;

    public BigSpriteGameLevel(int levelNumber, int maxScore, int duration, int lifeScore, BigSpriteEnum bigSprite) {
        super(levelNumber, maxScore, duration);
        this.lifeScore = lifeScore;
        this.bigSprite = bigSprite;
    }

    public int getLifeScore() {
        return lifeScore;
    }

    public BigSpriteEnum getBigSprite() {
        return bigSprite;
    }
}
