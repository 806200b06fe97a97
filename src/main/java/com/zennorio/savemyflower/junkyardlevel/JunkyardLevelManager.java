/*
 * Defines the Junkyard theme's level catalog. setupLevels registers levels in order with a running
 * counter: levels 1–14, a trophy at 15, levels 16–29, and a trophy at 30 that ends the playable
 * range. Placeholder levels 31–44 follow on one shared scenario, then a final trophy at 45.
 * Big-sprite levels sit at 5, 10, 20 and 25, and the remaining regular levels get their scenarios
 * from FSThrowingScenarioFactory.
 */
package com.zennorio.savemyflower.junkyardlevel;

import com.zennorio.savemyflower.gamelevel.FSThrowingScenario;
import com.zennorio.savemyflower.gamelevel.FSThrowingScenarioFactory;
import com.zennorio.savemyflower.gamelevel.GameLevelManager;
import com.zennorio.savemyflower.sprite.BigSpriteEnum;
import com.zennorio.savemyflower.sprite.FlyingSpriteEnum;

import org.andengine.ui.activity.BaseGameActivity;

public class JunkyardLevelManager extends GameLevelManager {

  /**
   * Theme name handed to GameLevelDao through the base constructor.
   */
  private static final String LevelTheme = "Junkyard";

  /**
   * setupLevels runs after super, so the DAO and map it fills already exist.
   */
  public JunkyardLevelManager(BaseGameActivity gameActivity) {
    super(LevelTheme, gameActivity);
    setupLevels();
  }

