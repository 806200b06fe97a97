package com.zennorio.savemyflower.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class GameSettingsTest {

	@Test
	public void missingValueThrowsMalformedNumberReadsAsZero() {
		GameSettings settings = new GameSettings();
		settings.setParameter("sounds", "10");
		settings.setParameter("sherds", "five");
		assertEquals(10, settings.getInt("sounds"));
		assertEquals(0, settings.getInt("sherds"));
		assertEquals(0, settings.getFloat("sherds"), 0);
		assertEquals(4, settings.getIntSafe("petals", 4));
		assertThrows(NullPointerException.class, () -> settings.getInt("petals"));
		assertThrows(NullPointerException.class, () -> settings.getFloat("petals"));
		assertThrows(NullPointerException.class, () -> settings.getString("petals"));
	}
}
