package com.zennorio.savemyflower.gamelevel;

import com.zennorio.savemyflower.CalcUtils;
import com.zennorio.savemyflower.sprite.FlyingSpriteEnum;

/**
 * This class creates different throwing scenarios to level up difficulties and
 * reveal various bonuses to player
 */
public class FSThrowingScenarioFactory {

    /**
     * Create a SnowMan level scenario of ice cream throws. Levels above 15
     * also get a dynamite show and an extra random precision throw.
     *
     * @param levelNumber
     * @return
     */
    public static FSThrowingScenario createSnowManScenario(int levelNumber) {
        // Level 15 and below get a single WEAK throw and no extra show. Above 15, the dynamite
        // show is enabled and a RANDOM precision throw comes before the WEAK one.
        FSThrowingScenario scenario = new FSThrowingScenario(); // do not add snowman
        if (levelNumber > 15) {
            scenario.addDynamite();
            scenario.addShot(new FSThrow(FlyingSpriteEnum.ICECREAM, FSThrowSide.VERYRANDOM,
                    FSThrowPrecision.RANDOM,
                    FSThrowDuration.SHORT));
        }
        scenario.addShot(new FSThrow(FlyingSpriteEnum.ICECREAM, FSThrowSide.VERYRANDOM,
                FSThrowPrecision.WEAK,
                FSThrowDuration.SHORT));
        return scenario;
    }

    /**
     * Create a very simple and introductory level scenario for the player.
     * No Dynamite is added here.
     *
     * @param spriteEnums
     * @return
     */
    public static FSThrowingScenario createLevel1Scenario(FlyingSpriteEnum[] spriteEnums) {
        // No extra shows are added, so nextThrow only walks the 15 normal throws.
        FSThrowingScenario scenario = new FSThrowingScenario();
        // start with two shots with longer duration
        scenario.addShot(new FSThrow(spriteEnums, FSThrowSide.LEFT, FSThrowPrecision.WEAK,
                FSThrowDuration.LONG));
        scenario.addShot(new FSThrow(spriteEnums, FSThrowSide.RIGHT, FSThrowPrecision.WEAK,
                FSThrowDuration.LONG));
        scenario.addParallelShot2(spriteEnums);
        scenario.addParallelShot2(spriteEnums);
        // 6 throws added so far
        scenario.addShot(new FSThrow(FlyingSpriteEnum.NINJAPOT, FSThrowSide.RANDOM,
                FSThrowPrecision.GOOD,
                FSThrowDuration.LONG));
        scenario.addParallelShot3(spriteEnums);
        scenario.addParallelShot2(spriteEnums);
        scenario.addParallelShot3(spriteEnums);
        return scenario;
    }

    /**
     * Create a level revealing the Snowman bonus, with parallel and sequence
     * throws and no dynamite in the sequences.
     *
     * @param spriteEnums
     * @return
     */
    public static FSThrowingScenario createLevel2SnowMan(FlyingSpriteEnum[] spriteEnums) {
        FSThrowingScenario scenario = new FSThrowingScenario();
        // A probability of 0 makes the sequences skip the dynamite draw entirely. Precision level
        // 2 weights WEAK 98, GOOD 4, BEST 2, so the throws are mostly WEAK.
        final int noDynamite = 0;

        scenario.addSnowManShow();
        scenario.addParallelShot2(spriteEnums);
        scenario.addLeftSequenceShots(3, spriteEnums, 2, noDynamite);
        scenario.addRightSequenceShots(3, spriteEnums, 2, noDynamite);
        scenario.addParallelShot3(spriteEnums);
        scenario.addParallelShots(4, spriteEnums, 2);
        return scenario;
    }

    /**
     * Create a level revealing the GoldFish bonus, with parallel and sequence
     * throws and no dynamite in the sequences.
     *
     * @param spriteEnums
     * @return
     */
    public static FSThrowingScenario createLevel4GoldFish(FlyingSpriteEnum[] spriteEnums) {
        FSThrowingScenario scenario = new FSThrowingScenario();
        final int noDynamite = 0;

        scenario.addGoldFishShow();
        scenario.addParallelShot2(spriteEnums);
        // Precision level 3 weights WEAK 97, GOOD 6, BEST 3.
        scenario.addLeftSequenceShots(3, spriteEnums, 3, noDynamite);
        scenario.addRightSequenceShots(3, spriteEnums, 3, noDynamite);
        scenario.addParallelShot3(spriteEnums);
        scenario.addParallelShots(4, spriteEnums, 3);
        return scenario;
    }

