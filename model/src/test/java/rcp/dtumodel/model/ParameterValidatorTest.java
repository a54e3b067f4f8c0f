/*
 * Tests ParameterValidator.validate on parameters that ParameterFactory builds from raw command
 * keys. It covers the pattern check, numeric range, string length, time format, the timetable
 * lower bound and the empty value.
 */
package rcp.dtumodel.model;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ParameterValidatorTest {

	private static boolean valid(int key, String value) {
		return ParameterValidator.validate(ParameterFactory.createParameter((short) key), value);
	}

	@Test
	public void patternIsCheckedBeforeTheType() {
		assertTrue(valid(3, "0042"));
		assertFalse(valid(3, "42"));
		assertFalse(valid(4, "my apn"));
	}

	@Test
	public void numbersMustParseAndLieInTheirRange() {
		assertTrue(valid(48, "-12"));
		assertTrue(valid(48, "14"));
		// Key 48 accepts -12 to 14, so 15 and -13 each fall one step outside.
		assertFalse(valid(48, "15"));
		assertFalse(valid(48, "-13"));
		assertFalse(valid(0, "59"));
		assertFalse(valid(0, "99999999999"));
	}

	@Test
	public void stringsAreBoundedByLength() {
		assertTrue(valid(4, "internet.example"));
		assertFalse(valid(4, "a".repeat(256)));
	}

	@Test
	public void timesMustParseAsHoursMinutesSeconds() {
		assertTrue(valid(199, "08:30:00"));
		assertFalse(valid(199, "0830"));
		assertFalse(valid(199, "25:00:00"));
		assertFalse(valid(199, "08:30:00:00"));
	}

	@Test
	public void timetablesHaveOnlyALowerBound() {
		// A timetable has no upper bound, so even Long.MAX_VALUE passes, but 0 on key 47 falls
		// below its minimum.
		assertTrue(valid(47, Long.toString(Long.MAX_VALUE)));
		assertFalse(valid(47, "0"));
		assertTrue(valid(215, "0"));
	}

	@Test
	public void anEmptyValueSkipsThePatternButNotTheType() {
		// The empty value passes only the string key 4; the number key 48 and the timetable key 47
		// still reject it.
		assertFalse(valid(48, ""));
		assertTrue(valid(4, ""));
		assertFalse(valid(47, ""));
	}
}
