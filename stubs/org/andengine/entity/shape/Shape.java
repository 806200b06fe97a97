// Stand-in for AndEngine's Shape: an entity with an outline; touch areas answer onAreaTouched.
package org.andengine.entity.shape;

import org.andengine.entity.Entity;
import org.andengine.input.touch.TouchEvent;

public abstract class Shape extends Entity implements IShape {
	public Shape(final float pX, final float pY) {
		super(pX, pY);
	}

	@Override
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		return false;
	}

	// Scene-space polygon tests shared by the shapes.

	/** Whether (pX, pY) lies inside or on the convex polygon pPoints { x0, y0, x1, y1, ... } (a flat polygon holds nothing). */
	protected static boolean polygonContains(final float[] pPoints, final float pX, final float pY) {
		final int n = pPoints.length / 2;
		int sign = 0;
		for(int i = 0; i < n; i++) {
			final int j = (i + 1) % n;
			final float ex = pPoints[2 * j] - pPoints[2 * i];
			final float ey = pPoints[2 * j + 1] - pPoints[2 * i + 1];
			final float cross = ex * (pY - pPoints[2 * i + 1]) - ey * (pX - pPoints[2 * i]);
			if(cross != 0) {
				final int s = (cross > 0) ? 1 : -1;
				if(sign == 0) {
					sign = s;
				} else if(s != sign) {
					return false;
				}
			}
		}
		return sign != 0;
	}

	/** Whether the segments (pA, pB) and (pC, pD) touch. */
	protected static boolean segmentsIntersect(final float pAX, final float pAY, final float pBX, final float pBY, final float pCX, final float pCY, final float pDX, final float pDY) {
		final float d1 = cross(pCX, pCY, pDX, pDY, pAX, pAY);
		final float d2 = cross(pCX, pCY, pDX, pDY, pBX, pBY);
		final float d3 = cross(pAX, pAY, pBX, pBY, pCX, pCY);
		final float d4 = cross(pAX, pAY, pBX, pBY, pDX, pDY);
		if(((d1 > 0 && d2 < 0) || (d1 < 0 && d2 > 0)) && ((d3 > 0 && d4 < 0) || (d3 < 0 && d4 > 0))) {
			return true;
		}
		return (d1 == 0 && onSegment(pCX, pCY, pDX, pDY, pAX, pAY))
				|| (d2 == 0 && onSegment(pCX, pCY, pDX, pDY, pBX, pBY))
				|| (d3 == 0 && onSegment(pAX, pAY, pBX, pBY, pCX, pCY))
				|| (d4 == 0 && onSegment(pAX, pAY, pBX, pBY, pDX, pDY));
	}

	/** Whether the segment (pA, pB) touches the convex polygon pPoints. */
	protected static boolean segmentTouchesPolygon(final float pAX, final float pAY, final float pBX, final float pBY, final float[] pPoints) {
		if(polygonContains(pPoints, pAX, pAY) || polygonContains(pPoints, pBX, pBY)) {
			return true;
		}
		final int n = pPoints.length / 2;
		for(int i = 0; i < n; i++) {
			final int j = (i + 1) % n;
			if(segmentsIntersect(pAX, pAY, pBX, pBY, pPoints[2 * i], pPoints[2 * i + 1], pPoints[2 * j], pPoints[2 * j + 1])) {
				return true;
			}
		}
		return false;
	}

	/** Whether two convex polygons overlap or touch (separating axis test on the edges of both). */
	protected static boolean polygonsIntersect(final float[] pPointsA, final float[] pPointsB) {
		return !hasSeparatingAxis(pPointsA, pPointsB) && !hasSeparatingAxis(pPointsB, pPointsA);
	}

	private static boolean hasSeparatingAxis(final float[] pEdgesOf, final float[] pOther) {
		final int n = pEdgesOf.length / 2;
		for(int i = 0; i < n; i++) {
			final int j = (i + 1) % n;
			final float axisX = -(pEdgesOf[2 * j + 1] - pEdgesOf[2 * i + 1]);
			final float axisY = pEdgesOf[2 * j] - pEdgesOf[2 * i];
			if(axisX == 0 && axisY == 0) {
				continue;
			}
			float minA = Float.POSITIVE_INFINITY, maxA = Float.NEGATIVE_INFINITY;
			for(int k = 0; k < pEdgesOf.length; k += 2) {
				final float p = pEdgesOf[k] * axisX + pEdgesOf[k + 1] * axisY;
				minA = Math.min(minA, p);
				maxA = Math.max(maxA, p);
			}
			float minB = Float.POSITIVE_INFINITY, maxB = Float.NEGATIVE_INFINITY;
			for(int k = 0; k < pOther.length; k += 2) {
				final float p = pOther[k] * axisX + pOther[k + 1] * axisY;
				minB = Math.min(minB, p);
				maxB = Math.max(maxB, p);
			}
			if(maxA < minB || maxB < minA) {
				return true;
			}
		}
		return false;
	}

	private static float cross(final float pOX, final float pOY, final float pAX, final float pAY, final float pBX, final float pBY) {
		return (pAX - pOX) * (pBY - pOY) - (pAY - pOY) * (pBX - pOX);
	}

	private static boolean onSegment(final float pAX, final float pAY, final float pBX, final float pBY, final float pX, final float pY) {
		return Math.min(pAX, pBX) <= pX && pX <= Math.max(pAX, pBX) && Math.min(pAY, pBY) <= pY && pY <= Math.max(pAY, pBY);
	}
}
