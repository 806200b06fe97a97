/*
 * Runs the main menu: an animated MenuBg, a centred play button that opens level selection, a
 * toggle for the share buttons, and a pair of sound buttons at one spot, of which only one is on
 * screen. prepare() builds everything once. reset() starts the title music each time the menu is
 * shown. The sound buttons change audio through the activity's sound manager and then call
 * showSoundBtnByAudioEnabled so the visible button matches the new state.
 */
package com.zennorio.savemyflower.scene;

import android.view.KeyEvent;
import android.view.View;

import com.zennorio.savemyflower.BaseScene;
import com.zennorio.savemyflower.GameActivity;
import com.zennorio.savemyflower.game.NextAction;
import com.zennorio.savemyflower.texture.AtlasUserInterface;

import org.andengine.entity.sprite.Sprite;

public class MenuScene extends BaseScene implements View.OnKeyListener {

    private static final int SOCIAL_BTNS_Y_BASELINE = 390;
    private static final int PLAY_BTN_Y = 400;
    private static final int SOCIAL_BTN_X = 700;
    private static final int SOCIAL_BTNS_X = 708;
    private static final int SOUND_BTN_X = 24;
    private static final int SOUND_BTN_Y = 390;

    private Sprite playBtn;
    private Sprite socialBtn;
    private Sprite soundOnBtn;
    private Sprite soundOffBtn;
    private ShareButtons shareBtns;

    public MenuScene(GameActivity gameActivity, int cameraWidth, int cameraHeight) {
        super(gameActivity, cameraWidth, cameraHeight);
    }

    @Override
    public void loadResources() {
    }


    @Override
    public void reset() {
        super.reset();
        playMusic();
    }

    @Override
    public void prepare() {
        MenuBg menuBg = new MenuBg(this);
        menuBg.build();

        menuBg.animate();

        addPlayBtn();
        addSocialBtn();
        // The share buttons are placed at x 708 on the same baseline as the social button; their
        // visibility is set by the social button's toggle.
        shareBtns = new ShareButtons(this, SOCIAL_BTNS_X, SOCIAL_BTNS_Y_BASELINE);
        addSoundOnBtn();
        addSoundOffBtn();

        // Called after both sound buttons exist, since it moves both of them.
        showSoundBtnByAudioEnabled();
    }

    private void addResetLevelsBtn() {
        // Tapping this lock-image button calls gameLevelManager.clearAll().
        Sprite resetLevelsBtn = createUiButtonSprite(10, 110, AtlasUserInterface.LOCK_BTN_100X100_ID, new NextAction() {
            @Override
            public void run() {
                gameActivity.gameLevelManager.clearAll();
            }
        });
        attachChild(resetLevelsBtn);
    }

    private void addUnlockLevelsBtn() {
        Sprite unlockLevelsBtn = createUiButtonSprite(CAMERA_WIDTH - 110, 110, AtlasUserInterface.ACTIVE_BTN_100X100_ID, new NextAction() {
            @Override
            public void run() {
                // Calls unlockNextLevel for each index from 0 up to one below
                // getMaxPlayableLevelNumber().
                for (int i = 0; i < gameActivity.gameLevelManager.getMaxPlayableLevelNumber(); i++) {
                    gameActivity.gameLevelManager.unlockNextLevel(i);
                }
            }
        });
        attachChild(unlockLevelsBtn);
    }

    private void addSocialBtn() {
        socialBtn = createUiButtonSprite(SOCIAL_BTN_X, SOCIAL_BTNS_Y_BASELINE, AtlasUserInterface.SOCIAL_BTN_76X76_ID, new NextAction() {
            // The toggle state lives in this action object and starts false, so the first tap
            // calls show() and the next one calls hide().
            private boolean areSocialsVisible = false;

            @Override
            public void run() {
                if (areSocialsVisible) {
                    areSocialsVisible = false;
                    shareBtns.hide();
                } else {
                    areSocialsVisible = true;
                    shareBtns.show();
                }

            }
        });
        attachChild(socialBtn);
    }

    /**
     * The sound buttons sit at one spot; the one that does not match the audio state is parked at
     * x -1000.
     */
    private void showSoundBtnByAudioEnabled() {
        if (gameActivity.getGameSoundsManager().isAudioEnabled()) {
            soundOnBtn.setX(getX(SOUND_BTN_X));
            soundOffBtn.setX(getX(-1000));
        } else {
            soundOnBtn.setX(getX(-1000));
            soundOffBtn.setX(getX(SOUND_BTN_X));
        }
    }

    private void addSoundOnBtn() {
        soundOnBtn = createUiButtonSprite(SOUND_BTN_X, SOUND_BTN_Y, AtlasUserInterface.SOUND_ON_BTN_76X76_ID, new NextAction() {
            @Override
            public void run() {
                // After audio is disabled, the refresh swaps this button for the sound-off button.
                gameActivity.getGameSoundsManager().disableAudio();

                showSoundBtnByAudioEnabled();
            }
        });
        attachChild(soundOnBtn);
    }

    private void addSoundOffBtn() {
        soundOffBtn = createUiButtonSprite(SOUND_BTN_X, SOUND_BTN_Y, AtlasUserInterface.SOUND_OFF_BTN_76X76_ID, new NextAction() {
            @Override
            public void run() {
                gameActivity.getGameSoundsManager().enableAudio();

                showSoundBtnByAudioEnabled();

                // Music is restarted here because enabling audio alone is not followed by any
                // other playMusic call on this screen.
                playMusic();
            }
        });
        attachChild(soundOffBtn);
    }


    private void addPlayBtn() {
        // Created at x 0 and then centred, because centring needs the sprite's width.
        playBtn = createUiButtonSprite(0, PLAY_BTN_Y, AtlasUserInterface.PLAY_BTN_ID, new NextAction() {
            @Override
            public void run() {
                gameActivity.goToLevelSelection();
            }
        });
        playBtn.setX(getXcentered(playBtn));
        attachChild(playBtn);
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {

        // The back key stops all sounds on key up; the method returns true for every key, so no
        // key is passed on.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            // android back button functionality on menu
            gameActivity.getGameSoundsManager().stopAllSounds();
        }
        return true;
    }

    public void playMusic() {
        gameActivity.getGameSoundsManager().playMusic("TITLE");
    }
}
