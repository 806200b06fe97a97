/*
 * Counts enemy objects smashed in an unbroken streak and grants a bonus when the count reaches a
 * random target between 7 and 10 from CalcUtils. A streak resets when a flower-bound sprite passes
 * unhit, and also when the bonus is shown. isActive reports when the target is reached, and show
 * plays the sound and three explosion effects at the given point.
 */
package com.zennorio.savemyflower.game;

import com.badlogic.gdx.math.Vector2;
import com.zennorio.savemyflower.AppContext;
import com.zennorio.savemyflower.CalcUtils;
import com.zennorio.savemyflower.effect.PerfectHitEffect;
import com.zennorio.savemyflower.effect.TripleFlash;
import com.zennorio.savemyflower.sprite.FlyingSprite;

public class PerfectHit {
    private int currentSmashedObjectsInRow;
    private int smashedObjectsInRowToGetBonus;
    private GameScene scene;

    public PerfectHit(GameScene scene) {
        this.scene = scene;
        resetSmashedRow();
    }

    private void resetSmashedRow() {
        currentSmashedObjectsInRow = 0;
        smashedObjectsInRowToGetBonus = CalcUtils.nextRandomIntInRange(7, 10);
    }

    public void breakRowByMissedSprite(FlyingSprite flyingSprite) {
        // Only sprites that were not hit and were set to collide with the flower break the streak.
        if (!flyingSprite.isHit && flyingSprite.hasToCollideWithFlower) {
            resetSmashedRow();
        }
    }

    public void updateNumberOfSmashedEnemyObjects(int smashedEnemyObjects) {
        // Counts from each explosion add up, for example 3 then 5 gives 8, which is active if the
        // target is 8 or lower.
        currentSmashedObjectsInRow += smashedEnemyObjects;
    }

    public void show(Vector2 coords) {
        resetSmashedRow();
        AppContext.i().getGameSoundsManager().playSound("MEGA_COMBO");
        scene.createNewExplosion(TripleFlash.class.getName(), coords);
        scene.createNewExplosion(TripleFlash.class.getName(), coords);
        scene.createNewExplosion(PerfectHitEffect.class.getName(), coords);
    }

    public boolean isActive() {
        return currentSmashedObjectsInRow >= smashedObjectsInRowToGetBonus;
    }

    public int getScore() {
        return 5_000;
    }
}
