/*
 * Builds the flower character from separate sprites and animates it: a stem, a hillock, two
 * leaves, a head entity holding tiled hair and an animated face, and a burned sprite with a petal
 * child. The constructor places every part relative to (x, y) and starts the looping idle
 * animations. attachToScene must then add the parts to the layer, and reset restores the unburned
 * look. Game events swap face tiles, hair tiles and leaf angles. Timer handlers on the scene layer
 * drive blinking and the short hit face, and GameScene delayed actions time the angry, survived
 * and chatter reactions before a caller's callback runs.
 */
package com.zennorio.savemyflower.game;

import com.zennorio.savemyflower.AppContext;
import com.zennorio.savemyflower.CalcUtils;
import com.zennorio.savemyflower.GameTextures;
import com.zennorio.savemyflower.SpriteManager;
import com.zennorio.savemyflower.audio.GameSoundsManager;
import com.zennorio.savemyflower.texture.AtlasMainGame;
import com.zennorio.savemyflower.texture.AtlasUserInterface;
import com.zennorio.savemyflower.texture.TextureLoader;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.modifier.ease.EaseQuadInOut;
import org.andengine.util.modifier.ease.EaseStrongOut;
import org.andengine.util.modifier.ease.IEaseFunction;

/**
 * Hold everything about little bandit.
 * 
 */
public class Kyti {
    /**
     * Peak leaf swing angles in degrees; the opposite signs make the two leaves swing in opposite
     * directions.
     */
    private static final float ANIM_LEAFLEFT_TO_ANGLE = -20;
    private static final float ANIM_LEAFRIGHT_TO_ANGLE = 25;
    /**
     * The face texture is split into 8 columns in one row, so the FACE_* indices below pick tiles
     * 0 to 7.
     */
    private static final int FACE_NUMBER_OF_TILES = 8;
    private static final float ANIM_DURATION = 1f;
    private static final int FACE_NORMAL = 3;
    private static final int FACE_NORMAL_BLINK = 4;
    private static final int FACE_OPENED_MOUTH = 7;
    private static final int FACE_CLOSED_MOUTH = 6;
    private static final int FACE_HAPPY = 2;
    private static final int FACE_WONDER = 0;
    private static final int FACE_HIT = 1;
    private static final int FACE_ANGRY = 5;
    /**
     * Durations are in seconds, as TimerHandler expects; each blink waits a random 0.3 to 3 s and
     * lasts 0.1 s.
     */
    private static final float SHOW_FACE_HIT_DURATION = 0.5f;
    private static final float BLINK_DURATION = 0.1f;
    private static final float BLINK_INTERVAL_MAX = 3f;
    private static final float BLINK_INTERVAL_MIN = 0.3f;
    /**
     * The hair pulses from full scale down to 0.9 and back.
     */
    private static final float ANIM_PUMP_FROM_SCALE = 0.9f;
    private static final float ANIM_PUMP_TO_SCALE = 1;
    private boolean isBurned = false;
    /**
     * Resting origin of the head; startHitAnimation always eases the head back to this y.
     */
    private float x;
    private float y;

    private IEntity sceneLayer;
    protected GameScene gameScene;
    protected GameSoundsManager gameSoundsManager;
    private Sprite stem;
    private Sprite hillLock;
    private Entity head;
    private TiledSprite hair;
    private AnimatedSprite face;
    private Sprite leafLeft;
    private Sprite leafRight;
    private Sprite burnedKyti;
    private Sprite burnedPetal;

