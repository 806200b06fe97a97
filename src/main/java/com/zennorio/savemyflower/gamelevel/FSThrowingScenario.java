/*
 * Holds a level's list of normal throws and a rotating list of extra show throws, and hands them
 * out one at a time. The add methods append FSThrow entries to one of the two lists. Parallel
 * groups end with a LONG throw after NONE throws, and sequences use SHORT throws and end with a
 * LONG one, sometimes swapping in dynamite. Call resetIterator before nextThrow or hasNextThrow,
 * because iterator is only assigned there. nextThrow mixes shows into the normal order on a
 * wall-clock timer, and getApproximateMaxScore estimates a score from both lists.
 */
package com.zennorio.savemyflower.gamelevel;

import com.zennorio.savemyflower.CalcUtils;
import com.zennorio.savemyflower.sprite.FlyingSpriteEnum;

import java.util.ArrayList;
import java.util.Iterator;

public class FSThrowingScenario {

    /**
     * Normal throws in the order added; read only through iterator, so throws added after
     * resetIterator make the iterator fail on its next call.
     */
    private ArrayList<FSThrow> throwList;
    /**
     * Extra shows, reused endlessly: nextShow wraps its index back to 0 after the last one.
     */
    private ArrayList<FSThrow> extraShowThrowList;
    private Iterator<FSThrow> iterator;
    /**
     * Set back to true by onPause, so the next nextThrow picks a new random start show and
     * restarts the 4 second delay.
     */
    private boolean isFirstThrow = true;
    private int extraShowThrowIndex = 0;
    private final float extraShowDuration = 7f;
    private final float extraThrowDuration = 3f;
    private final float firstExtraShowDelay = 4f;
    /**
     * Time from System.currentTimeMillis before which isShowReady stays false.
     */
    private long timeMillisToActivateNextShow;

    public FSThrowingScenario() {
        throwList = new ArrayList<FSThrow>(20);
        extraShowThrowList = new ArrayList<FSThrow>();
    }

    public void addShot(FSThrow fspriteThrow) {
        throwList.add(fspriteThrow);
    }

    public void addParallelShot2(FlyingSpriteEnum[] spriteEnums) {
        addShot(new FSThrow(spriteEnums, FSThrowSide.LEFT, FSThrowPrecision.RANDOM,
                FSThrowDuration.NONE));
        addShot(new FSThrow(spriteEnums, FSThrowSide.RIGHT, FSThrowPrecision.WEAK,
                FSThrowDuration.LONG));
    }

    public void addParallelShot3(FlyingSpriteEnum[] spriteEnums) {
        addShot(new FSThrow(spriteEnums, FSThrowSide.LEFT, FSThrowPrecision.WEAK,
                FSThrowDuration.NONE));
        addShot(new FSThrow(spriteEnums, FSThrowSide.RANDOM, FSThrowPrecision.RANDOM,
                FSThrowDuration.NONE));
        addShot(new FSThrow(spriteEnums, FSThrowSide.RIGHT, FSThrowPrecision.WEAK,
                FSThrowDuration.LONG));
    }

    /**
     * Adds max(shots, 1) throws, each with its own precision draw; for example, shots 3 gives two
     * NONE throws and then one LONG throw.
     */
    public void addParallelShots(int shots, FlyingSpriteEnum[] spriteEnums, int levelOfPrecision) {
        for (int i = 1; i < shots; i++) {
            addShot(new FSThrow(spriteEnums, FSThrowSide.RANDOM, resolvePrecisionByLevel(levelOfPrecision),
                    FSThrowDuration.NONE));
        }
        addShot(new FSThrow(spriteEnums, FSThrowSide.RANDOM, resolvePrecisionByLevel(levelOfPrecision),
                FSThrowDuration.LONG));
    }

    public void addSequenceShots(int shots, FlyingSpriteEnum[] spriteEnums, int levelOfPrecision, float dynamiteProbability) {
        addSequenceShots(shots, spriteEnums, FSThrowSide.RANDOM, levelOfPrecision, dynamiteProbability);
    }

    public void addLeftSequenceShots(int shots, FlyingSpriteEnum[] spriteEnums, int levelOfPrecision, float dynamiteProbability) {
        addSequenceShots(shots, spriteEnums, FSThrowSide.LEFT, levelOfPrecision, dynamiteProbability);
    }

    public void addRightSequenceShots(int shots, FlyingSpriteEnum[] spriteEnums, int levelOfPrecision, float dynamiteProbability) {
        addSequenceShots(shots, spriteEnums, FSThrowSide.RIGHT, levelOfPrecision, dynamiteProbability);
    }

