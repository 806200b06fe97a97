package com.zennorio.savemyflower.scene;

import com.zennorio.savemyflower.BaseScene;
import com.zennorio.savemyflower.SpriteAnimator;
import com.zennorio.savemyflower.SpriteManager;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.TextureRegion;

public class MenuBg {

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

        Sprite sky = scene.createUiSprite(0, 0, 22);
        SpriteManager.scaleByTopLeftCorner(sky, 2);

        Sprite logo = scene.createUiSpriteXcentered(20, 19);

        dustBig = scene.createUiSprite(165, 225, 7);
        SpriteManager.scaleByTopLeftCorner(dustBig, 2);
        dustBig.setAlpha(0.8f);

        rat = scene.createUiSprite(158, 110, 21);

        dustSmall = scene.createUiSprite(200, 335, 8);
        SpriteManager.scaleByTopLeftCorner(dustSmall, 2);
        dustSmall.setAlpha(0.9f);

        TextureRegion texture = scene.getTextureLoader().getUiTexture(14);
        Sprite hills = scene.createUiSprite(0, scene.getHeight() - texture.getHeight(), texture);

        kyti = scene.createUiSprite(275, 160, 15);
        SpriteAnimator.setStartingPosition(kyti, KYTI_XCENTER, KYTI_YCENTER, KYTI_ANGLE);

        Sprite hilllock = scene.createUiSprite(360, 385, 13);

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

        SpriteAnimator.animateQuadFromLeftToRightAndBack(dustBig, 1.3f, 30);
        SpriteAnimator.animateQuadFromRightToLeftAndBack(dustSmall, 1.3f, 30);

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
