/*
 * GameLevel subclass that passes its three arguments to GameLevel unchanged.
 */
package com.zennorio.savemyflower.junkyardlevel;

import com.zennorio.savemyflower.gamelevel.GameLevel;

public class Level1 extends GameLevel {

  public Level1(int levelNumber, int maxScore, int duration) {
    super(levelNumber, maxScore, duration);
  }

}
