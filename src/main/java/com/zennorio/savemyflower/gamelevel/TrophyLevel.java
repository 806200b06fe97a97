/*
 * Level holding only its number; max score and duration are 0.
 */
package com.zennorio.savemyflower.gamelevel;

public class TrophyLevel extends GameLevel {

  public TrophyLevel(int levelNumber) {
    super(levelNumber, 0, 0);
  }

}
