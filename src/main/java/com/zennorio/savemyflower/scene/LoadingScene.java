/*
 * Shows the menu background layers without their animation, with a "loading" sprite placed at
 * (550, 410) on top.
 */
package com.zennorio.savemyflower.scene;

import com.zennorio.savemyflower.BaseScene;
import com.zennorio.savemyflower.GameActivity;
import com.zennorio.savemyflower.texture.AtlasUserInterface;

import org.andengine.entity.sprite.Sprite;

public class LoadingScene extends BaseScene {

    public LoadingScene(GameActivity gameActivity, int cameraWidth, int cameraHeight) {
        super(gameActivity, cameraWidth, cameraHeight);
    }

    @Override
    public void loadResources() {

    }

    @Override
    public void prepare() {

        MenuBg menuBg = new MenuBg(this);
        menuBg.build();

        Sprite loading = createUiSprite(550, 410, AtlasUserInterface.LOADING_ID);
        this.attachChild(loading);
    }

    public void unload() {
    }
}