    public Kyti(IEntity sceneLayer, GameScene gameScene, float x, float y) {
        this.x = x;
        this.y = y;
        this.sceneLayer = sceneLayer;
        this.gameScene = gameScene;
        this.gameSoundsManager = AppContext.i().getGameSoundsManager();

        GameTextures gameTextures = AppContext.i().getGameTextures();
        TextureLoader textureLoader = AppContext.i().getTextureLoader();
        VertexBufferObjectManager vertexBufferObjectManager = AppContext.i().getVertexBufferObjectManager();

        // create kyti sprite
        stem = new Sprite(x + 35, y + 59, gameTextures.getTextureById(AtlasMainGame.KYTI_STEM_ID),
                vertexBufferObjectManager);
        // The hillock's top edge sits 3 px above the stem's bottom edge; it is then halved in size
        // from its top-left corner.
        hillLock = new Sprite(x + 24, stem.getY() + stem.getHeight() - 3,
                textureLoader.getUiTexture(AtlasUserInterface.HILLOCK_ID), vertexBufferObjectManager);
        SpriteManager.scaleByTopLeftCorner(hillLock, 0.5f);

        // Hair and face are placed relative to this entity, so moving the head during a hit moves
        // both together.
        head = new Entity(x, y);
        // Three hair tiles: tile 0 is the normal look, and tiles 1 and 2 are chosen directly by
        // the number of lost lives.
        hair = new TiledSprite(0, 0, gameTextures.getTiledTextureById(AtlasMainGame.KYTI_HAIR_ID, 3, 1),
                vertexBufferObjectManager);
        hair.setRotationCenter(46, 53);
        face = new AnimatedSprite(25, 31, gameTextures.getTiledTextureById(AtlasMainGame.KYTI_FACE_ID,
                FACE_NUMBER_OF_TILES, 1), vertexBufferObjectManager);
        head.attachChild(hair);
        head.attachChild(face);

        leafLeft = new Sprite(x + 9, y + 94, gameTextures.getTextureById(AtlasMainGame.KYTI_LEAF_LEFT_ID),
                vertexBufferObjectManager);
        leafRight = new Sprite(x + 43, y + 96, gameTextures.getTextureById(AtlasMainGame.KYTI_LEAF_RIGHT_ID),
                vertexBufferObjectManager);

        burnedKyti = new Sprite(x + 2, y - 3, gameTextures.getTextureById(AtlasMainGame.KYTI_BURNED_ID),
                vertexBufferObjectManager);
        // Coordinates are relative to burnedKyti, because the petal is attached as its child.
        burnedPetal = new Sprite(15, 65, gameTextures.getTextureById(AtlasMainGame.KYTI_BURNED_PETAL_ID),
                vertexBufferObjectManager);
        burnedKyti.attachChild(burnedPetal);

        // Only the constructor starts the hair pulse and the blink chain; reset restarts just the
        // leaves.
        animateNormalKyti();
    }

    /**
     * The burned sprite's size is used as the size of the whole character.
     */
    public float getWidth() {
        return burnedKyti.getWidth();
    }

    public float getHeight() {
        return burnedKyti.getHeight();
    }

    /**
     * Show the unburned kyti with normal face.
     */
    public void reset() {
        isBurned = false;
        burnedKyti.setVisible(false);
        stem.setVisible(true);
        showLeafs();
        // Clearing first stops a second pair of loops from stacking on the leaves and drops the
        // fixed angles left by the angry or survived poses.
        stopLeafsAnimation();
        animateLeftLeaf();
        animateRightLeaf();
        head.setVisible(true);
        // Hair may have been hidden after three or more lost lives, and tile 0 undoes the worried
        // look.
        hair.setVisible(true);
        hair.setCurrentTileIndex(0);
        showNormalFace();
    }

    public void attachToScene() {
        // Children are drawn in attach order, so the burned sprite covers the head and the
        // hillock, attached last, is drawn over the stem.
        sceneLayer.attachChild(stem);
        sceneLayer.attachChild(leafLeft);
        sceneLayer.attachChild(leafRight);
        sceneLayer.attachChild(head);
        sceneLayer.attachChild(burnedKyti);
        sceneLayer.attachChild(hillLock);
    }

    public void hideLeafs() {
        leafLeft.setVisible(false);
        leafRight.setVisible(false);
    }

    public void showLeafs() {
        leafLeft.setVisible(true);
        leafRight.setVisible(true);
    }

    /**
     * Change hair and face look by number of lost lives.
     * 
     * @param numberOfLostLives
     */
    public void changeLookByLostLives(final int numberOfLostLives) {
        // Zero or negative counts do nothing. For 1 or 2 the hair tile equals the count, and a hit
        // face shows for 0.5 s. For 3 or more the hair is hidden and the wonder face stays until
        // something else changes it.
        if (numberOfLostLives > 0) {
            gameSoundsManager.playSound("KYTI_HIT_UH");
            startHitAnimation();

            if (numberOfLostLives <= 2) {
                // worried kyti
                hair.setCurrentTileIndex(numberOfLostLives);
                showFaceHitForAWhile();
            } else {
                // wonder kyti
                hair.setVisible(false);
                changeFaceToWonder();
            }
        }
    }

    /**
     * Kyti will show her normal face look.
     */
    private void showNormalFace() {
        face.setCurrentTileIndex(FACE_NORMAL);
    }

    /**
     * Kyti will show her normal face look.
     */
    public void changeFaceToNormal() {
        showNormalFace();
    }

    /**
     * Kyti is wondering whats wrong with her fortune.
     */
    private void changeFaceToWonder() {
        face.setCurrentTileIndex(FACE_WONDER);
    }

    /**
     * Kyti will show her shocked face look.
     */
    public void changeFaceToFrightened() {
        face.setCurrentTileIndex(FACE_HIT);
    }

    /**
     * Kyti burned look
     */
    public void changeLookToBurned() {
        // Only visibility changes here; the leaf loops keep running on the hidden leaves until
        // reset clears them.
        isBurned = true;
        burnedKyti.setVisible(true);
        stem.setVisible(false);
        hideLeafs();
        head.setVisible(false);

        animateBurnedPetal();
    }