    /**
     * Create a new level scenario introducing Dynamite. The level starts with
     * a Dynamite throw and has a Dynamite extra show.
     *
     * @param spriteEnums
     * @return
     */
    public static FSThrowingScenario createLevel3Dynamite(FlyingSpriteEnum[] spriteEnums) {
        FSThrowingScenario scenario = new FSThrowingScenario();
        final int noDynamite = 0;

        // Dynamite appears here only as the show and the opening LEFT throw. The sequences use
        // probability 0, so they never add random dynamite.
        scenario.addDynamite();
        scenario.addShot(new FSThrow(FlyingSpriteEnum.DYNAMITE, FSThrowSide.LEFT, FSThrowPrecision.WEAK,
                FSThrowDuration.LONG));
        scenario.addShot(new FSThrow(spriteEnums, FSThrowSide.RIGHT, FSThrowPrecision.WEAK,
                FSThrowDuration.LONG));
        scenario.addLeftSequenceShots(3, spriteEnums, 3, noDynamite);
        scenario.addParallelShot2(spriteEnums);
        scenario.addRightSequenceShots(3, spriteEnums, 3, noDynamite);
        scenario.addParallelShot3(spriteEnums);
        scenario.addRightSequenceShots(4, spriteEnums, 3, noDynamite);
        return scenario;
    }

    /**
     * Create a new dynamic level with a single extra show sprite.
     *
     * @param levelNumber
     * @param levelDuration
     * @param dynamiteProbability
     * @param maxShotsInThrown
     * @param extraSprite
     * @param spriteEnums
     * @return
     */
    public static FSThrowingScenario createDynamiteLevel(int levelNumber,
            int levelDuration,
            float dynamiteProbability,
            int maxShotsInThrown,
            FlyingSpriteEnum extraSprite,
            FlyingSpriteEnum[] spriteEnums) {
        // A null extraSprite is skipped by addExtraThrow, leaving the level without extra shows.
        return createDynamiteLevel(levelNumber, levelDuration, dynamiteProbability,
                maxShotsInThrown, new FlyingSpriteEnum[]{extraSprite}, spriteEnums);
    }

    /**
     * Create a new dynamic level with shots of different types. The level is
     * filled with randomly chosen parallel shots and left, right or random
     * sequence shots, where sequence shots may contain dynamite, until the
     * level duration is used up.
     *
     * @param levelNumber
     * @param levelDuration how long should this level continue
     * @param dynamiteProbability chance of a dynamite in sequence shots
     * @param maxShotsInThrown max shots in throw
     * @param extraSpriteArray extra show sprites for this level
     * @param spriteEnums list of sprites to throw
     */
    public static FSThrowingScenario createDynamiteLevel(int levelNumber,
            int levelDuration,
            float dynamiteProbability,
            int maxShotsInThrown,
            FlyingSpriteEnum[] extraSpriteArray,
            FlyingSpriteEnum[] spriteEnums) {
        FSThrowingScenario scenario = new FSThrowingScenario();

        // From level 98 on, the precision level reaches 100 and every throw resolves to BEST.
        int levelOfPrecision = levelNumber + 2;
        for (FlyingSpriteEnum extraSprite : extraSpriteArray) {
            scenario.addExtraThrow(extraSprite);
        }
        // generate random shots until the level duration is used up
        float durationLeft = levelDuration;
        float longThrow = FSThrowDuration.resolveEnumToSeconds(FSThrowDuration.LONG);
        float shortThrow = FSThrowDuration.resolveEnumToSeconds(FSThrowDuration.SHORT);
        // The check happens before subtracting, so the last group may run past levelDuration, and
        // even a duration of 0 still gets one group.
        while (durationLeft >= 0) {
            // Sequences get one shot more than a parallel group drawn with the same count, e.g. 3
            // becomes two SHORT throws plus one LONG.
            int shots = CalcUtils.nextRandomIntInRange(2, maxShotsInThrown);
            int sequenceShots = shots + 1;
            // Any value other than 1, 2 or 3 falls to the parallel case.
            int typeOfShot = CalcUtils.nextRandomInt(5);
            switch (typeOfShot) {
                case 1:
                    scenario.addLeftSequenceShots(sequenceShots, spriteEnums, levelOfPrecision, dynamiteProbability);
                    // last shot is a long throw, the others are short
                    durationLeft -= longThrow + ((sequenceShots - 1) * shortThrow);
                    break;
                case 2:
                    scenario.addRightSequenceShots(sequenceShots, spriteEnums, levelOfPrecision, dynamiteProbability);
                    // last shot is a long throw, the others are short
                    durationLeft -= longThrow + ((sequenceShots - 1) * shortThrow);
                    break;
                case 3:
                    scenario.addSequenceShots(sequenceShots, spriteEnums, levelOfPrecision, dynamiteProbability);
                    // last shot is a long throw, the others are short
                    durationLeft -= longThrow + ((sequenceShots - 1) * shortThrow);
                    break;
                default:
                    scenario.addParallelShots(shots, spriteEnums, levelOfPrecision);
                    // Only the final LONG throw is counted, because the other throws in a parallel
                    // group use NONE duration.
                    durationLeft -= longThrow;
                    break;
            }
        }
        return scenario;
    }

