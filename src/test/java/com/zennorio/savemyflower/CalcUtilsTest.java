package com.zennorio.savemyflower;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.math.Vector2;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

public class CalcUtilsTest {

	@Test
	public void normalIsPerpendicularAndScaledToItsLongerSideRandomRangesKeepTheirEnds() {
		assertEquals(new Vector2(0.5f, -1), CalcUtils.calcNormalVector(new Vector2(0, 0), new Vector2(10, 5)));
		assertEquals(new Vector2(0, 1), CalcUtils.calcNormalVector(new Vector2(3, 3), new Vector2(1, 3)));
		assertEquals(new Vector2(0, 0), CalcUtils.calcNormalVector(new Vector2(3, 3), new Vector2(3, 3)));

		CalcUtils.RANDOM.setSeed(1);
		Set<Integer> rows = new HashSet<>();
		for (int i = 0; i < 200; i++) {
			rows.add(CalcUtils.nextRandomIntInRange(7, 10));
			float y = CalcUtils.nextRandomFloatInRange(-40, -10);
			assertTrue(y >= -40 && y < -10);
		}
		assertEquals(new HashSet<>(Arrays.asList(7, 8, 9, 10)), rows);
	}
}