    public void changeLookToHappy() {
        face.setCurrentTileIndex(FACE_HAPPY);
    }

    /**
     * Kyti will respond with worried face look and after a while return to normal state
     */
    private void showFaceHitForAWhile() {
        face.setCurrentTileIndex(FACE_HIT);
        // The callback unregisters its own handler so it fires once. After 0.5 s it sets the
        // normal face whatever face was chosen in between.
        sceneLayer.registerUpdateHandler(new TimerHandler(SHOW_FACE_HIT_DURATION, new ITimerCallback() {
            @Override
            public void onTimePassed(final TimerHandler pTimerHandler) {
                sceneLayer.unregisterUpdateHandler(pTimerHandler);
                showNormalFace();
            }
        }));
    }

    /**
     * Start standard animations
     */
    private void animateNormalKyti() {
        animateHair();
        animateLeftLeaf();
        animateRightLeaf();
        animateBlink();
    }

    private void animateBlink() {
        registerNewBlink();
    }

    /**
     * Register delayed action to blink in random interval by seconds
     */
    private void registerNewBlink() {
        // Blinking is a self-renewing chain with one pending timer at a time: wait a random
        // interval, show the blink tile, wait 0.1 s, restore, then start again.
        float nextBlinkTimeInSeconds = CalcUtils.nextRandomFloatInRange(BLINK_INTERVAL_MIN, BLINK_INTERVAL_MAX);
        sceneLayer.registerUpdateHandler(new TimerHandler(nextBlinkTimeInSeconds, new ITimerCallback() {
            @Override
            public void onTimePassed(final TimerHandler pTimerHandler) {
                sceneLayer.unregisterUpdateHandler(pTimerHandler);
                // A blink only replaces the normal face; any other expression is left alone and
                // the wait is simply rescheduled.
                if (face.getCurrentTileIndex() == FACE_NORMAL) {
                    face.setCurrentTileIndex(FACE_NORMAL_BLINK);
                    registerBlinkEndToNormalFace();
                } else {
                    registerNewBlink();
                }
            }
        }));
    }

    /**
     * Register delayed action to end of blink
     */
    private void registerBlinkEndToNormalFace() {
        sceneLayer.registerUpdateHandler(new TimerHandler(BLINK_DURATION, new ITimerCallback() {
            @Override
            public void onTimePassed(final TimerHandler pTimerHandler) {
                sceneLayer.unregisterUpdateHandler(pTimerHandler);
                // The normal face is restored only if the blink tile is still showing, so a face
                // set during the 0.1 s blink is kept.
                if (face.getCurrentTileIndex() == FACE_NORMAL_BLINK) {
                    showNormalFace();
                }
                registerNewBlink();
            }
        }));
    }

    private void animateRightLeaf() {
        // One loop takes 4 s: 0 to 25 degrees, back to 0, then 0 to 12.5 and back. The pivot is
        // the bottom-left corner, so the leaf swings from its base.
        LoopEntityModifier modifier = new LoopEntityModifier(new SequenceEntityModifier(
                new RotationModifier(ANIM_DURATION, 0, ANIM_LEAFRIGHT_TO_ANGLE), new RotationModifier(ANIM_DURATION,
                        ANIM_LEAFRIGHT_TO_ANGLE, 0), new RotationModifier(ANIM_DURATION, 0,
                        ANIM_LEAFRIGHT_TO_ANGLE / 2f), new RotationModifier(ANIM_DURATION, ANIM_LEAFRIGHT_TO_ANGLE / 2f,
                        0)));
        leafRight.setRotationCenter(0, leafRight.getHeight());
        leafRight.registerEntityModifier(modifier);
    }

    private void animateLeftLeaf() {
        // This mirrors the right leaf with the half swing first: 0 to -10, back, then 0 to -20 and
        // back, pivoting on the bottom-right corner.
        LoopEntityModifier modifier = new LoopEntityModifier(new SequenceEntityModifier(
                new RotationModifier(ANIM_DURATION, 0, ANIM_LEAFLEFT_TO_ANGLE / 2), new RotationModifier(ANIM_DURATION,
                        ANIM_LEAFLEFT_TO_ANGLE / 2, 0), new RotationModifier(ANIM_DURATION, 0, ANIM_LEAFLEFT_TO_ANGLE),
                new RotationModifier(ANIM_DURATION, ANIM_LEAFLEFT_TO_ANGLE, 0)));
        leafLeft.setRotationCenter(leafLeft.getWidth(), leafLeft.getHeight());
        leafLeft.registerEntityModifier(modifier);
    }