    public static FSThrowingScenario createHarderMassacreLevel(FlyingSpriteEnum[] extraSpriteArray,
            FlyingSpriteEnum[] spriteEnums) {
        FSThrowingScenario scenario = new FSThrowingScenario();
        for (FlyingSpriteEnum extraSprite : extraSpriteArray) {
            scenario.addExtraThrow(extraSprite);
        }
        // This is the only normal throw, with RANDOM precision where createMassacreLevel uses
        // WEAK.
        scenario.addShot(new FSThrow(spriteEnums, FSThrowSide.VERYRANDOM,
                FSThrowPrecision.RANDOM,
                FSThrowDuration.SHORT));
        return scenario;
    }

    public static FSThrowingScenario createHarderMassacreLevel(FlyingSpriteEnum extraSprite, FlyingSpriteEnum[] spriteEnums) {
        return createHarderMassacreLevel(new FlyingSpriteEnum[]{extraSprite}, spriteEnums);
    }

    public static FSThrowingScenario createMassacreLevel(FlyingSpriteEnum extraSprite, FlyingSpriteEnum[] spriteEnums) {
        FSThrowingScenario scenario = new FSThrowingScenario();
        scenario.addExtraThrow(extraSprite);
        scenario.addShot(new FSThrow(spriteEnums, FSThrowSide.VERYRANDOM,
                FSThrowPrecision.WEAK,
                FSThrowDuration.SHORT));
        return scenario;
    }

    public static FSThrowingScenario createMassacreLevel(FlyingSpriteEnum[] spriteEnums) {
        // Passing null means addExtraThrow adds nothing, so this level has no extra shows.
        return createMassacreLevel(null, spriteEnums);
    }

    public static FSThrowingScenario createLevelBird(
            FlyingSpriteEnum[] spriteEnums) {
        FSThrowingScenario scenario = new FSThrowingScenario();
        scenario.addShot(new FSThrow(spriteEnums, FSThrowSide.LEFT,
                FSThrowPrecision.GOOD,
                FSThrowDuration.SHORT));
        scenario.addShot(new FSThrow(spriteEnums, FSThrowSide.RANDOM,
                FSThrowPrecision.RANDOM,
                FSThrowDuration.NONE));

        // BIRD throws add nothing in getApproximateMaxScore, so this throw does not raise the
        // estimate.
        scenario.addShot(new FSThrow(FlyingSpriteEnum.BIRD, FSThrowSide.RANDOM,
                FSThrowPrecision.BEST,
                FSThrowDuration.SHORT));
        scenario.addShot(new FSThrow(spriteEnums, FSThrowSide.RANDOM,
                FSThrowPrecision.WEAK,
                FSThrowDuration.LONG));
        scenario.addShot(new FSThrow(spriteEnums, FSThrowSide.RANDOM,
                FSThrowPrecision.BEST,
                FSThrowDuration.SHORT));
        scenario.addShot(new FSThrow(spriteEnums, FSThrowSide.LEFT,
                FSThrowPrecision.GOOD,
                FSThrowDuration.SHORT));
        scenario.addShot(new FSThrow(spriteEnums, FSThrowSide.RIGHT,
                FSThrowPrecision.RANDOM,
                FSThrowDuration.LONG));

        scenario.addShot(new FSThrow(spriteEnums, FSThrowSide.RANDOM,
                FSThrowPrecision.RANDOM,
                FSThrowDuration.NONE));
        scenario.addShot(new FSThrow(spriteEnums, FSThrowSide.RANDOM,
                FSThrowPrecision.RANDOM,
                FSThrowDuration.NONE));
        scenario.addShot(new FSThrow(spriteEnums, FSThrowSide.RANDOM,
                FSThrowPrecision.RANDOM,
                FSThrowDuration.LONG));

        return scenario;
    }
}
