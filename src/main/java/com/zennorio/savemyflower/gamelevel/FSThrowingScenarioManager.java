/*
 * Plays a throwing scenario on a game scene as a chain of steps. Each step takes the next throw,
 * then adds and throws its sprite. It then registers a repeating timer for that throw's duration.
 * The timer's first tick while not paused unregisters it and starts the next step, unless the game
 * has stopped. When the throws run out, the scenario is reset and replayed.
 */
package com.zennorio.savemyflower.gamelevel;

import com.zennorio.savemyflower.game.FlyingSpritesGameScene;
import com.zennorio.savemyflower.sprite.FlyingSprite;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;

public class FSThrowingScenarioManager {

  private FlyingSpritesGameScene scene;
  private FSThrowingScenario scenario;

  private boolean isPaused;

  /**
   * Timer of the latest throw, kept so deactivateScenario can unregister it and break the chain.
   */
  private TimerHandler currentTimeHandler;

  public FSThrowingScenarioManager(FlyingSpritesGameScene flyingSpritesGameScene) {
    scene = flyingSpritesGameScene;
  }

  public void pause() {
    isPaused = true;
  }

  public void resume() {
    isPaused = false;
  }

  public void deactivateScenario() {
    if (currentTimeHandler != null) {
      scene.unregisterUpdateHandler(currentTimeHandler);
      currentTimeHandler = null;
    }
  }

  
  public void activateScenario(FSThrowingScenario throwingScenario) {
    isPaused = false;
    scenario = throwingScenario;
    activateScenarioFromBegining();
  }

  /**
   * Starts only when the reset scenario has a throw, so an empty scenario throws nothing and the
   * restart in registerNewThrow cannot recurse forever.
   */
  private void activateScenarioFromBegining() {
    scenario.resetIterator();
    if (scenario.hasNextThrow()) {
      registerNewThrow();
    }
  }

  private void registerNewThrow() {
    if (!scenario.hasNextThrow()) {
      activateScenarioFromBegining();
    } else {
      final FSThrow flyingSpriteThrow = scenario.nextThrow();
      FlyingSprite flyingSprite = scene.addFlyingSpriteByEnum(
          flyingSpriteThrow.getFlyingSpriteEnum());
      scene.throwFlyingSprite(flyingSprite, flyingSpriteThrow.getSide(),
          flyingSpriteThrow.getPrecision());
      // The timer auto-resets, so while paused each tick is ignored and the next throw waits for
      // the first tick after resume.
      currentTimeHandler = new TimerHandler(flyingSpriteThrow.getDurationInSecs(), true,
          new ITimerCallback() {

            @Override
            public void onTimePassed(TimerHandler pTimerHandler) {
              if (!isPaused) {
                scene.unregisterUpdateHandler(pTimerHandler);
                if (!scene.isGameStopped()) {
                  registerNewThrow();
                }
              }
            }

          });
      scene.registerUpdateHandler(currentTimeHandler);
    }
  }

  public FSThrowingScenario getScenario() {
    return scenario;
  }

}