    /**
     * Precision is drawn once for the whole sequence. For example, shots 4 gives three SHORT
     * throws and then a LONG one. Each SHORT throw becomes a dynamite throw when
     * dynamiteProbability exceeds a fresh random float, but the last throw never does.
     */
    private void addSequenceShots(int shots, FlyingSpriteEnum[] spriteEnums, FSThrowSide side, int levelOfPrecision, float dynamiteProbability) {
        FSThrowPrecision precision = resolvePrecisionByLevel(levelOfPrecision);
        for (int i = 1; i < shots; i++) {
            if (dynamiteProbability > 0f && dynamiteProbability > CalcUtils.nextRandomFloat()) {
                addShot(new FSThrow(FlyingSpriteEnum.DYNAMITE, side, FSThrowPrecision.RANDOM,
                        FSThrowDuration.SHORT));
            } else {
                addShot(new FSThrow(spriteEnums, side, precision,
                        FSThrowDuration.SHORT));
            }
        }
        addShot(new FSThrow(spriteEnums, side, precision,
                FSThrowDuration.LONG));
    }

    /**
     * Picks a precision by weighted draw. For example, level 30 gives weights WEAK 70, GOOD 60 and
     * BEST 30: a draw up to 70 picks WEAK, 71 to 130 picks GOOD, and higher picks BEST. GOOD
     * weighs most at level 50.
     */
    private FSThrowPrecision resolvePrecisionByLevel(int levelOfPrecision) {
        FSThrowPrecision precision;
        if (levelOfPrecision >= 100) {
            precision = FSThrowPrecision.BEST;
        } else if (levelOfPrecision <= 0) {
            precision = FSThrowPrecision.WEAK;
        } else {
            int weakProbability = 100 - levelOfPrecision;
            int goodProbability;
            if (levelOfPrecision <= 50) {
                goodProbability = levelOfPrecision * 2;
            } else {
                goodProbability = 100 - (levelOfPrecision - 50) * 2;
            }
            int bestProbability = levelOfPrecision;
            int random = CalcUtils.nextRandomIntInRange(1, weakProbability + goodProbability + bestProbability);
            precision = random <= weakProbability ? FSThrowPrecision.WEAK : (random <= weakProbability + goodProbability ? FSThrowPrecision.GOOD
                    : FSThrowPrecision.BEST);
        }
        return precision;
    }

    public void addSnowManShow() {
        extraShowThrowList.add(new FSThrow(FlyingSpriteEnum.SNOWMAN, FSThrowSide.TOP,
                FSThrowPrecision.WEAK, FSThrowDuration.NONE));
    }

    public void addGoldFishShow() {
        extraShowThrowList.add(new FSThrow(FlyingSpriteEnum.GOLDFISH, FSThrowSide.TOP,
                FSThrowPrecision.WEAK, FSThrowDuration.NONE));
    }

    public void addDynamite() {
        extraShowThrowList.add(new FSThrow(FlyingSpriteEnum.DYNAMITE, FSThrowSide.TOP,
                FSThrowPrecision.WEAK, FSThrowDuration.NONE));
    }

    public void addExtraThrow(FlyingSpriteEnum spriteEnum) {
        if (spriteEnum != null) {
            extraShowThrowList.add(new FSThrow(spriteEnum, FSThrowSide.TOP,
                    FSThrowPrecision.RANDOM, FSThrowDuration.NONE));
        }
    }

    /**
     * Overwrites the side on the stored FSThrow itself, so the same show object gets a new side
     * each time it comes round.
     */
    private void setRandomShowSide(FSThrow show) {
        FSThrowSide[] allowedSides = new FSThrowSide[]{FSThrowSide.TOP, FSThrowSide.VERYLEFT, FSThrowSide.VERYRIGHT,
            FSThrowSide.LEFT, FSThrowSide.RIGHT};
        show.setSide(CalcUtils.nextRandomOneOfItems(allowedSides));
    }

    private boolean isShowReady() {
        return !extraShowThrowList.isEmpty() && System.currentTimeMillis() >= timeMillisToActivateNextShow;
    }

    public void resetIterator() {
        iterator = throwList.iterator();
    }

    /**
     * Returns a show whenever one is due, otherwise the next normal throw. iterator.next() throws
     * NoSuchElementException once the normal list is used up, and hasNextThrow ignores shows.
     */
    public FSThrow nextThrow() {
        if (isFirstThrow) {
            isFirstThrow = false;
            setFirstRandomBonusIndex();
            // the first extra show comes only after a delay
            timeMillisToActivateNextShow = System.currentTimeMillis() + (long) (firstExtraShowDelay * 1000);
        }
        return isShowReady()
                ? nextShow() : iterator.next();
    }

