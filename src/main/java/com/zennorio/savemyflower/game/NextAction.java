/*
 * Parameterless callback that Kyti hands to GameScene.registerDelayedAction.
 */
package com.zennorio.savemyflower.game;

public interface NextAction {
    void run();
}
