/*
 * Decides whether a candidate string suits a parameter. The value must match the parameter's regex
 * unless it is empty, then pass a rule chosen by type: a min–max range on the integer or the
 * length, an exact HH:mm:ss time, or only a lower bound on a long; other types need only the
 * pattern.
 */
package rcp.dtumodel.model;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.TimeZone;

public class ParameterValidator {

	/**
	 * The value must not be null. An empty value skips the pattern but fails NUMBER, DATE_TIME and
	 * TIMETABLE parsing; with min 0 and max 100, "150" fails as a NUMBER.
	 */
	public static boolean validate(Parameter parameter, String value) {
		if (!value.equals("") && !value.matches(parameter.getPattern())) {
			return false;
		}
		if (parameter.getType() == Parameter.TYPE.NUMBER) {
			try {
				int valueInt = Integer.parseInt(value);
				if (valueInt < parameter.getMin() || valueInt > parameter.getMax()) {
					return false;
				}
			} catch (Exception e) {
				return false;
			}
		} else if (parameter.getType() == Parameter.TYPE.STRING) {
			if (value.length() < parameter.getMin() || value.length() > parameter.getMax()) {
				return false;
			}
		} else if (parameter.getType() == Parameter.TYPE.DATE_TIME) {
			// GMT stops local daylight-saving shifts from affecting the parse. The whole value must
			// be a time of day: "25:00:00" and "08:30:00:00" fail.
			SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss");
			format.setTimeZone(TimeZone.getTimeZone("GMT"));
			format.setLenient(false);
			ParsePosition position = new ParsePosition(0);
			if (format.parse(value, position) == null || position.getIndex() != value.length()) {
				return false;
			}
		} else if (parameter.getType() == Parameter.TYPE.TIMETABLE) {
			try {
				long valueLong = Long.parseLong(value);
				if (valueLong < parameter.getMin()) {
					return false;
				}
			} catch (Exception e) {
				return false;
			}
		}
		return true;
	}
}
