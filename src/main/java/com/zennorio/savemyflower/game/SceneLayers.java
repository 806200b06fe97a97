/*
 * Adds six empty child entities to the scene in a fixed order and returns them by index as drawing
 * layers. Because children draw in attach order, the background is drawn first and the smash line
 * last.
 */
package com.zennorio.savemyflower.game;

import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.scene.Scene;

public class SceneLayers {
    private static final int LAYER_COUNT = 6;

    private static final int LAYER_BG = 0;
    private static final int LAYER_KYTI = 1;
    private static final int LAYER_FLYING_SPRITES = 2;
    private static final int LAYER_SCORE = 3;
    private static final int LAYER_EXPLOSION = 4;
    private static final int LAYER_SMASHLINE = 5;

    private Scene scene;

    public SceneLayers(Scene scene) {
        this.scene = scene;

        // The getters rely on these being the scene's first six children; anything attached to the
        // scene before this constructor would shift every index.
        for (int i = 0; i < LAYER_COUNT; i++) {
            this.scene.attachChild(new Entity());
        }
    }

    public IEntity getBgLayer() {
        return scene.getChildByIndex(LAYER_BG);
    }

    public IEntity getFlyingSpritesLayer() {
        return scene.getChildByIndex(LAYER_FLYING_SPRITES);
    }

    public IEntity getExplosionLayer() {
        return scene.getChildByIndex(LAYER_EXPLOSION);
    }

    public IEntity getScoreLayer() {
        return scene.getChildByIndex(LAYER_SCORE);
    }

    public IEntity getKytiLayer() {
        return scene.getChildByIndex(LAYER_KYTI);
    }

    public IEntity getSmashLineLayer() {
        return scene.getChildByIndex(LAYER_SMASHLINE);
    }
}
