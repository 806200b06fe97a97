/*
 * Holds one level's data. Number, max score and duration are fixed at construction; score, stars,
 * welcome message and scenario are set later, and the level manager loads score and stars from
 * saved progress.
 */
package com.zennorio.savemyflower.gamelevel;

public class GameLevel {

  public boolean skipBubbleInfo = false;

  /**
   * Null until setThrowingScenario is called; addTrophyLevel never calls it.
   */
  private FSThrowingScenario throwingScenario = null;
  private int levelNumber;
  private int duration;

  private String welcomeMessage;
  private int maxScore;

  /**
   * Loaded from storage when the level is registered and written back by GameLevelManager.save.
   */
  private int score;
  private int stars;

  public GameLevel(int levelNumber, int maxScore, int duration) {
    this.levelNumber = levelNumber;
    this.maxScore = maxScore;
    this.duration = duration;
  }

  public int getLevelNumber() {
    return levelNumber;
  }

  public int getMaxScore() {
    return maxScore;
  }

  public int getScore() {
    return score;
  }

  public void setScore(int score) {
    this.score = score;
  }

  public void setStars(int stars) {
    this.stars = stars;
  }

  public int getStars() {
    return stars;
  }

  public String getWelcomeMessage() {
    return welcomeMessage;
  }

  public void setWelcomeMessage(String welcomeMessage) {
    this.welcomeMessage = welcomeMessage;
  }

  public int getDuration() {
    return duration;
  }

  public FSThrowingScenario getThrowingScenario() {
    return throwingScenario;
  }

  public void setThrowingScenario(FSThrowingScenario throwingScenario) {
    this.throwingScenario = throwingScenario;
  }

}
