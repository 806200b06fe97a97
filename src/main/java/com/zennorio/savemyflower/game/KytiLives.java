/*
 * Shows three life icons in a row from the given origin, each as an "on" and an "off" sprite at
 * the same spot. showAll turns every icon on, and hideLife swaps one icon to its off sprite.
 * attachToScene adds all six sprites to the layer.
 */
package com.zennorio.savemyflower.game;

import com.zennorio.savemyflower.AppContext;
import com.zennorio.savemyflower.GameTextures;

import org.andengine.entity.IEntity;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Draw and respond to lives
 * 
 */
public class KytiLives {
    /**
     * Horizontal gap between icons, so they sit at x, x + 60 and x + 120.
     */
    public static final int LIFE_DISTANCE = 60;
    private Sprite life1on;
    private Sprite life1off;
    private Sprite life2on;
    private Sprite life2off;
    private Sprite life3on;
    private Sprite life3off;
    private IEntity sceneLayer;

    /**
     * Constructor
     * 
     * @param sceneLayer
     * @param x
     * @param y
     */
    public KytiLives(IEntity sceneLayer, float x, float y) {
        this.sceneLayer = sceneLayer;
        GameTextures gameTextures = AppContext.i().getGameTextures();
        VertexBufferObjectManager vbo = AppContext.i().getVertexBufferObjectManager();

        // first life
        life1on = new Sprite(x, y, gameTextures.lifeOnTexture, vbo);
        life1off = new Sprite(x, y, gameTextures.lifeOffTexture, vbo);

        // second life
        x += LIFE_DISTANCE;
        life2on = new Sprite(x, y, gameTextures.lifeOnTexture, vbo);
        life2off = new Sprite(x, y, gameTextures.lifeOffTexture, vbo);

        // third life
        x += LIFE_DISTANCE;
        life3on = new Sprite(x, y, gameTextures.lifeOnTexture, vbo);
        life3off = new Sprite(x, y, gameTextures.lifeOffTexture, vbo);
    }

    /**
     * Draw every life item.
     */
    public void showAll() {
        life1on.setVisible(true);
        life2on.setVisible(true);
        life3on.setVisible(true);
        life1off.setVisible(false);
        life2off.setVisible(false);
        life3off.setVisible(false);
    }

    /**
     * Hide life item by parameter.
     * 
     * @param lifeNumber
     */
    public void hideLife(final int lifeNumber) {
        // Any number other than 1 or 2, including 0, negatives or values above 3, switches off the
        // third life.
        switch (lifeNumber) {
        case 1:
            life1on.setVisible(false);
            life1off.setVisible(true);
            break;
        case 2:
            life2on.setVisible(false);
            life2off.setVisible(true);
            break;
        default:
            life3on.setVisible(false);
            life3off.setVisible(true);
            break;
        }
    }

    public void attachToScene() {
        sceneLayer.attachChild(life1on);
        sceneLayer.attachChild(life2on);
        sceneLayer.attachChild(life3on);
        // Off sprites are attached after on sprites, so they are drawn on top when both are
        // visible.
        sceneLayer.attachChild(life1off);
        sceneLayer.attachChild(life2off);
        sceneLayer.attachChild(life3off);
    }
}