  @Override
  protected void setupLevels() {
    // Regular durations step up to 30, 40, 50 and 60 at levels 6, 11, 16 and 21, while big-sprite
    // levels keep 20 throughout.
    int durationOfGame = 20;
    int durationOfBigSpriteGame = 20;
    // Each add call post-increments this counter, so after the call it names the next level.
    int levelNumber = 1;

    // Shot cap passed to createDynamiteLevel: 4 for levels 6–14, 5 from level 16 and 6 from level
    // 26.
    int maxShotsInAPrec = 4;

    // No throws are added to it here; the same instance is shared by all fourteen placeholder
    // levels 31–44.
    FSThrowingScenario emptyScenario = new FSThrowingScenario();
    FSThrowingScenario scenario;

    scenario = FSThrowingScenarioFactory
        .createLevel1Scenario(new FlyingSpriteEnum[] {
            FlyingSpriteEnum.POT,
            FlyingSpriteEnum.MILK,
            FlyingSpriteEnum.TINCAN
        });
    // Registers level 1 and moves the counter to 2; levels 2–4 follow the same pattern.
    addGameLevel(levelNumber++, 40000, durationOfGame, "SWIPE FINGER, SMASH OBJECTS, SAVE MY LIFE!",
        scenario);

    scenario = FSThrowingScenarioFactory
        .createLevel2SnowMan(new FlyingSpriteEnum[] {
            FlyingSpriteEnum.POT,
            FlyingSpriteEnum.MILK,
            FlyingSpriteEnum.TOMATO,
            FlyingSpriteEnum.TINPURPLE
        });
    addGameLevel(levelNumber++, 75000, durationOfGame, "SNOWMAN BONUS UNLOCKED!", scenario);

    scenario = FSThrowingScenarioFactory
        .createLevel3Dynamite(new FlyingSpriteEnum[] {
            FlyingSpriteEnum.CHAIR,
            FlyingSpriteEnum.MILK,
            FlyingSpriteEnum.TINCAN
        });
    addGameLevel(levelNumber++, 48000, durationOfGame, "DON'T HIT THE DYNAMITE!", scenario);

    scenario = FSThrowingScenarioFactory
        .createLevel4GoldFish(new FlyingSpriteEnum[] {
            FlyingSpriteEnum.POT,
            FlyingSpriteEnum.MILK,
            FlyingSpriteEnum.TOMATO,
            FlyingSpriteEnum.TINPURPLE
        });
    addGameLevel(levelNumber++, 61000, durationOfGame, "GOLDFISH BONUS UNLOCKED!", scenario);

    // Level 5 is the first big-sprite level; like levels 10, 20 and 25 it gets no scenario here
    // and uses durationOfBigSpriteGame.
    addBigSpriteGameLevel(levelNumber++, 66000, durationOfBigSpriteGame, 50000,
        "THAT'S BIG! SMASH IT!", BigSpriteEnum.CHINESEVASE);

    
    durationOfGame = 30;
    // Arguments are evaluated left to right, so levelNumber++ yields 6 and leaves the counter at 7
    // before levelNumber-1 computes 6. The scenario therefore gets this level's own number.
    addGameLevel(levelNumber++, 61000, durationOfGame, "DON'T MISS AND GET PERFECT BONUS!",
        FSThrowingScenarioFactory
            .createDynamiteLevel(levelNumber-1, durationOfGame, 0.2f, maxShotsInAPrec,
                FlyingSpriteEnum.DYNAMITE, new FlyingSpriteEnum[] {
                    FlyingSpriteEnum.POT,
                    FlyingSpriteEnum.PICKLEBOTTLE,
                    FlyingSpriteEnum.TINCAN,
                    FlyingSpriteEnum.MILK
                }));

    // Level 7 uses the massacre scenario with a single sprite type and no level number.
    addGameLevel(levelNumber++, 124000, durationOfGame, "TOMATO MASSACRE!",
        FSThrowingScenarioFactory.createMassacreLevel(
            new FlyingSpriteEnum[] {
                FlyingSpriteEnum.TOMATO
            }));
    
    addGameLevel(levelNumber++, 74000, durationOfGame, "THE MORE YOU HIT, THE MORE POINTS YOU GET",
        FSThrowingScenarioFactory
            .createDynamiteLevel(levelNumber-1, durationOfGame, 0.25f, maxShotsInAPrec,
                FlyingSpriteEnum.GOLDFISH, new FlyingSpriteEnum[] {
                    FlyingSpriteEnum.POT,
                    FlyingSpriteEnum.PICKLEBOTTLE,
                    FlyingSpriteEnum.TINCAN,
                    FlyingSpriteEnum.MILK
                }));
    
    addGameLevel(levelNumber++, 86000, durationOfGame, "HIT 3 OR MORE TO GET COMBOS",
        FSThrowingScenarioFactory
            .createDynamiteLevel(levelNumber-1, durationOfGame, 0.3f, maxShotsInAPrec,
                FlyingSpriteEnum.NINJAPOT, new FlyingSpriteEnum[] {
                    FlyingSpriteEnum.POT,
                    FlyingSpriteEnum.PICKLEBOTTLE,
                    FlyingSpriteEnum.TINCAN,
                    FlyingSpriteEnum.MILK
                }));

    // Level 10, the second big-sprite level, keeps duration 20 although durationOfGame is now 30.
    addBigSpriteGameLevel(levelNumber++, 115000, durationOfBigSpriteGame, 100000, "TRASHCAN!",
        BigSpriteEnum.TRASHCAN);
    
    durationOfGame = 40;
    // Level 11 uses the overload taking an array of extra sprite types, where levels 6, 8 and 9
    // pass a single one.
    addGameLevel(levelNumber++, 102000, durationOfGame, "",
        FSThrowingScenarioFactory
            .createDynamiteLevel(levelNumber-1, durationOfGame, 0.3f, maxShotsInAPrec, 
                new FlyingSpriteEnum[] {
                  FlyingSpriteEnum.SNOWMAN,
                  FlyingSpriteEnum.GOLDFISH
                },
                new FlyingSpriteEnum[] {
                    FlyingSpriteEnum.MELON,
                    FlyingSpriteEnum.POT,
                    FlyingSpriteEnum.PICKLEBOTTLE,
                    FlyingSpriteEnum.TINCAN,
                    FlyingSpriteEnum.BEER
                }));
    addGameLevel(levelNumber++, 86000, durationOfGame, "",
        FSThrowingScenarioFactory
            .createDynamiteLevel(levelNumber-1, durationOfGame, 0.3f, maxShotsInAPrec, 
                FlyingSpriteEnum.NINJAPOT,
                new FlyingSpriteEnum[] {
                    FlyingSpriteEnum.MELON,
                    FlyingSpriteEnum.POT,
                    FlyingSpriteEnum.PICKLEBOTTLE,
                    FlyingSpriteEnum.TINCAN,
                    FlyingSpriteEnum.BEER
                }));

    // Level 13 passes a single extra type before the array, unlike level 7's massacre call.
    addGameLevel(levelNumber++, 152000, durationOfGame, "GLASS MASSACRE!",
        FSThrowingScenarioFactory.createMassacreLevel(FlyingSpriteEnum.DYNAMITE,
            new FlyingSpriteEnum[] {
          FlyingSpriteEnum.MILK,
          FlyingSpriteEnum.PICKLEBOTTLE
        }));

    // Level 14 passes 0.8f, the largest value given to createDynamiteLevel here; levels 6–12 used
    // 0.2f to 0.3f.
    addGameLevel(levelNumber++, 83000, durationOfGame, "DYNAMITE HELL!",
        FSThrowingScenarioFactory
            .createDynamiteLevel(levelNumber-1, durationOfGame, 0.8f, maxShotsInAPrec, 
                new FlyingSpriteEnum[] {
                  FlyingSpriteEnum.SNOWMAN,
                  FlyingSpriteEnum.GOLDFISH
                },
                new FlyingSpriteEnum[] {
                    FlyingSpriteEnum.MELON,
                    FlyingSpriteEnum.POT,
                    FlyingSpriteEnum.PICKLEBOTTLE,
                    FlyingSpriteEnum.TINCAN,
                    FlyingSpriteEnum.BEER
                }));

    
    // Trophy at 15; the counter becomes 16.
    addTrophyLevel(levelNumber++);
    
    durationOfGame = 50;
    maxShotsInAPrec = 5;
    // The counter is already 16, so this assignment and the shift below leave the next level at
    // 16.
    levelNumber = 15; // reset level number

    // The same array is passed to levels 16, 17, 19, 21, 23, 24, 26, 28 and 29.
    FlyingSpriteEnum[] ninjaBonuses = new FlyingSpriteEnum[] {
        FlyingSpriteEnum.POT,
        FlyingSpriteEnum.PICKLEBOTTLE,
        FlyingSpriteEnum.TINCAN,
        FlyingSpriteEnum.BEER
    };

    // Extra types for levels 17, 23 and 29.
    FlyingSpriteEnum[] ninjaExtraPowerUps = new FlyingSpriteEnum[] {
        FlyingSpriteEnum.SNOWMAN,
        FlyingSpriteEnum.GOLDFISH,
        FlyingSpriteEnum.NINJAPOT
    };
    
    // Extra types for levels 19, 21, 24 and 26.
    FlyingSpriteEnum[] birdieExtraPowerUps = new FlyingSpriteEnum[] {
        FlyingSpriteEnum.SNOWMAN,
        FlyingSpriteEnum.GOLDFISH,
        FlyingSpriteEnum.BIRD
    };
    
    levelNumber++; // shift to current level
    // Called without a post-increment, so the counter stays 16 for the scenario built next.
    addGameLevel(levelNumber, 110000, durationOfGame, "MISS MY FRIEND *SILLY BIRDIE*",
        FSThrowingScenarioFactory.createLevelBird(
            ninjaBonuses));

    // this scenario is created with the number of the preceding level
    scenario = FSThrowingScenarioFactory.createDynamiteLevel(
        levelNumber,
        durationOfGame, 0.4f,
        maxShotsInAPrec,
        ninjaExtraPowerUps,
        ninjaBonuses);
    // The counter goes from 16 to 17, and the next call registers level 17 and leaves 18. The
    // other dynamite levels pass their own number instead.
    levelNumber++;
    addGameLevel(levelNumber++, 135000, durationOfGame, "", scenario);
    
    // Level 18 uses the harder massacre overload with an array of extra types, while levels 22 and
    // 27 pass a single one.
    addGameLevel(levelNumber++, 180000, durationOfGame, "MELON SHOW!",
        FSThrowingScenarioFactory
            .createHarderMassacreLevel(
              new FlyingSpriteEnum[] {
                FlyingSpriteEnum.NINJAPOT,
                FlyingSpriteEnum.DYNAMITE
              },
              new FlyingSpriteEnum[] {
                  FlyingSpriteEnum.MELON
              }));
    
    addGameLevel(levelNumber++, 137000, durationOfGame, "",
        FSThrowingScenarioFactory
            .createDynamiteLevel(levelNumber-1, durationOfGame, 0.4f, maxShotsInAPrec, 
                birdieExtraPowerUps,
                ninjaBonuses));
    
    // Level 20, a big-sprite level, keeps duration 20 while durationOfGame is 50.
    addBigSpriteGameLevel(levelNumber++, 145000, durationOfBigSpriteGame, 130000, "BIG BOX!",
        BigSpriteEnum.WOODBOX);
    
    durationOfGame = 60;
    addGameLevel(levelNumber++, 130000, durationOfGame, "",
        FSThrowingScenarioFactory
            .createDynamiteLevel(levelNumber-1, durationOfGame, 0.5f, maxShotsInAPrec,
                birdieExtraPowerUps,
                ninjaBonuses));
    
    addGameLevel(levelNumber++, 195000, durationOfGame, "METAL SHOW!",
        FSThrowingScenarioFactory
            .createHarderMassacreLevel(
                FlyingSpriteEnum.DYNAMITE,
                new FlyingSpriteEnum[] {
                    FlyingSpriteEnum.POT,
                    FlyingSpriteEnum.TINCAN,
                    FlyingSpriteEnum.TINPURPLE
                }));
    
    addGameLevel(levelNumber++, 157000, durationOfGame, "",
        FSThrowingScenarioFactory
            .createDynamiteLevel(levelNumber-1, durationOfGame, 0.5f, maxShotsInAPrec,
                ninjaExtraPowerUps,
                ninjaBonuses));
    
    addGameLevel(levelNumber++, 145000, durationOfGame,
        "DON'T PLAY TOO LONG, THERE ARE BETTER THINGS TO DO!",
        FSThrowingScenarioFactory
            .createDynamiteLevel(levelNumber-1, durationOfGame, 0.5f, maxShotsInAPrec,
                birdieExtraPowerUps,
                ninjaBonuses));
    
    addBigSpriteGameLevel(levelNumber++, 180000, durationOfBigSpriteGame, 160000, "BARREL!!!",
        BigSpriteEnum.BARREL);

    // Raises the shot cap to 6 for levels 26, 28 and 29; level 27's massacre call takes no cap.
    maxShotsInAPrec++;
    
    addGameLevel(levelNumber++, 135000, durationOfGame, "BUY A FLOWER FOR YOUR MUM!",
        FSThrowingScenarioFactory
            .createDynamiteLevel(levelNumber-1, durationOfGame, 0.4f, maxShotsInAPrec, 
                birdieExtraPowerUps,
                ninjaBonuses));

    addGameLevel(levelNumber++, 220000, durationOfGame, "FRUIT MASSACRE!",
        FSThrowingScenarioFactory
            .createHarderMassacreLevel(
              FlyingSpriteEnum.BIRD,
              new FlyingSpriteEnum[] {
                FlyingSpriteEnum.MELON,
                FlyingSpriteEnum.TOMATO
              }));
    
    addGameLevel(levelNumber++, 96000, durationOfGame, "",
        FSThrowingScenarioFactory
            .createDynamiteLevel(levelNumber-1, durationOfGame, 0.5f, maxShotsInAPrec,
                FlyingSpriteEnum.DYNAMITE,
                ninjaBonuses));
    
    addGameLevel(levelNumber++, 135000, durationOfGame, "YOU ARE A MASTER FLORIST!",
        FSThrowingScenarioFactory
            .createDynamiteLevel(levelNumber-1, durationOfGame, 0.7f, maxShotsInAPrec,
                ninjaExtraPowerUps,
                ninjaBonuses));
    
    // Trophy at 30, the last playable level; the counter becomes 31.
    addTrophyLevel(levelNumber++);
    
    // 31 - 1 = 30, so unlockNextLevel can reach level 30 but no placeholder.
    this.setMaxPlayableLevelNumber(levelNumber-1);

    // placeholder levels with an empty scenario beyond the playable ones
    addGameLevel(levelNumber++, 30000, durationOfGame, "", emptyScenario);
    // Placeholders 31–44 share emptyScenario, max score 30000 and duration 60. unlockNextLevel
    // cannot reach them, since they lie above the playable limit.
    addGameLevel(levelNumber++, 30000, durationOfGame, "", emptyScenario);    
    addGameLevel(levelNumber++, 30000, durationOfGame, "", emptyScenario);
    addGameLevel(levelNumber++, 30000, durationOfGame, "", emptyScenario);
    addGameLevel(levelNumber++, 30000, durationOfGame, "", emptyScenario);
    addGameLevel(levelNumber++, 30000, durationOfGame, "", emptyScenario);
    addGameLevel(levelNumber++, 30000, durationOfGame, "", emptyScenario);
    addGameLevel(levelNumber++, 30000, durationOfGame, "", emptyScenario);
    addGameLevel(levelNumber++, 30000, durationOfGame, "", emptyScenario);
    addGameLevel(levelNumber++, 30000, durationOfGame, "", emptyScenario);
    addGameLevel(levelNumber++, 30000, durationOfGame, "", emptyScenario);
    addGameLevel(levelNumber++, 30000, durationOfGame, "", emptyScenario);
    addGameLevel(levelNumber++, 30000, durationOfGame, "", emptyScenario);    
    addGameLevel(levelNumber++, 30000, durationOfGame, "", emptyScenario);
    addTrophyLevel(levelNumber++);

    // The counter is 46 after the final trophy, so the max level number becomes 45.
    setMaxLevelNumber(levelNumber-1);
  }
}
