/*
 * Shows a full-screen blue rectangle, and each time the scene is reset, returns to the main menu
 * half a second later through a self-removing timer.
 */
package com.zennorio.savemyflower.scene;

import com.zennorio.savemyflower.BaseScene;
import com.zennorio.savemyflower.GameActivity;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.util.color.Color;

public class LoadingAfterScene extends BaseScene {

    private Rectangle sceneBackground;

    public LoadingAfterScene(GameActivity gameActivity, int cameraWidth, int cameraHeight) {
        super(gameActivity, cameraWidth, cameraHeight);
    }

    @Override
    public void loadResources() {
    }


    @Override
    public void reset() {
        super.reset();
        // Auto-reset is on, so the callback's unregister is what limits this to one call per
        // reset.
        this.registerUpdateHandler(new TimerHandler(0.5f, true, new ITimerCallback() {
            @Override
            public void onTimePassed(final TimerHandler pTimerHandler) {
                // do it only once (first time) and then stop, after this call
                unregisterUpdateHandler(pTimerHandler);
                // after this provide main menu again
                gameActivity.goToMenu();
            }
        }));
    }

    @Override
    public void prepare() {
        sceneBackground = new Rectangle(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT, vertexBufferObjectManager);
        sceneBackground.setColor(Color.BLUE);
        this.attachChild(sceneBackground);
    }
}
