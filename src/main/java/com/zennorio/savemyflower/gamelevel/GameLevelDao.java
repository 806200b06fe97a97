/*
 * Reads and writes one theme's level progress through BaseDao's key-value methods: per-level score
 * and stars, the highest unlocked level and the last level page. When the prepared marker is
 * absent, the constructor unlocks level 1 and saves the marker.
 */
package com.zennorio.savemyflower.gamelevel;

import com.zennorio.savemyflower.BaseDao;

import org.andengine.ui.activity.BaseGameActivity;

public class GameLevelDao extends BaseDao {

  private static final String KEY_LEVEL_STARS_PREFIX = "stars";
  private static final String KEY_LEVEL_SCORE_PREFIX = "score";
  private static final String KEY_MAX_UNLOCKED_LEVEL = "maxUnlockedLevel";
  private static final String KEY_LEVEL_THEME_PREPARED = "isLevelThemePrepared";

  private static final String KEY_LAST_LEVEL_PAGE = "lastLevelPage";

  public GameLevelDao(String levelTheme, BaseGameActivity gameActivity) {
    super(levelTheme, gameActivity);

    // The marker makes this seeding run once, so later constructions keep existing progress.
    if (!isLevelThemePrepared()) {
      prepareLevelTheme();
    }
  }

  private boolean isLevelThemePrepared() {
    // Only the key's presence counts, not its stored value.
    return containsKey(KEY_LEVEL_THEME_PREPARED);
  }

  private void prepareLevelTheme() {
    setMaxUnlockedLevel(1);
    saveBoolean(KEY_LEVEL_THEME_PREPARED, true);
  }

  public void setLastLevelPage(int pageNumber) {
    saveInt(KEY_LAST_LEVEL_PAGE, pageNumber);
  }

  /**
   * Missing values fall back to 1 here and for the max unlocked level, and to 0 for score and
   * stars.
   */
  public int getLastLevelPage() {
    return getInt(KEY_LAST_LEVEL_PAGE, 1);
  }

  public int getMaxUnlockedLevel() {
    return getInt(KEY_MAX_UNLOCKED_LEVEL, 1);
  }

  public int getLevelScore(int levelNumber) {
    String levelKey = getLevelScoreKey(levelNumber);
    return getInt(levelKey, 0);
  }

  public int getLevelStars(int levelNumber) {
    String levelKey = getLevelStarsKey(levelNumber);
    return getInt(levelKey, 0);
  }

  public void setLevelStars(int levelNumber, int numberOfStars) {
    String levelKey = getLevelStarsKey(levelNumber);
    saveInt(levelKey, numberOfStars);
  }

  public void setLevelScore(int levelNumber, int score) {
    String levelKey = getLevelScoreKey(levelNumber);
    saveInt(levelKey, score);
  }

  /**
   * Overwrites without checks; GameLevelManager.unlockNextLevel calls it only with a higher
   * number.
   */
  public void setMaxUnlockedLevel(int levelNumber) {
    saveInt(KEY_MAX_UNLOCKED_LEVEL, levelNumber);
  }

  private String getLevelStarsKey(int levelNumber) {
    // Level 12 gives the key "stars12"; scores use "score12".
    return KEY_LEVEL_STARS_PREFIX + levelNumber;
  }

  private String getLevelScoreKey(int levelNumber) {
    return KEY_LEVEL_SCORE_PREFIX + levelNumber;
  }

}
