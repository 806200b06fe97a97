package com.zennorio.savemyflower.gamelevel;

import com.zennorio.savemyflower.CalcUtils;

/**
 * Maps each throw precision to a random factor. BEST stays near 1, while WEAK and GOOD land either
 * above or below 1 depending on an extra random draw.
 */
public enum FSThrowPrecision {
    WEAK,
    GOOD,    // average
    BEST,
    RANDOM;    // random precision

    public static float resolvePresicionFactor(FSThrowPrecision throwPrecision) {
        // Drawn for every call, but only the WEAK and GOOD branches use it. When it is true they
        // pick their range above 1; otherwise they pick the range below 1.
        boolean isWeakOrGoodForce = (CalcUtils.nextRandomInt(3) == 0);
        float precisionFactor = 1f;
        switch (throwPrecision) {
            case WEAK:
                precisionFactor = isWeakOrGoodForce ? CalcUtils.nextRandomFloatInRange(2.0f, 5.0f) : CalcUtils.nextRandomFloatInRange(0.4f, 0.7f);
                break;
            case GOOD:
                precisionFactor = isWeakOrGoodForce ? CalcUtils.nextRandomFloatInRange(1.1f, 2.5f) : CalcUtils.nextRandomFloatInRange(0.6f, 0.95f);
                break;
            case BEST:
                // BEST ignores the extra draw and stays within 0.9 to 1.2.
                precisionFactor = CalcUtils.nextRandomFloatInRange(0.9f, 1.2f);
                break;
            default:
                // RANDOM picks one of the three concrete precisions and resolves it, so it
                // recurses only once.
                FSThrowPrecision[] arr = {WEAK,GOOD,BEST};
                precisionFactor = resolvePresicionFactor(CalcUtils.nextRandomOneOfItems(arr));
                break;
        }
        return precisionFactor;
    }
}