    public void onPause() {
        isFirstThrow = true;

    }

    private void setFirstRandomBonusIndex() {
        if (extraShowThrowList.isEmpty()) {
            extraShowThrowIndex = 0;
        } else {
            // begin with a random item in the list
            extraShowThrowIndex = CalcUtils.nextRandomInt(extraShowThrowList.size());
        }
    }

    /**
     * Needs a non-empty extra list, or get(0) throws; nextThrow only calls it after isShowReady
     * has checked this.
     */
    public FSThrow nextShow() {
        if (extraShowThrowIndex >= extraShowThrowList.size()) {
            extraShowThrowIndex = 0;
        }
        FSThrow extraThrow = extraShowThrowList.get(extraShowThrowIndex);
        setRandomShowSide(extraThrow);
        extraShowThrowIndex++;
        timeMillisToActivateNextShow = System.currentTimeMillis() + getExtraShowIntervalMillis(extraThrow.getFlyingSpriteEnum());
        return extraThrow;
    }

    /**
     * Converts the show length in seconds to a wait in milliseconds: 3000 × 7 = 21000 ms for
     * SNOWMAN and GOLDFISH, and 3000 × 3 = 9000 ms for every other sprite.
     */
    private long getExtraShowIntervalMillis(FlyingSpriteEnum spriteEnum) {
        long showIntervalMillis;
        final float durationMultiplier = 3f * 1000;
        switch (spriteEnum) {
            case SNOWMAN:
            // snowman and gold fish shows wait longer than other extra throws
            case GOLDFISH:
                showIntervalMillis = (long) (durationMultiplier * extraShowDuration);
                break;
            default:
                showIntervalMillis = (long) (durationMultiplier * extraThrowDuration);
        }
        return showIntervalMillis;
    }

    public boolean hasNextThrow() {
        return iterator.hasNext();
    }

    public float getShowDuration() {
        return extraShowDuration;
    }

    /**
     * Estimates the highest score reachable in a level of the given duration
     * from the normal throws and the extra shows.
     *
     * @param levelDuration level duration in seconds
     * @return the estimated score, rounded down to a multiple of hundred
     */
    public int getApproximateMaxScore(float levelDuration) {
        final int maxScoreForSnowOrGold = 15000;
        final int maxScoreForOthers = 1700;
        final int maxScoreForTimer = 10;
        final int maxScoreForSimpleBonus = 700;
        // Starting at 0.1 keeps the later division nonzero even when throwList is empty.
        float itemsDuration = 0.1f;
        int maxScore = maxScoreForTimer;
        // Every throw adds its duration, but BIRD and DYNAMITE throws add no score. The summed
        // score is then scaled by levelDuration / itemsDuration.
        for (FSThrow throwItem : throwList) {
            itemsDuration += throwItem.getDurationInSecs();
            switch (throwItem.getFlyingSpriteEnum()) {
                case BIRD:
                case DYNAMITE:
                    break;
                default:
                    maxScore += maxScoreForOthers;
            }
        }
        // convert itemDuration to levelDuration
        maxScore = (int) ((maxScore * levelDuration) / itemsDuration);

        // calculate bonus itemsduration
        float bonusDuration = 0.1f;
        // Each SNOWMAN or GOLDFISH show adds 15000 to bonusScore and 14 seconds to bonusDuration.
        // Other shows add 700 straight to maxScore, without scaling.
        int bonusScore = 0;
        for (FSThrow throwItem : extraShowThrowList) {
            switch (throwItem.getFlyingSpriteEnum()) {
                case SNOWMAN:
                case GOLDFISH:
                    bonusScore += maxScoreForSnowOrGold;
                    bonusDuration += getShowDuration() * 2;
                    break;
                default:
                    maxScore += maxScoreForSimpleBonus;
            }
        }

        // add bonus score
        maxScore += bonusScore * (levelDuration / bonusDuration);
        // A further 15000 is always added, even when there are no shows.
        maxScore += maxScoreForSnowOrGold;

        // For example, ten scoring throws totalling 9.9 seconds in a 60 second level give 17010 ×
        // 60 / 10 = 102060. One snowman adds 15000 × 60 / 14.1 ≈ 63829, and the fixed 15000 brings
        // the total to 180889, which rounds down to 180800.
        maxScore = (maxScore / 100) * 100; // round down to multiples of hundred points
        return maxScore;
    }
}