    private void animateHair() {
        // A random starting angle from 0 to 360 gives each instance a different hair orientation;
        // the scale pulse loops every 2 s.
        hair.setRotation(CalcUtils.nextRandomFloatInRange(0, 360));
        LoopEntityModifier modifier = new LoopEntityModifier(new SequenceEntityModifier(new ScaleModifier(ANIM_DURATION,
                ANIM_PUMP_TO_SCALE, ANIM_PUMP_FROM_SCALE), new ScaleModifier(ANIM_DURATION, ANIM_PUMP_FROM_SCALE,
                ANIM_PUMP_TO_SCALE)));
        hair.registerEntityModifier(modifier);
    }

    /**
     * Stop kyti leaves animation
     */
    private void stopLeafsAnimation() {
        // Removing the modifiers freezes each leaf at whatever angle it had reached.
        leafRight.clearEntityModifiers();
        leafLeft.clearEntityModifiers();
    }

    private void moveLeafsUp() {
        stopLeafsAnimation();
        leafLeft.setRotation(40);
        leafRight.setRotation(-50);
    }

    private void moveLeafsDown() {
        stopLeafsAnimation();
        leafLeft.setRotation(-40);
        leafRight.setRotation(50);
    }

    /**
     * Start angry animation
     * 
     * @param afterAnimationAction
     */
    public void startAngryAnimation(final NextAction afterAnimationAction) {
        // The angry look is not undone here; the callback runs 2 s after the call.
        changeLookToAngry();
        gameSoundsManager.playSound("KYTI_UH");
        gameScene.registerDelayedAction(2, new NextAction() {
            @Override
            public void run() {
                afterAnimationAction.run();
            }
        });
    }

    private void changeLookToAngry() {
        face.setCurrentTileIndex(FACE_ANGRY);
        moveLeafsDown();
    }

    /**
     * Start survived animation
     * 
     * @param afterAnimationAction
     */
    public void startSurvivedAnimation(final NextAction afterAnimationAction) {
        // Both delays are counted from this call. At 0 s the face shows tile 0 with the leaves up,
        // at 0.4 s the happy face with the leaves down, and at 2.0 s the callback runs.
        changeLookToYu();
        gameSoundsManager.playSound("KYTI_YU");

        gameScene.registerDelayedAction(0.4f, new NextAction() {
            @Override
            public void run() {
                changeLookToPpie();
                gameSoundsManager.playSound("KYTI_PPIE");
            }
        });

        gameScene.registerDelayedAction(2.0f, new NextAction() {
            @Override
            public void run() {
                afterAnimationAction.run();
            }
        });
    }

    private void changeLookToYu() {
        face.setCurrentTileIndex(0);
        moveLeafsUp();
    }

    private void changeLookToPpie() {
        face.setCurrentTileIndex(FACE_HAPPY);
        stopLeafsAnimation();
        moveLeafsDown();
    }

    public boolean isBurned() {
        return isBurned;
    }

    public void startBlaBlaAnimation() {
        gameSoundsManager.playSound("KYTI_BLABLA");

        // Frame durations are in milliseconds, one per frame, 750 ms in total.
        final long[] FACE_BLABLA_DURATION = { 100, 100, 100, 100, 100, 100, 150 };
        final int[] FACE_BLABLA_FRAMES = { 6, 0, 7, 6, 0, 6, 7 };
        face.animate(FACE_BLABLA_DURATION, FACE_BLABLA_FRAMES);
        // After 1 s the animation is stopped and the face is left on the normal tile.
        gameScene.registerDelayedAction(1f, new NextAction() {
            @Override
            public void run() {
                face.stopAnimation(FACE_NORMAL);
            }
        });
    }

    private void animateBurnedPetal() {
        IEaseFunction easeFunction = EaseQuadInOut.getInstance();
        LoopEntityModifier modifier = new LoopEntityModifier(new SequenceEntityModifier(new RotationModifier(0.7f, -30,
                10, easeFunction), new RotationModifier(0.7f, 10, -30, easeFunction)));
        // The petal pivots 4 px in from its top-right corner and swings between -30 and 10
        // degrees, one cycle every 1.4 s.
        burnedPetal.setRotationCenter(burnedPetal.getWidth() - 4, 4);
        // Clearing first keeps repeated burns from stacking petal loops.
        burnedPetal.clearEntityModifiers();
        burnedPetal.registerEntityModifier(modifier);
    }

    private void startHitAnimation() {
        // The head is shifted 20 px along y and eased back, for example from y = 120 to a resting
        // y of 100 over 0.5 s. Clearing the old modifier first makes rapid hits restart the move
        // cleanly.
        int moveDistance = 20;
        float oldY = y + moveDistance;
        this.head.setPosition(x, oldY);
        IEaseFunction easeFunction = EaseStrongOut.getInstance();
        head.clearEntityModifiers();
        head.registerEntityModifier(new MoveYModifier(0.5f, oldY, y, easeFunction));
    }
}
