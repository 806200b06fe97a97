/*
 * Builds the layered menu background on a given scene and can then start its looping animations.
 * build() must run before animate(), because animate() uses the dust, rat and kyti sprites that
 * build() creates. Children are attached in a fixed order, so each later sprite is drawn over the
 * earlier ones.
 */
package com.zennorio.savemyflower.scene;

import com.zennorio.savemyflower.BaseScene;
import com.zennorio.savemyflower.SpriteAnimator;
import com.zennorio.savemyflower.SpriteManager;
import com.zennorio.savemyflower.texture.AtlasUserInterface;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.TextureRegion;

public class MenuBg {

    /**
     * Rotation pivot as fractions of the sprite size (0.62 across, the bottom edge) and swing
     * angle in degrees, shared by the start pose and the swing.
     */
    private static final float KYTI_XCENTER = 0.62f;
    private static final float KYTI_YCENTER = 1f;
    private static final float KYTI_ANGLE = 3;

    private BaseScene scene;
    private Sprite kyti;
    private Sprite dustBig;
    private Sprite dustSmall;
    private Sprite rat;

    public MenuBg(BaseScene scene) {
        this.scene = scene;
    }

    public void build() {

        // Sky and both dust layers are drawn at twice their texture size.
        Sprite sky = scene.createUiSprite(0, 0, AtlasUserInterface.SKY_ID);
        SpriteManager.scaleByTopLeftCorner(sky, 2);

        Sprite logo = scene.createUiSpriteXcentered(20, AtlasUserInterface.LOGO_ID);

        dustBig = scene.createUiSprite(165, 225, AtlasUserInterface.DUST_BIG_ID);
        SpriteManager.scaleByTopLeftCorner(dustBig, 2);
        dustBig.setAlpha(0.8f);

        rat = scene.createUiSprite(158, 110, AtlasUserInterface.RAT_ID);

        dustSmall = scene.createUiSprite(200, 335, AtlasUserInterface.DUST_SMALL_ID);
        SpriteManager.scaleByTopLeftCorner(dustSmall, 2);
        dustSmall.setAlpha(0.9f);

        TextureRegion texture = scene.getTextureLoader().getUiTexture(AtlasUserInterface.HILLS_ID);
        // The hills are placed so their bottom edge lines up with the scene's bottom edge,
        // whatever their texture height.
        Sprite hills = scene.createUiSprite(0, scene.getHeight() - texture.getHeight(), texture);

        kyti = scene.createUiSprite(275, 160, AtlasUserInterface.KYTI_ID);
        // Sets the same pivot and +3 degree angle that the swing uses, so the sprite already looks
        // right before animate() is called.
        SpriteAnimator.setStartingPosition(kyti, KYTI_XCENTER, KYTI_YCENTER, KYTI_ANGLE);

        Sprite hilllock = scene.createUiSprite(360, 385, AtlasUserInterface.HILLOCK_ID);

        // Attach order sets draw order: sky at the back, then logo, big dust, rat, small dust,
        // hills, kyti and hillock in front.
        scene.attachChild(sky);
        scene.attachChild(logo);
        scene.attachChild(dustBig);
        scene.attachChild(rat);
        scene.attachChild(dustSmall);
        scene.attachChild(hills);
        scene.attachChild(kyti);
        scene.attachChild(hilllock);
    }


    public void animate() {

        // Both dust layers drift with the same 1.3 s timing and a 30 setting, in opposite
        // directions.
        SpriteAnimator.animateQuadFromLeftToRightAndBack(dustBig, 1.3f, 30);
        SpriteAnimator.animateQuadFromRightToLeftAndBack(dustSmall, 1.3f, 30);

        // Swings kyti between +3 and -3 degrees around the pivot set in build().
        SpriteAnimator.animateRotationEaseQuadInOut(
                kyti,
                KYTI_XCENTER, KYTI_YCENTER,
                1.3f, KYTI_ANGLE, -KYTI_ANGLE
        );
        SpriteAnimator.animateHipHop(
                rat,
                0.5f, 0.82f,
                1.3f, 35
        );
    }

}
