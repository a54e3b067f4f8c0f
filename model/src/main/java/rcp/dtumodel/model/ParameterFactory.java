/*
 * Builds the descriptor for each device setting from a short key, and fills a Model with a fixed
 * selection of those descriptors. createParameter is one switch with one case per ICommandKey
 * constant. Each case calls the Parameter constructor with the same argument order: a label, the
 * key itself, a lower and an upper bound, a TYPE, an ATTRIBUTE, an int, a boolean, a validation
 * pattern and two more booleans. fillParametersTable calls createParameter once per listed key and
 * passes each result straight to Model.addParameter, in the order written. Both methods are
 * static, and no state is kept between calls.
 */
package rcp.dtumodel.model;

import rcp.dtumodel.model.Parameter.ATTRIBUTE;
import rcp.dtumodel.model.Parameter.TYPE;

/**
 * Builds Parameter descriptors keyed by a short id. Each id has its own case in one switch, so an
 * id can never be defined twice: Java rejects two case labels with the same value at compile time.
 */
public class ParameterFactory {

	/**
	 * Returns a new Parameter on every call, so two calls with the same key give two separate
	 * objects. Keys with no case return null. That covers gaps such as 2, 10, 14 to 17 and 34, any
	 * negative short, and anything above 308.
	 */
	public static Parameter createParameter(short key) {
		// Starting at null is what makes the default branch yield null, so callers of this method
		// must check the result.
		Parameter p = null;
		// The case labels are ICommandKey constants matched against a short, so each must be a
		// compile-time constant that fits in a short, or the switch does not compile. Each case
		// assigns p and then breaks, so no case falls through into the next one's assignment.
		switch (key) {
		// Keys 0 and 1 pass false as the last argument even though they are READ_WRITE, as do 3
		// and 70. Most other READ_WRITE entries pass true, so check this column when copying a
		// case.
		case ICommandKey.TIME_PERIOD:
			// Key 0 starts at 60, while key 1 uses the same upper bound from 0. The L suffix is
			// required because 4294967295 (2^32 − 1) is above Integer.MAX_VALUE (2147483647), so
			// as an int literal it would not compile. Every entry with this upper bound passes 4
			// as the seventh argument.
			p = new Parameter(Messages.ParameterFactory_15, key, 60, 4294967295L, TYPE.NUMBER, ATTRIBUTE.READ_WRITE,
					4, true, "^\\d+$", true, false);
			break;
		// The pattern "^\\d+$" checks characters only, so it accepts "4294967295" and "4294967296"
		// alike. Only the upper bound passed here tells the two apart, so any range check has to
		// use the bounds and not the pattern.
		case ICommandKey.TIME:
			p = new Parameter(Messages.ParameterFactory_46, key, 0, 4294967295L, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 4,
					true, "^\\d+$", true, false);
			break;
		// "^[0-9]{4}$" accepts exactly four digits. "0042" matches, but "42" and "12345" do not.
		// Key 70 uses the same pattern and arguments with a different label.
		case ICommandKey.SIM1_PIN:
			// The STRING entries here all pass 0 and 255 as their bounds. On this one the int
			// argument is 4, the same as the digit count that the pattern demands.
			p = new Parameter(Messages.ParameterFactory_14, key, 0, 255, TYPE.STRING, ATTRIBUTE.READ_WRITE, 4, true,
					"^[0-9]{4}$", true, false);
			break;
		// The pattern allows letters, digits, hyphen, dot, underscore and @, with at least one
		// character, so a space or any other symbol fails. Keys 71, 72 and 73 repeat cases 4, 5
		// and 6 argument for argument apart from the key, so change each pair together.
		case ICommandKey.APN_SIM1:
			p = new Parameter(Messages.ParameterFactory_19, key, 0, 255, TYPE.STRING, ATTRIBUTE.READ_WRITE, 32, true,
					"^[0-9a-zA-Z\\-\\.\\_\\@]+$", true, true);
			break;
		case ICommandKey.LOGIN_SIM1:
			// Messages.ParameterFactory_0 is reused by LOGIN_SIM2, so wherever only the label is
			// shown the two rows read the same.
			p = new Parameter(Messages.ParameterFactory_0, key, 0, 255, TYPE.STRING, ATTRIBUTE.READ_WRITE, 32, true,
					"^[0-9a-zA-Z\\-\\.\\_\\@]+$", true, true);
			break;
		case ICommandKey.PASSW_SIM1:
			p = new Parameter(Messages.ParameterFactory_17, key, 0, 255, TYPE.STRING, ATTRIBUTE.READ_WRITE, 32, true,
					"^[0-9a-zA-Z\\-\\.\\_\\@]+$", true, true);
			break;
		case ICommandKey.ADR_SERVER:
			// The pattern has neither ':' nor '/', so "host:80" and "a/b" fail, while "a.b-c"
			// matches. TDC_SERVER is built with the same pattern and int under its own label.
			p = new Parameter(Messages.ParameterFactory_21, key, 0, 255, TYPE.STRING, ATTRIBUTE.READ_WRITE, 32, true,
					"^[0-9a-zA-Z\\-\\.\\_\\@]+$", true, true);
			break;
		// Digits-only pattern on a STRING entry rather than a NUMBER one. Key 133 is built with
		// the same arguments under its own label.
		case ICommandKey.PORT_SERVER:
			// Since the check is textual, "0080" and "99999" both match "^[0-9]+$". Leading zeros
			// and long digit runs are not excluded by the pattern itself.
			p = new Parameter(Messages.ParameterFactory_23, key, 0, 255, TYPE.STRING, ATTRIBUTE.READ_WRITE, 8, true,
					"^[0-9]+$", true, true);
			break;
		case ICommandKey.MODEM_CCID:
			// READ_ONLY entries pass false as the last boolean, except MQTT_SSL_GET_CRC. This one
			// also passes an empty pattern string instead of a digits pattern, as do the other
			// modem identity strings below it.
			p = new Parameter(Messages.ParameterFactory_54, key, 0, 255, TYPE.STRING, ATTRIBUTE.READ_ONLY, 20, true,
					"", true, false);
			break;
		case ICommandKey.MODEM_IMEI:
			// MODEM_IMEI and MODEM_IMSI pass identical arguments apart from label and key,
			// including the int 16. MODEM_CCID above passes 20.
			p = new Parameter(Messages.ParameterFactory_52, key, 0, 255, TYPE.STRING, ATTRIBUTE.READ_ONLY, 16, true,
					"", true, false);
			break;
		case ICommandKey.MODEM_IMSI:
			p = new Parameter(Messages.ParameterFactory_56, key, 0, 255, TYPE.STRING, ATTRIBUTE.READ_ONLY, 16, true,
					"", true, false);
			break;
		case ICommandKey.FIRMWARE_VERSION:
			// FIRMWARE_VERSION and MODEM_OPERATOR are both read-only STRING entries with the int
			// 17 and an empty pattern. They differ only in label and key.
			p = new Parameter(Messages.ParameterFactory_20, key, 0, 255, TYPE.STRING, ATTRIBUTE.READ_ONLY, 17, true,
					"", true, false);
			break;
		// Keys 18 to 21 share label ParameterFactory_27 and every other argument, so only the key
		// tells them apart.
		case ICommandKey.COUNT1:
			p = new Parameter(Messages.ParameterFactory_27, key, 0, 4294967295L, TYPE.NUMBER, ATTRIBUTE.READ_ONLY, 4,
					true, "^\\d+$", true, false);
			break;
		case ICommandKey.COUNT2:
			p = new Parameter(Messages.ParameterFactory_27, key, 0, 4294967295L, TYPE.NUMBER, ATTRIBUTE.READ_ONLY, 4,
					true, "^\\d+$", true, false);
			break;
		case ICommandKey.COUNT3:
			p = new Parameter(Messages.ParameterFactory_27, key, 0, 4294967295L, TYPE.NUMBER, ATTRIBUTE.READ_ONLY, 4,
					true, "^\\d+$", true, false);
			break;
		case ICommandKey.COUNT4:
			p = new Parameter(Messages.ParameterFactory_27, key, 0, 4294967295L, TYPE.NUMBER, ATTRIBUTE.READ_ONLY, 4,
					true, "^\\d+$", true, false);
			break;
		// Keys 22 to 25 share ParameterFactory_29 with keys 87 and 88, all bounded 0 to 60000. A
		// change to the range here should be made in all six.
		case ICommandKey.RESIST_ONE1:
			p = new Parameter(Messages.ParameterFactory_29, key, 0, 60000, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 4, true,
					"^\\d+$", true, true);
			break;
		case ICommandKey.RESIST_ONE2:
			p = new Parameter(Messages.ParameterFactory_29, key, 0, 60000, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 4, true,
					"^\\d+$", true, true);
			break;
		case ICommandKey.RESIST_ONE3:
			p = new Parameter(Messages.ParameterFactory_29, key, 0, 60000, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 4, true,
					"^\\d+$", true, true);
			break;
		case ICommandKey.RESIST_ONE4:
			p = new Parameter(Messages.ParameterFactory_29, key, 0, 60000, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 4, true,
					"^\\d+$", true, true);
			break;
		// Keys 26 to 29 share ParameterFactory_31 with keys 89 and 90, all bounded 0 to 100000.
		case ICommandKey.RESIST_NUL1:
			p = new Parameter(Messages.ParameterFactory_31, key, 0, 100000, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 4, true,
					"^\\d+$", true, true);
			break;
		case ICommandKey.RESIST_NUL2:
			p = new Parameter(Messages.ParameterFactory_31, key, 0, 100000, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 4, true,
					"^\\d+$", true, true);
			break;
		case ICommandKey.RESIST_NUL3:
			p = new Parameter(Messages.ParameterFactory_31, key, 0, 100000, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 4, true,
					"^\\d+$", true, true);
			break;
		case ICommandKey.RESIST_NUL4:
			p = new Parameter(Messages.ParameterFactory_31, key, 0, 100000, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 4, true,
					"^\\d+$", true, true);
			break;
		// Keys 30 to 33 share ParameterFactory_32 with keys 91 and 92, all read-only from 0 to 3
		// with false as the last argument.
		case ICommandKey.STATE_IN1:
			// The bounds 0 to 3 admit four values. "4" passes the digits pattern but lies above
			// the upper bound.
			p = new Parameter(Messages.ParameterFactory_32, key, 0, 3, TYPE.NUMBER, ATTRIBUTE.READ_ONLY, 1, true,
					"^\\d+$", true, false);
			break;
		case ICommandKey.STATE_IN2:
			p = new Parameter(Messages.ParameterFactory_32, key, 0, 3, TYPE.NUMBER, ATTRIBUTE.READ_ONLY, 1, true,
					"^\\d+$", true, false);
			break;
		case ICommandKey.STATE_IN3:
			p = new Parameter(Messages.ParameterFactory_32, key, 0, 3, TYPE.NUMBER, ATTRIBUTE.READ_ONLY, 1, true,
					"^\\d+$", true, false);
			break;
		case ICommandKey.STATE_IN4:
			p = new Parameter(Messages.ParameterFactory_32, key, 0, 3, TYPE.NUMBER, ATTRIBUTE.READ_ONLY, 1, true,
					"^\\d+$", true, false);
			break;
		case ICommandKey.ACTIVE_SIM:
			// The bounds 0 to 2 admit exactly three values: 0, 1 and 2. TIME_SUMMER_AUTO,
			// GPRS_CLASS, TRANSPARENT_MODE, UART_PARITY and SENSE_POLL_RATE use the same bounds
			// with the int 1.
			p = new Parameter(Messages.ParameterFactory_33, key, 0, 2, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 1, true,
					"^\\d+$", true, true);
			break;
		case ICommandKey.MODEM_SIGNAL:
			// This is the one NUMBER case whose pattern argument is an empty string. Every other
			// NUMBER case passes a digits pattern, some with an optional sign.
			p = new Parameter(Messages.ParameterFactory_60, key, 0, 255, TYPE.NUMBER, ATTRIBUTE.READ_ONLY, 1, true,
					"", true, false);
			break;
		case ICommandKey.MODEM_OPERATOR:
			p = new Parameter(Messages.ParameterFactory_58, key, 0, 255, TYPE.STRING, ATTRIBUTE.READ_ONLY, 17, true,
					"", true, false);
			break;
		case ICommandKey.TIME_ON_GSM:
			// TIME_ON_GSM and BAT_POWER share the read-only counter shape used by COUNT1 to
			// COUNT4, REQUEST_ENERGY, PROFILE_VERSION and the V2 COUNT cases: bounds 0 to
			// 4294967295, int 4, digits pattern and false last.
			p = new Parameter(Messages.ParameterFactory_35, key, 0, 4294967295L, TYPE.NUMBER, ATTRIBUTE.READ_ONLY, 4,
					true, "^\\d+$", true, false);
			break;
		case ICommandKey.BAT_POWER:
			p = new Parameter(Messages.ParameterFactory_37, key, 0, 4294967295L, TYPE.NUMBER, ATTRIBUTE.READ_ONLY, 4,
					true, "^\\d+$", true, false);
			break;
		case ICommandKey.POWER_GSM:
			// The bounds 0 to 255 span the 256 values of one unsigned byte. POWER_GSM, SIM_STATE,
			// NETWORK_REG, GPRS_CONNECT, TCP_CONNECT, TYPE_MODEM and TRANSPARENT_CONNECT all pair
			// these bounds with the int 1 and READ_ONLY.
			p = new Parameter(Messages.ParameterFactory_39, key, 0, 255, TYPE.NUMBER, ATTRIBUTE.READ_ONLY, 1, true,
					"^\\d+$", true, false);
			break;
		case ICommandKey.SIM_STATE:
			p = new Parameter(Messages.ParameterFactory_41, key, 0, 255, TYPE.NUMBER, ATTRIBUTE.READ_ONLY, 1, true,
					"^\\d+$", true, false);
			break;
		case ICommandKey.NETWORK_REG:
			p = new Parameter(Messages.ParameterFactory_43, key, 0, 255, TYPE.NUMBER, ATTRIBUTE.READ_ONLY, 1, true,
					"^\\d+$", true, false);
			break;
		// Keys 43 and 44 share ParameterFactory_40 and are otherwise identical.
		case ICommandKey.GPRS_CONNECT:
			p = new Parameter(Messages.ParameterFactory_40, key, 0, 255, TYPE.NUMBER, ATTRIBUTE.READ_ONLY, 1, true,
					"^\\d+$", true, false);
			break;
		case ICommandKey.TCP_CONNECT:
			p = new Parameter(Messages.ParameterFactory_40, key, 0, 255, TYPE.NUMBER, ATTRIBUTE.READ_ONLY, 1, true,
					"^\\d+$", true, false);
			break;
		case ICommandKey.TYPE_ALARM:
			// The bounds 0 to 3 are shared with UART_STOP, TDC_AUTHORIZE, BATTERY_SCHEDULE_TYPE
			// and CURRENT_SENSOR_BATTERY_POLL_RATE, each under its own label. So "3" is the
			// highest value each accepts.
			p = new Parameter(Messages.ParameterFactory_45, key, 0, 3, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 1, true,
					"^\\d+$", true, true);
			break;
		// Same bounds and arguments as key 212, which has its own label.
		case ICommandKey.TIME_ALARM:
			p = new Parameter(Messages.ParameterFactory_47, key, 0, 1380, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 2, true,
					"^\\d+$", true, true);
			break;
		// The TIMETABLE upper bound is Long.MAX_VALUE, so no finite cap is set. The lower bound is
		// 1 here and for key 213, but 0 for key 215.
		case ICommandKey.TIMETABLE_ALARM:
			p = new Parameter(Messages.ParameterFactory_49, key, 1, Long.MAX_VALUE, TYPE.TIMETABLE,
					ATTRIBUTE.READ_WRITE, 4, true, "^\\d+$", true, true);
			break;
		// The lower bound of −12 makes negative values valid, so this pattern allows one optional
		// leading sign. "-5" and "+14" match, while "5-" and "--5" do not. The plain "^\\d+$" used
		// elsewhere would reject every negative value in this range. Key 208 does the same for −59
		// to 59.
		case ICommandKey.TIME_ZONE:
			// The range −12 to 14 holds 27 whole values. "0", "+0" and "-0" all pass the pattern
			// and all lie inside the bounds.
			p = new Parameter(Messages.ParameterFactory_22, key, -12, 14, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 1, true,
					"^[+-]?\\d+$", true, true);
			break;
		case ICommandKey.TIME_SUMMER_AUTO:
			p = new Parameter(Messages.ParameterFactory_24, key, 0, 2, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 1, true,
					"^\\d+$", true, true);
			break;
		case ICommandKey.GPRS_CLASS:
			p = new Parameter(Messages.ParameterFactory_51, key, 0, 2, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 1, true,
					"^\\d+$", true, true);
			break;
		case ICommandKey.SENSE_1_RATE:
			// The four SENSE rate cases are READ_WRITE from 0 to 4294967295 and pass true last,
			// unlike TIME_PERIOD and TIME, which have the same upper bound but pass false. Each
			// rate has its own label, ParameterFactory_88 to _91.
			p = new Parameter(Messages.ParameterFactory_88, key, 0, 4294967295L, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 4,
					true, "^\\d+$", true, true);
			break;
		case ICommandKey.SENSE_2_RATE:
			p = new Parameter(Messages.ParameterFactory_89, key, 0, 4294967295L, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 4,
					true, "^\\d+$", true, true);
			break;
		case ICommandKey.SENSE_3_RATE:
			p = new Parameter(Messages.ParameterFactory_90, key, 0, 4294967295L, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 4,
					true, "^\\d+$", true, true);
			break;
		case ICommandKey.SENSE_4_RATE:
			p = new Parameter(Messages.ParameterFactory_91, key, 0, 4294967295L, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 4,
					true, "^\\d+$", true, true);
			break;
		case ICommandKey.NUM_ATTEMPT_SEND:
			// The lower bound is 1 rather than 0. "0" passes the digits pattern but lies below the
			// bounds, while "24" is the largest accepted value.
			p = new Parameter(Messages.ParameterFactory_1, key, 1, 24, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 1, true,
					"^\\d+$", true, true);
			break;
		case ICommandKey.SPORADIC_OFF:
			// The bounds 0 to 1 with the int 1 are the two-state shape. SMS_ON, the billing ON
			// cases, IN_AUTO_LEVEL, DEBUG_LEVEL and the OUT, ON_CONTROL_BOUND and MOTO_ACTIVE
			// groups share it. "2" passes the pattern but not the bounds.
			p = new Parameter(Messages.ParameterFactory_92, key, 0, 1, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 1, true,
					"^\\d+$", true, true);
			break;
		case ICommandKey.SIM2_PIN:
			p = new Parameter(Messages.ParameterFactory_2, key, 0, 255, TYPE.STRING, ATTRIBUTE.READ_WRITE, 4, true,
					"^[0-9]{4}$", true, false);
			break;
		case ICommandKey.APN_SIM2:
			p = new Parameter(Messages.ParameterFactory_19, key, 0, 255, TYPE.STRING, ATTRIBUTE.READ_WRITE, 32, true,
					"^[0-9a-zA-Z\\-\\.\\_\\@]+$", true, true);
			break;
		case ICommandKey.LOGIN_SIM2:
			p = new Parameter(Messages.ParameterFactory_0, key, 0, 255, TYPE.STRING, ATTRIBUTE.READ_WRITE, 32, true,
					"^[0-9a-zA-Z\\-\\.\\_\\@]+$", true, true);
			break;
		case ICommandKey.PASSW_SIM2:
			p = new Parameter(Messages.ParameterFactory_17, key, 0, 255, TYPE.STRING, ATTRIBUTE.READ_WRITE, 32, true,
					"^[0-9a-zA-Z\\-\\.\\_\\@]+$", true, true);
			break;
		// Keys 74, 75 and 77 share ParameterFactory_3 but have different bounds: 0 to 1, 1 to 31
		// and 0 to 9. The label alone does not identify which one is meant.
		case ICommandKey.SMS_ON:
			p = new Parameter(Messages.ParameterFactory_3, key, 0, 1, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 1, true,
					"^\\d+$", true, true);
			break;
		case ICommandKey.SMS_DAY:
			// The bounds 1 to 31 leave out both "0" and "32", although both match the digits
			// pattern.
			p = new Parameter(Messages.ParameterFactory_3, key, 1, 31, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 1, true,
					"^\\d+$", true, true);
			break;
		// The value must be one leading '+' followed by at least one digit. "+12345" matches, but
		// "12345" and "+" do not.
		case ICommandKey.SMS_NUMBER:
			p = new Parameter(Messages.ParameterFactory_4, key, 0, 255, TYPE.STRING, ATTRIBUTE.READ_WRITE, 16, true,
					"^\\+\\d+$", true, true);
			break;
		case ICommandKey.NUM_REPLY:
			// The bounds 0 to 9 are the single digits. "10" passes the digits pattern but is one
			// above the upper bound.
			p = new Parameter(Messages.ParameterFactory_3, key, 0, 9, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 1, true,
					"^\\d+$", true, true);
			break;
		case ICommandKey.TIME_REG:
			// The bounds 60 to 600 reject "59" and accept "600". Unlike most small ranges here,
			// this case passes 2 as its int.
			p = new Parameter(Messages.ParameterFactory_5, key, 60, 600, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 2, true,
					"^\\d+$", true, true);
			break;
		case ICommandKey.SIM1_BILLING_ON:
			p = new Parameter(Messages.ParameterFactory_6, key, 0, 1, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 1, true,
					"^\\d+$", true, true);
			break;
		case ICommandKey.SIM1_BILLING_PERIOD:
			// The bounds 10 to 365 make "9" too small even though it matches the pattern.
			// SIM2_BILLING_PERIOD repeats these bounds under ParameterFactory_10.
			p = new Parameter(Messages.ParameterFactory_7, key, 10, 365, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 2, true,
					"^\\d+$", true, true);
			break;
		case ICommandKey.SIM1_BILLING_REPEAT:
			// This case passes the int 2, while NUM_REPLY passes 1 for the similar range 0 to 9.
			p = new Parameter(Messages.ParameterFactory_8, key, 1, 10, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 2, true,
					"^\\d+$", true, true);
			break;
		case ICommandKey.SIM2_BILLING_ON:
			// The three SIM2 billing cases copy the SIM1 billing bounds (0 to 1, 10 to 365, 1 to
			// 10) under labels ParameterFactory_9 to _11. A bound change in one triple should be
			// made in the other.
			p = new Parameter(Messages.ParameterFactory_9, key, 0, 1, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 1, true,
					"^\\d+$", true, true);
			break;
		case ICommandKey.SIM2_BILLING_PERIOD:
			p = new Parameter(Messages.ParameterFactory_10, key, 10, 365, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 2, true,
					"^\\d+$", true, true);
			break;
		case ICommandKey.SIM2_BILLING_REPEAT:
			p = new Parameter(Messages.ParameterFactory_11, key, 1, 10, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 2, true,
					"^\\d+$", true, true);
			break;
		case ICommandKey.RESIST_ONE5:
			p = new Parameter(Messages.ParameterFactory_29, key, 0, 60000, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 4, true,
					"^\\d+$", true, true);
			break;
		case ICommandKey.RESIST_ONE6:
			p = new Parameter(Messages.ParameterFactory_29, key, 0, 60000, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 4, true,
					"^\\d+$", true, true);
			break;
		case ICommandKey.RESIST_NUL5:
			p = new Parameter(Messages.ParameterFactory_31, key, 0, 100000, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 4, true,
					"^\\d+$", true, true);
			break;
		case ICommandKey.RESIST_NUL6:
			p = new Parameter(Messages.ParameterFactory_31, key, 0, 100000, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 4, true,
					"^\\d+$", true, true);
			break;
		case ICommandKey.STATE_IN5:
			p = new Parameter(Messages.ParameterFactory_32, key, 0, 3, TYPE.NUMBER, ATTRIBUTE.READ_ONLY, 1, true,
					"^\\d+$", true, false);
			break;
		case ICommandKey.STATE_IN6:
			p = new Parameter(Messages.ParameterFactory_32, key, 0, 3, TYPE.NUMBER, ATTRIBUTE.READ_ONLY, 1, true,
					"^\\d+$", true, false);
			break;
		case ICommandKey.TYPE_SENSOR1:
			// TYPE_SENSOR1 goes up to 11, TYPE_SENSOR2 to 4 stop at 10, and TYPE_SENSOR5 and 6
			// stop at 5, each under its own label. So "11" is accepted only by this first case.
			p = new Parameter(Messages.ParameterFactory_12, key, 0, 11, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 1, true,
					"^\\d+$", true, true);
			break;
		case ICommandKey.TYPE_SENSOR2:
			p = new Parameter(Messages.ParameterFactory_13, key, 0, 10, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 1, true,
					"^\\d+$", true, true);
			break;
		case ICommandKey.TYPE_SENSOR3:
			p = new Parameter(Messages.ParameterFactory_18, key, 0, 10, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 1, true,
					"^\\d+$", true, true);
			break;
		case ICommandKey.TYPE_SENSOR4:
			p = new Parameter(Messages.ParameterFactory_25, key, 0, 10, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 1, true,
					"^\\d+$", true, true);
			break;
		case ICommandKey.TYPE_SENSOR5:
			p = new Parameter(Messages.ParameterFactory_26, key, 0, 5, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 1, true,
					"^\\d+$", true, true);
			break;
		case ICommandKey.TYPE_SENSOR6:
			p = new Parameter(Messages.ParameterFactory_28, key, 0, 5, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 1, true,
					"^\\d+$", true, true);
			break;
		case ICommandKey.IN_AUTO_LEVEL:
			p = new Parameter(Messages.ParameterFactory_30, key, 0, 1, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 1, true,
					"^\\d+$", true, true);
			break;
		case ICommandKey.REQUEST_BLOCKING:
			// Unlike the READ_WRITE flags around it, this 0 to 1 entry is READ_ONLY and passes
			// false last.
			p = new Parameter(Messages.ParameterFactory_34, key, 0, 1, TYPE.NUMBER, ATTRIBUTE.READ_ONLY, 1, true,
					"^\\d+$", true, false);
			break;
		case ICommandKey.SYSTEM_PIN1:
			// Unlike SIM1_PIN, this is a NUMBER from 0 to 1 checked with the digits pattern.
			// "1234" matches the pattern but exceeds the upper bound.
			p = new Parameter(Messages.ParameterFactory_36, key, 0, 1, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 1, true,
					"^\\d+$", true, true);
			break;
		case ICommandKey.SYSTEM_PIN2:
			p = new Parameter(Messages.ParameterFactory_38, key, 0, 1, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 1, true,
					"^\\d+$", true, true);
			break;
		case ICommandKey.ACTIVE_STATE_SENSOR1:
			// ACTIVE_STATE_SENSOR1 to 4 all pass Messages.ParameterFactory_42 with identical
			// bounds, so, as with the COUNT group, only the key separates them.
			p = new Parameter(Messages.ParameterFactory_42, key, 0, 1, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 1, true,
					"^\\d+$", true, true);
			break;
		case ICommandKey.ACTIVE_STATE_SENSOR2:
			p = new Parameter(Messages.ParameterFactory_42, key, 0, 1, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 1, true,
					"^\\d+$", true, true);
			break;
		case ICommandKey.ACTIVE_STATE_SENSOR3:
			p = new Parameter(Messages.ParameterFactory_42, key, 0, 1, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 1, true,
					"^\\d+$", true, true);
			break;
		case ICommandKey.ACTIVE_STATE_SENSOR4:
			p = new Parameter(Messages.ParameterFactory_42, key, 0, 1, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 1, true,
					"^\\d+$", true, true);
			break;
		case ICommandKey.REQUEST_ENERGY:
			// This uses the same read-only shape as the COUNT cases, but under its own label,
			// ParameterFactory_44.
			p = new Parameter(Messages.ParameterFactory_44, key, 0, 4294967295L, TYPE.NUMBER, ATTRIBUTE.READ_ONLY, 4,
					true, "^\\d+$", true, false);
			break;
		// Keys 115 and 299 are identical apart from the key, both RAW and read-only under
		// ParameterFactory_57.
		case ICommandKey.RESISTANCE_SENSOR:
			p = new Parameter(Messages.ParameterFactory_57, key, 0, 255, TYPE.RAW, ATTRIBUTE.READ_ONLY, 12, true,
					"^\\d+$", true, false);
			break;
		case ICommandKey.OPERATOR_SIM1:
			// OPERATOR_SIM1 and OPERATOR_SIM2 use the APN pattern with the int 32, but each has
			// its own label (_48 and _50), unlike the APN, login and password pairs.
			p = new Parameter(Messages.ParameterFactory_48, key, 0, 255, TYPE.STRING, ATTRIBUTE.READ_WRITE, 32, true,
					"^[0-9a-zA-Z\\-\\.\\_\\@]+$", true, true);
			break;
		case ICommandKey.OPERATOR_SIM2:
			p = new Parameter(Messages.ParameterFactory_50, key, 0, 255, TYPE.STRING, ATTRIBUTE.READ_WRITE, 32, true,
					"^[0-9a-zA-Z\\-\\.\\_\\@]+$", true, true);
			break;
		case ICommandKey.TRANSPARENT_MODE:
			p = new Parameter(Messages.ParameterFactory_53, key, 0, 2, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 1, true,
					"^\\d+$", true, true);
			break;
		// 65535 is 2^16 − 1, the largest unsigned 16-bit value, and this entry passes 2 as the
		// seventh argument.
		case ICommandKey.UART_PACK_TIMEOUT:
			// With a lower bound of 10, "9" matches the pattern but falls below the range.
			p = new Parameter(Messages.ParameterFactory_59, key, 10, 65535, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 2, true,
					"^\\d+$", true, true);
			break;
		case ICommandKey.UART_PACK_SIZE:
			// The bounds 1 to 1024 reject "0" and "1025" while accepting "1024". The int is 2.
			p = new Parameter(Messages.ParameterFactory_62, key, 1, 1024, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 2, true,
					"^\\d+$", true, true);
			break;
		case ICommandKey.UART_BAUDRATE:
			// Any digit string from "600" to "115200" fits these bounds. Nothing in these
			// arguments limits the value to a fixed list, so "9601" fits as well as "9600".
			p = new Parameter(Messages.ParameterFactory_64, key, 600, 115200, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 4,
					true, "^\\d+$", true, true);
			break;
		case ICommandKey.UART_PARITY:
			p = new Parameter(Messages.ParameterFactory_66, key, 0, 2, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 1, true,
					"^\\d+$", true, true);
			break;
		case ICommandKey.UART_STOP:
			p = new Parameter(Messages.ParameterFactory_68, key, 0, 3, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 1, true,
					"^\\d+$", true, true);
			break;
		case ICommandKey.UART_WORD:
			// UART_WORD takes only 0 or 1, while UART_STOP above takes 0 to 3.
			p = new Parameter(Messages.ParameterFactory_70, key, 0, 1, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 1, true,
					"^\\d+$", true, true);
			break;
		case ICommandKey.SENSE_POLL_RATE:
			p = new Parameter(Messages.ParameterFactory_72, key, 0, 2, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 1, true,
					"^\\d+$", true, true);
			break;

		case ICommandKey.MODEL_NAME:
			// The int 128 is the largest passed by any STRING case. The only other 128 belongs to
			// MQTT_SSL_CERT_WRITE_BLOCK, which is RAW.
			p = new Parameter(Messages.ParameterFactory_55, key, 0, 255, TYPE.STRING, ATTRIBUTE.READ_ONLY, 128, true,
					"", true, false);
			break;

		case ICommandKey.BAND_MASK:
			// BAND_MASK is the only RAW case that is READ_WRITE. The other two RAW cases are
			// READ_ONLY and pass 12 instead of 16.
			p = new Parameter(Messages.ParameterFactory_61, key, 0, 255, TYPE.RAW, ATTRIBUTE.READ_WRITE, 16, true,
					"^\\d+$", true, true);
			break;

		case ICommandKey.TDC_SERVER:
			p = new Parameter(Messages.ParameterFactory_63, key, 0, 255, TYPE.STRING, ATTRIBUTE.READ_WRITE, 32, true,
					"^[0-9a-zA-Z\\-\\.\\_\\@]+$", true, true);
			break;

		case ICommandKey.TDC_PORT:
			// This copies PORT_SERVER's pattern, bounds and int 8 under its own label, so "0080"
			// is accepted here too.
			p = new Parameter(Messages.ParameterFactory_65, key, 0, 255, TYPE.STRING, ATTRIBUTE.READ_WRITE, 8, true,
					"^[0-9]+$", true, true);
			break;

		case ICommandKey.TDC_AUTHORIZE:
			p = new Parameter(Messages.ParameterFactory_67, key, 0, 3, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 1, true,
					"^\\d+$", true, true);
			break;

		// Unlike the pattern used by key 4, this one allows a space and drops @. "a b" matches,
		// but "a@b" does not.
		case ICommandKey.TDC_USER_ID:
			p = new Parameter(Messages.ParameterFactory_69, key, 0, 255, TYPE.STRING, ATTRIBUTE.READ_WRITE, 32, true,
					"^[0-9a-zA-Z\\-\\.\\_\\ ]+$", true, true);
			break;

		case ICommandKey.TRANSPARENT_CONNECT:
			// This is a read-only byte-range entry like GPRS_CONNECT, using the digits pattern and
			// false last.
			p = new Parameter(Messages.ParameterFactory_71, key, 0, 255, TYPE.NUMBER, ATTRIBUTE.READ_ONLY, 1, true,
					"^\\d+$", true, false);
			break;

		case ICommandKey.TDC_TIME_BEGIN:
			// TDC_TIME_BEGIN and TDC_TIME_SILENT start at 1, not 0. So "0" matches the pattern but
			// is out of range, while the upper bound is the same 4294967295 used by the counters.
			p = new Parameter(Messages.ParameterFactory_73, key, 1, 4294967295L, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 4,
					true, "^\\d+$", true, true);
			break;

		case ICommandKey.TDC_TIME_SILENT:
			p = new Parameter(Messages.ParameterFactory_74, key, 1, 4294967295L, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 4,
					true, "^\\d+$", true, true);
			break;

		case ICommandKey.TDC_START_BY_SENSOR_EVENT:
			p = new Parameter(Messages.ParameterFactory_75, key, 0, 1, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 1, true,
					"^\\d+$", true, true);
			break;

		// Keys 152 to 155, 168 to 188, 255, 306 and 307 have cases here, but
		// fillParametersTable never adds them. They exist only when a caller requests them
		// directly.
		case ICommandKey.OUT1_MODE:
			p = new Parameter(Messages.ParameterFactory_151, key, 0, 1, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 1, true,
					"^\\d+$", true, true);
			break;

		case ICommandKey.OUT2_MODE:
			p = new Parameter(Messages.ParameterFactory_152, key, 0, 1, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 1, true,
					"^\\d+$", true, true);
			break;

		case ICommandKey.OUT3_MODE:
			p = new Parameter(Messages.ParameterFactory_153, key, 0, 1, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 1, true,
					"^\\d+$", true, true);
			break;

		case ICommandKey.OUT4_MODE:
			p = new Parameter(Messages.ParameterFactory_154, key, 0, 1, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 1, true,
					"^\\d+$", true, true);
			break;

		case ICommandKey.ON_CONTROL_BOUND_IN1:
			// Labels run per input rather than per group. IN1's seven groups use
			// ParameterFactory_159 to _165 and IN2's use _166 to _172, so the label for a given
			// group and input is found by reading its case, not by counting.
			p = new Parameter(Messages.ParameterFactory_159, key, 0, 1, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 1, true,
					"^\\d+$", true, true);
			break;

		case ICommandKey.ON_CONTROL_BOUND_IN2:
			p = new Parameter(Messages.ParameterFactory_166, key, 0, 1, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 1, true,
					"^\\d+$", true, true);
			break;

		case ICommandKey.ON_CONTROL_BOUND_IN3:
			p = new Parameter(Messages.ParameterFactory_173, key, 0, 1, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 1, true,
					"^\\d+$", true, true);
			break;

		case ICommandKey.ON_CONTROL_BOUND_IN4:
			p = new Parameter(Messages.ParameterFactory_181, key, 0, 1, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 1, true,
					"^\\d+$", true, true);
			break;

		case ICommandKey.MAX_LIMIT_IN1:
			// MAX_LIMIT and MIN_LIMIT share the bounds 0 to 4294967295. Nothing in this method
			// relates the MIN value for an input to its MAX value.
			p = new Parameter(Messages.ParameterFactory_160, key, 0, 4294967295L, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 4,
					true, "^\\d+$", true, true);
			break;

		case ICommandKey.MAX_LIMIT_IN2:
			p = new Parameter(Messages.ParameterFactory_167, key, 0, 4294967295L, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 4,
					true, "^\\d+$", true, true);
			break;

		case ICommandKey.MAX_LIMIT_IN3:
			p = new Parameter(Messages.ParameterFactory_174, key, 0, 4294967295L, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 4,
					true, "^\\d+$", true, true);
			break;

		case ICommandKey.MAX_LIMIT_IN4:
			p = new Parameter(Messages.ParameterFactory_182, key, 0, 4294967295L, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 4,
					true, "^\\d+$", true, true);
			break;

		case ICommandKey.MIN_LIMIT_IN1:
			p = new Parameter(Messages.ParameterFactory_161, key, 0, 4294967295L, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 4,
					true, "^\\d+$", true, true);
			break;

		case ICommandKey.MIN_LIMIT_IN2:
			p = new Parameter(Messages.ParameterFactory_168, key, 0, 4294967295L, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 4,
					true, "^\\d+$", true, true);
			break;

		case ICommandKey.MIN_LIMIT_IN3:
			p = new Parameter(Messages.ParameterFactory_176, key, 0, 4294967295L, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 4,
					true, "^\\d+$", true, true);
			break;

		case ICommandKey.MIN_LIMIT_IN4:
			p = new Parameter(Messages.ParameterFactory_183, key, 0, 4294967295L, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 4,
					true, "^\\d+$", true, true);
			break;

		case ICommandKey.OUT_CONTROL_BY_IN1:
			// Keys 168 to 171 are bounded 0 to 4, and keys 172 to 175 are bounded 0 to 7. Each key
			// has its own label.
			p = new Parameter(Messages.ParameterFactory_162, key, 0, 4, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 1, true,
					"^\\d+$", true, true);
			break;

		case ICommandKey.OUT_CONTROL_BY_IN2:
			p = new Parameter(Messages.ParameterFactory_169, key, 0, 4, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 1, true,
					"^\\d+$", true, true);
			break;

		case ICommandKey.OUT_CONTROL_BY_IN3:
			p = new Parameter(Messages.ParameterFactory_177, key, 0, 4, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 1, true,
					"^\\d+$", true, true);
			break;

		case ICommandKey.OUT_CONTROL_BY_IN4:
			p = new Parameter(Messages.ParameterFactory_184, key, 0, 4, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 1, true,
					"^\\d+$", true, true);
			break;

		case ICommandKey.OUT_SET_BY_IN1:
			// The bounds 0 to 7 admit eight values. "8" passes the pattern but exceeds the range,
			// whereas the OUT_CONTROL_BY group above stops at 4.
			p = new Parameter(Messages.ParameterFactory_163, key, 0, 7, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 1, true,
					"^\\d+$", true, true);
			break;

		case ICommandKey.OUT_SET_BY_IN2:
			p = new Parameter(Messages.ParameterFactory_170, key, 0, 7, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 1, true,
					"^\\d+$", true, true);
			break;

		case ICommandKey.OUT_SET_BY_IN3:
			p = new Parameter(Messages.ParameterFactory_178, key, 0, 7, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 1, true,
					"^\\d+$", true, true);
			break;

		case ICommandKey.OUT_SET_BY_IN4:
			p = new Parameter(Messages.ParameterFactory_185, key, 0, 7, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 1, true,
					"^\\d+$", true, true);
			break;

		case ICommandKey.OUT1_STATE:
			// The OUT STATE cases are READ_WRITE from 0 to 1 with true last, while the STATE_IN
			// cases are READ_ONLY from 0 to 3.
			p = new Parameter(Messages.ParameterFactory_155, key, 0, 1, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 1, true,
					"^\\d+$", true, true);
			break;

		case ICommandKey.OUT2_STATE:
			p = new Parameter(Messages.ParameterFactory_156, key, 0, 1, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 1, true,
					"^\\d+$", true, true);
			break;

		case ICommandKey.OUT3_STATE:
			p = new Parameter(Messages.ParameterFactory_157, key, 0, 1, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 1, true,
					"^\\d+$", true, true);
			break;

		case ICommandKey.OUT4_STATE:
			p = new Parameter(Messages.ParameterFactory_158, key, 0, 1, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 1, true,
					"^\\d+$", true, true);
			break;

		case ICommandKey.TIME_REG_IN:
			// The bounds 1 to 3600 with the int 2 differ from TIME_REG's 60 to 600. "0" is below
			// range here and "3601" above it.
			p = new Parameter(Messages.ParameterFactory_188, key, 1, 3600, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 2, true,
					"^\\d+$", true, true);
			break;

		case ICommandKey.DELTA_IN1:
			// The DELTA and OUT_TIME_ON cases reuse the READ_WRITE full-range shape of the SENSE
			// rates: bounds 0 to 4294967295, int 4 and true last.
			p = new Parameter(Messages.ParameterFactory_164, key, 0, 4294967295L, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 4,
					true, "^\\d+$", true, true);
			break;

		case ICommandKey.DELTA_IN2:
			p = new Parameter(Messages.ParameterFactory_171, key, 0, 4294967295L, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 4,
					true, "^\\d+$", true, true);
			break;

		case ICommandKey.DELTA_IN3:
			p = new Parameter(Messages.ParameterFactory_179, key, 0, 4294967295L, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 4,
					true, "^\\d+$", true, true);
			break;

		case ICommandKey.DELTA_IN4:
			p = new Parameter(Messages.ParameterFactory_186, key, 0, 4294967295L, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 4,
					true, "^\\d+$", true, true);
			break;

		case ICommandKey.OUT_TIME_ON1:
			p = new Parameter(Messages.ParameterFactory_165, key, 0, 4294967295L, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 4,
					true, "^\\d+$", true, true);
			break;

		case ICommandKey.OUT_TIME_ON2:
			p = new Parameter(Messages.ParameterFactory_172, key, 0, 4294967295L, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 4,
					true, "^\\d+$", true, true);
			break;

		case ICommandKey.OUT_TIME_ON3:
			p = new Parameter(Messages.ParameterFactory_180, key, 0, 4294967295L, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 4,
					true, "^\\d+$", true, true);
			break;

		case ICommandKey.OUT_TIME_ON4:
			p = new Parameter(Messages.ParameterFactory_187, key, 0, 4294967295L, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 4,
					true, "^\\d+$", true, true);
			break;

		// This entry passes an empty label, as do 300 to 308, so only the key distinguishes it.
		case ICommandKey.SERVER_PROTOCOL:
			p = new Parameter("", key, 0, 1, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 1, true, "^\\d+$", true, true);
			break;

		case ICommandKey.DEBUG_LEVEL:
			// This is a plain 0 to 1 READ_WRITE entry. It is added to the Model at the head of the
			// group that follows PROFILE_VERSION.
			p = new Parameter(Messages.ParameterFactory_93, key, 0, 1, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 1, true,
					"^\\d+$", true, true);
			break;

		case ICommandKey.DST_DELTA:
			// The bounds 0 to 1440 with the int 2 accept "1440" and reject "1441".
			p = new Parameter(Messages.ParameterFactory_79, key, 0, 1440, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 2, true,
					"^\\d+$", true, true);
			break;

		case ICommandKey.DST_SUMMER_START:
			// The pattern restricts the characters only, not their layout. "08:30" matches, but so
			// do "1:2:3:4" and ":". Key 200 uses the same pattern and bounds.
			p = new Parameter(Messages.ParameterFactory_84, key, 0, 86400, TYPE.DATE_TIME, ATTRIBUTE.READ_WRITE, 4,
					true, "^[0-9\\:]+$", true, true);
			break;

		case ICommandKey.DST_SUMMER_END:
			p = new Parameter(Messages.ParameterFactory_85, key, 0, 86400, TYPE.DATE_TIME, ATTRIBUTE.READ_WRITE, 4,
					true, "^[0-9\\:]+$", true, true);
			break;

		case ICommandKey.PROFILE_VERSION:
			// This is read-only over the full 0 to 4294967295 range with false last, like the
			// counter cases.
			p = new Parameter(Messages.ParameterFactory_87, key, 0, 4294967295L, TYPE.NUMBER, ATTRIBUTE.READ_ONLY, 4,
					true, "^\\d+$", true, false);
			break;

		case ICommandKey.DST_MONTH_START:
			// Months run 1 to 12, so "0" and "13" both fail the bounds. DST_MONTH_END repeats this
			// under ParameterFactory_97.
			p = new Parameter(Messages.ParameterFactory_94, key, 1, 12, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 1, true,
					"^\\d+$", true, true);
			break;

		case ICommandKey.DST_WEEK_START:
			// Weeks run 1 to 5 here and in DST_WEEK_END, so "6" is out of range.
			p = new Parameter(Messages.ParameterFactory_95, key, 1, 5, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 1, true,
					"^\\d+$", true, true);
			break;

		case ICommandKey.DST_WEEKDAY_START:
			// Unlike month and week, the weekday range starts at 0 and ends at 6, giving seven
			// values. DST_WEEKDAY_END matches it.
			p = new Parameter(Messages.ParameterFactory_96, key, 0, 6, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 1, true,
					"^\\d+$", true, true);
			break;

		case ICommandKey.DST_MONTH_END:
			p = new Parameter(Messages.ParameterFactory_97, key, 1, 12, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 1, true,
					"^\\d+$", true, true);
			break;

		case ICommandKey.DST_WEEK_END:
			p = new Parameter(Messages.ParameterFactory_98, key, 1, 5, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 1, true,
					"^\\d+$", true, true);
			break;

		case ICommandKey.DST_WEEKDAY_END:
			p = new Parameter(Messages.ParameterFactory_99, key, 0, 6, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 1, true,
					"^\\d+$", true, true);
			break;

		case ICommandKey.TIMEZONE_CORRECTION:
			// The range −59 to 59 holds 119 values. A value such as "-60" passes the pattern but
			// lies below the lower bound.
			p = new Parameter(Messages.ParameterFactory_100, key, -59, 59, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 1, true,
					"^[+-]?\\d+$", true, true);
			break;

		case ICommandKey.HOUR_SCHEDULE_PERIOD:
			// HOUR_SCHEDULE_PERIOD and BATTERY_SCHEDULE_HOUR_SCHEDULE_PERIOD share the bounds 0 to
			// 4 and the int 1, under different labels.
			p = new Parameter(Messages.ParameterFactory_101, key, 0, 4, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 1, true,
					"^\\d+$", true, true);
			break;

		case ICommandKey.BATTERY_SCHEDULE_ENABLE:
			// This is the two-state switch of the battery schedule group, followed by type 0 to 3
			// and time 0 to 1380.
			p = new Parameter(Messages.ParameterFactory_145, key, 0, 1, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 1, true,
					"^\\d+$", true, true);
			break;

		case ICommandKey.BATTERY_SCHEDULE_TYPE:
			p = new Parameter(Messages.ParameterFactory_146, key, 0, 3, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 1, true,
					"^\\d+$", true, true);
			break;

		case ICommandKey.BATTERY_SCHEDULE_TIME:
			p = new Parameter(Messages.ParameterFactory_147, key, 0, 1380, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 2, true,
					"^\\d+$", true, true);
			break;

		case ICommandKey.BATTERY_SCHEDULE_TIMETABLE:
			// This has the same arguments as TIMETABLE_ALARM apart from label and key, including
			// the lower bound 1 and the upper bound Long.MAX_VALUE.
			p = new Parameter(Messages.ParameterFactory_148, key, 1, Long.MAX_VALUE, TYPE.TIMETABLE,
					ATTRIBUTE.READ_WRITE, 4, true, "^\\d+$", true, true);
			break;

		case ICommandKey.BATTERY_SCHEDULE_HOUR_SCHEDULE_PERIOD:
			p = new Parameter(Messages.ParameterFactory_149, key, 0, 4, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 1, true,
					"^\\d+$", true, true);
			break;

		case ICommandKey.BATTERY_SCHEDULE_POWERMODE:
			p = new Parameter(Messages.ParameterFactory_150, key, 0, Long.MAX_VALUE, TYPE.TIMETABLE,
					ATTRIBUTE.READ_WRITE, 4, true, "^\\d+$", true, true);
			break;

		case ICommandKey.HYSTERESIS_IN1:
			// HYSTERESIS_IN1 to 4 use consecutive labels ParameterFactory_189 to _192 and the
			// READ_WRITE full-range shape.
			p = new Parameter(Messages.ParameterFactory_189, key, 0, 4294967295L, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 4,
					true, "^\\d+$", true, true);
			break;

		case ICommandKey.HYSTERESIS_IN2:
			p = new Parameter(Messages.ParameterFactory_190, key, 0, 4294967295L, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 4,
					true, "^\\d+$", true, true);
			break;

		case ICommandKey.HYSTERESIS_IN3:
			p = new Parameter(Messages.ParameterFactory_191, key, 0, 4294967295L, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 4,
					true, "^\\d+$", true, true);
			break;

		case ICommandKey.HYSTERESIS_IN4:
			p = new Parameter(Messages.ParameterFactory_192, key, 0, 4294967295L, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 4,
					true, "^\\d+$", true, true);
			break;

		case ICommandKey.CURRENT_SENSOR_BATTERY_POLL_RATE:
			p = new Parameter(Messages.ParameterFactory_193, key, 0, 3, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 1, true,
					"^\\d+$", true, true);
			break;

		// Keys 226 and 227 take their labels from string literals rather than from Messages.
		case ICommandKey.INTERNET_PROTOCOL_TCP_UDP:
			p = new Parameter("Internet protocol TCP-UDP", key, 0, 1, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 1, true,
					"^\\d+$", true, true);
			break;

		case ICommandKey.TYPE_MODEM:
			// This is a read-only byte-range number whose label is a fixed English literal, so it
			// is not taken from Messages.
			p = new Parameter("Type Modem", key, 0, 255, TYPE.NUMBER, ATTRIBUTE.READ_ONLY, 1, true, "^\\d+$", true,
					false);
			break;

		case ICommandKey.PASSWORD:
			// This is a WRITE_ONLY entry with the narrowest string pattern here, letters and
			// digits only, so "-", "." and "@" all fail.
			p = new Parameter(Messages.ParameterFactory_16, key, 0, 255, TYPE.STRING, ATTRIBUTE.WRITE_ONLY, 32, true,
					"^[0-9a-zA-Z]+$", true, true);
			break;

		case ICommandKey.V2_IN1_TYPE:
			// Keys 256 to 261 are each bounded 0 to 8, with labels ParameterFactory_102 to _107 in
			// key order.
			p = new Parameter(Messages.ParameterFactory_102, key, 0, 8, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 1, true,
					"^\\d+$", true, true);
			break;

		case ICommandKey.V2_IN2_TYPE:
			p = new Parameter(Messages.ParameterFactory_103, key, 0, 8, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 1, true,
					"^\\d+$", true, true);
			break;

		case ICommandKey.V2_IN3_TYPE:
			p = new Parameter(Messages.ParameterFactory_104, key, 0, 8, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 1, true,
					"^\\d+$", true, true);
			break;

		case ICommandKey.V2_IN4_TYPE:
			p = new Parameter(Messages.ParameterFactory_105, key, 0, 8, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 1, true,
					"^\\d+$", true, true);
			break;

		case ICommandKey.V2_IN5_TYPE:
			p = new Parameter(Messages.ParameterFactory_106, key, 0, 8, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 1, true,
					"^\\d+$", true, true);
			break;

		case ICommandKey.V2_IN6_TYPE:
			p = new Parameter(Messages.ParameterFactory_107, key, 0, 8, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 1, true,
					"^\\d+$", true, true);
			break;

		case ICommandKey.V2_IN1_CLOSE_RESIST:
			// Keys 262 to 267 (0 to 60000) and 268 to 273 (0 to 100000) use the same ranges as 22
			// to 29 but carry one label per key.
			p = new Parameter(Messages.ParameterFactory_108, key, 0, 60000, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 4, true,
					"^\\d+$", true, true);
			break;

		case ICommandKey.V2_IN2_CLOSE_RESIST:
			p = new Parameter(Messages.ParameterFactory_109, key, 0, 60000, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 4, true,
					"^\\d+$", true, true);
			break;

		case ICommandKey.V2_IN3_CLOSE_RESIST:
			p = new Parameter(Messages.ParameterFactory_110, key, 0, 60000, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 4, true,
					"^\\d+$", true, true);
			break;

		case ICommandKey.V2_IN4_CLOSE_RESIST:
			p = new Parameter(Messages.ParameterFactory_111, key, 0, 60000, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 4, true,
					"^\\d+$", true, true);
			break;

		case ICommandKey.V2_IN5_CLOSE_RESIST:
			p = new Parameter(Messages.ParameterFactory_112, key, 0, 60000, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 4, true,
					"^\\d+$", true, true);
			break;

		case ICommandKey.V2_IN6_CLOSE_RESIST:
			p = new Parameter(Messages.ParameterFactory_113, key, 0, 60000, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 4, true,
					"^\\d+$", true, true);
			break;

		case ICommandKey.V2_IN1_OPEN_RESIST:
			p = new Parameter(Messages.ParameterFactory_114, key, 0, 100000, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 4, true,
					"^\\d+$", true, true);
			break;

		case ICommandKey.V2_IN2_OPEN_RESIST:
			p = new Parameter(Messages.ParameterFactory_115, key, 0, 100000, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 4, true,
					"^\\d+$", true, true);
			break;

		case ICommandKey.V2_IN3_OPEN_RESIST:
			p = new Parameter(Messages.ParameterFactory_116, key, 0, 100000, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 4, true,
					"^\\d+$", true, true);
			break;

		case ICommandKey.V2_IN4_OPEN_RESIST:
			p = new Parameter(Messages.ParameterFactory_117, key, 0, 100000, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 4, true,
					"^\\d+$", true, true);
			break;

		case ICommandKey.V2_IN5_OPEN_RESIST:
			p = new Parameter(Messages.ParameterFactory_118, key, 0, 100000, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 4, true,
					"^\\d+$", true, true);
			break;

		case ICommandKey.V2_IN6_OPEN_RESIST:
			p = new Parameter(Messages.ParameterFactory_119, key, 0, 100000, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 4, true,
					"^\\d+$", true, true);
			break;

		case ICommandKey.V2_IN1_MOTO_ACTIVE:
			// The MOTO_ACTIVE cases are 0 to 1 flags with labels ParameterFactory_120 to _125 in
			// input order.
			p = new Parameter(Messages.ParameterFactory_120, key, 0, 1, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 1, true,
					"^\\d+$", true, true);
			break;

		case ICommandKey.V2_IN2_MOTO_ACTIVE:
			p = new Parameter(Messages.ParameterFactory_121, key, 0, 1, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 1, true,
					"^\\d+$", true, true);
			break;

		case ICommandKey.V2_IN3_MOTO_ACTIVE:
			p = new Parameter(Messages.ParameterFactory_122, key, 0, 1, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 1, true,
					"^\\d+$", true, true);
			break;

		case ICommandKey.V2_IN4_MOTO_ACTIVE:
			p = new Parameter(Messages.ParameterFactory_123, key, 0, 1, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 1, true,
					"^\\d+$", true, true);
			break;

		case ICommandKey.V2_IN5_MOTO_ACTIVE:
			p = new Parameter(Messages.ParameterFactory_124, key, 0, 1, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 1, true,
					"^\\d+$", true, true);
			break;

		case ICommandKey.V2_IN6_MOTO_ACTIVE:
			p = new Parameter(Messages.ParameterFactory_125, key, 0, 1, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 1, true,
					"^\\d+$", true, true);
			break;

		case ICommandKey.V2_IN1_STATE:
			// Keys 280 to 285 are read-only from 0 to 3 with false as the last argument, matching
			// 30 to 33 except for their individual labels.
			p = new Parameter(Messages.ParameterFactory_126, key, 0, 3, TYPE.NUMBER, ATTRIBUTE.READ_ONLY, 1, true,
					"^\\d+$", true, false);
			break;

		case ICommandKey.V2_IN2_STATE:
			p = new Parameter(Messages.ParameterFactory_127, key, 0, 3, TYPE.NUMBER, ATTRIBUTE.READ_ONLY, 1, true,
					"^\\d+$", true, false);
			break;

		case ICommandKey.V2_IN3_STATE:
			p = new Parameter(Messages.ParameterFactory_128, key, 0, 3, TYPE.NUMBER, ATTRIBUTE.READ_ONLY, 1, true,
					"^\\d+$", true, false);
			break;

		case ICommandKey.V2_IN4_STATE:
			p = new Parameter(Messages.ParameterFactory_129, key, 0, 3, TYPE.NUMBER, ATTRIBUTE.READ_ONLY, 1, true,
					"^\\d+$", true, false);
			break;

		case ICommandKey.V2_IN5_STATE:
			p = new Parameter(Messages.ParameterFactory_130, key, 0, 3, TYPE.NUMBER, ATTRIBUTE.READ_ONLY, 1, true,
					"^\\d+$", true, false);
			break;

		case ICommandKey.V2_IN6_STATE:
			p = new Parameter(Messages.ParameterFactory_131, key, 0, 3, TYPE.NUMBER, ATTRIBUTE.READ_ONLY, 1, true,
					"^\\d+$", true, false);
			break;

		case ICommandKey.V2_IN1_10MIN_MAXIMPULSES:
			// The 10MIN_MAXIMPULSES cases use labels ParameterFactory_132 to _137 and the
			// READ_WRITE full-range shape.
			p = new Parameter(Messages.ParameterFactory_132, key, 0, 4294967295L, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 4,
					true, "^\\d+$", true, true);
			break;

		case ICommandKey.V2_IN2_10MIN_MAXIMPULSES:
			p = new Parameter(Messages.ParameterFactory_133, key, 0, 4294967295L, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 4,
					true, "^\\d+$", true, true);
			break;

		case ICommandKey.V2_IN3_10MIN_MAXIMPULSES:
			p = new Parameter(Messages.ParameterFactory_134, key, 0, 4294967295L, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 4,
					true, "^\\d+$", true, true);
			break;

		case ICommandKey.V2_IN4_10MIN_MAXIMPULSES:
			p = new Parameter(Messages.ParameterFactory_135, key, 0, 4294967295L, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 4,
					true, "^\\d+$", true, true);
			break;

		case ICommandKey.V2_IN5_10MIN_MAXIMPULSES:
			p = new Parameter(Messages.ParameterFactory_136, key, 0, 4294967295L, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 4,
					true, "^\\d+$", true, true);
			break;

		case ICommandKey.V2_IN6_10MIN_MAXIMPULSES:
			p = new Parameter(Messages.ParameterFactory_137, key, 0, 4294967295L, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 4,
					true, "^\\d+$", true, true);
			break;

		case ICommandKey.V2_IO5_COUNT:
			// Keys 292 to 298 are the read-only counterparts of the read-write block 286 to 291,
			// using the same upper bound.
			p = new Parameter(Messages.ParameterFactory_138, key, 0, 4294967295L, TYPE.NUMBER, ATTRIBUTE.READ_ONLY, 4,
					true, "^\\d+$", true, false);
			break;

		case ICommandKey.V2_IN1_COUNT:
			p = new Parameter(Messages.ParameterFactory_139, key, 0, 4294967295L, TYPE.NUMBER, ATTRIBUTE.READ_ONLY, 4,
					true, "^\\d+$", true, false);
			break;

		case ICommandKey.V2_IN2_COUNT:
			p = new Parameter(Messages.ParameterFactory_140, key, 0, 4294967295L, TYPE.NUMBER, ATTRIBUTE.READ_ONLY, 4,
					true, "^\\d+$", true, false);
			break;

		case ICommandKey.V2_IN3_COUNT:
			p = new Parameter(Messages.ParameterFactory_141, key, 0, 4294967295L, TYPE.NUMBER, ATTRIBUTE.READ_ONLY, 4,
					true, "^\\d+$", true, false);
			break;

		case ICommandKey.V2_IN4_COUNT:
			p = new Parameter(Messages.ParameterFactory_142, key, 0, 4294967295L, TYPE.NUMBER, ATTRIBUTE.READ_ONLY, 4,
					true, "^\\d+$", true, false);
			break;

		case ICommandKey.V2_IN5_COUNT:
			p = new Parameter(Messages.ParameterFactory_143, key, 0, 4294967295L, TYPE.NUMBER, ATTRIBUTE.READ_ONLY, 4,
					true, "^\\d+$", true, false);
			break;

		case ICommandKey.V2_IN6_COUNT:
			p = new Parameter(Messages.ParameterFactory_144, key, 0, 4294967295L, TYPE.NUMBER, ATTRIBUTE.READ_ONLY, 4,
					true, "^\\d+$", true, false);
			break;

		case ICommandKey.V2_ALLIN_COUNT:
			p = new Parameter(Messages.ParameterFactory_57, key, 0, 255, TYPE.RAW, ATTRIBUTE.READ_ONLY, 12, true,
					"^\\d+$", true, false);
			break;

		case ICommandKey.MQTT_ROOT_TOPIC:
			// This pattern allows a space and '/' in addition to letters, digits, hyphen, dot and
			// underscore, but not @. Keys 300 and 301 are identical apart from the key, as are 303
			// and 304.
			p = new Parameter("", key, 0, 255, TYPE.STRING, ATTRIBUTE.READ_WRITE, 16, true, "^[0-9a-zA-Z\\-\\.\\_\\ \\/]+$", true, true);
			break;

		case ICommandKey.MQTT_NAME_TOPIC:
			p = new Parameter("", key, 0, 255, TYPE.STRING, ATTRIBUTE.READ_WRITE, 16, true, "^[0-9a-zA-Z\\-\\.\\_\\ \\/]+$", true, true);
			break;
		case ICommandKey.MQTT_NAME_TOPIC_TYPE:
			// This is a 0 to 1 NUMBER among the MQTT string cases, and like the rest of the MQTT
			// group it has an empty label.
			p = new Parameter("", key, 0, 1, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 1, true, "^\\d+$", true, true);
			break;

		case ICommandKey.MQTT_BROKER_LOGIN:
			// This uses the topic pattern but with the int 32 rather than 16. "user name/x"
			// matches, while "a@b" fails.
			p = new Parameter("", key, 0, 255, TYPE.STRING, ATTRIBUTE.READ_WRITE, 32, true, "^[0-9a-zA-Z\\-\\.\\_\\ \\/]+$", true, true);
			break;

		case ICommandKey.MQTT_BROKER_PASSWORD:
			// This pattern allows spaces, '-', '.', '_' and '/', so it is wider than the PASSWORD
			// case's letters-and-digits pattern. "p/w 1" matches here but would fail there.
			p = new Parameter("", key, 0, 255, TYPE.STRING, ATTRIBUTE.READ_WRITE, 32, true, "^[0-9a-zA-Z\\-\\.\\_\\ \\/]+$", true, true);
			break;
		case ICommandKey.MQTT_SSL_ENABLE:
			// This is an empty-labelled 0 to 1 flag, added to the Model just before
			// MQTT_SSL_GET_CRC.
			p = new Parameter("", key, 0, 1, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 1, true, "^\\d+$", true, true);
			break;

		case ICommandKey.MQTT_SSL_CERT_WRITE_START:
			// WRITE_ONLY entry; fillParametersTable does not add it.
			p = new Parameter("", key, 10, 98176, TYPE.NUMBER, ATTRIBUTE.WRITE_ONLY, 4, true, "^\\d+$", true, true);
			break;

		case ICommandKey.MQTT_SSL_CERT_WRITE_BLOCK:
			// Both bounds are 0 on this WRITE_ONLY RAW entry, whose int is 128. The other RAW
			// entries use bounds 0 to 255.
			p = new Parameter("", key, 0, 0, TYPE.RAW, ATTRIBUTE.WRITE_ONLY, 128, true, "^\\d+$", true, true);
			break;

		case ICommandKey.MQTT_SSL_GET_CRC:
			// This is the only READ_ONLY case that passes true as its last boolean. All other
			// READ_ONLY cases pass false there.
			p = new Parameter("", key, 0, -1L, TYPE.NUMBER, ATTRIBUTE.READ_ONLY, 4, true, "^\\d+$",
					true, true);
			break;

		// Unknown keys leave p as null, and that null is returned as is.
		default:
			break;
		}
		// p is a local, so each call returns an object referenced nowhere else in this class, or
		// null from the default branch.
		return p;
	}

	/**
	 * Registers a fixed subset of the keys in the order listed. Every key passed here has a case,
	 * so createParameter never returns null inside this method. A key added to this list without a
	 * matching case would hand null to addParameter.
	 */
	public static void fillParametersTable(Model model) {
		// basic
		model.addParameter(createParameter(ICommandKey.TIME_PERIOD));
		// Each line builds a new Parameter and passes it straight to addParameter. Calling this
		// method twice on one Model passes a second set of objects with the same keys, and what
		// happens to them is up to addParameter.
		model.addParameter(createParameter(ICommandKey.TIME));

		model.addParameter(createParameter(ICommandKey.SIM1_PIN));
		model.addParameter(createParameter(ICommandKey.APN_SIM1));
		// Key 6 is added before 5, and further down 73 before 72 and 68 before 64. The list
		// follows this order rather than numeric key order, so keep it wherever Model's storage is
		// ordered.
		model.addParameter(createParameter(ICommandKey.PASSW_SIM1));
		model.addParameter(createParameter(ICommandKey.LOGIN_SIM1));
		model.addParameter(createParameter(ICommandKey.ADR_SERVER));
		model.addParameter(createParameter(ICommandKey.PORT_SERVER));

		// Read-only identity entries follow here: the firmware string, the modem type, then the
		// three modem identity strings.
		model.addParameter(createParameter(ICommandKey.FIRMWARE_VERSION));
		// Key 227 is added among the read-only basics here, although its case sits near the end of
		// the switch.
		model.addParameter(createParameter(ICommandKey.TYPE_MODEM));
		model.addParameter(createParameter(ICommandKey.MODEM_IMEI));
		model.addParameter(createParameter(ICommandKey.MODEM_CCID));
		model.addParameter(createParameter(ICommandKey.MODEM_IMSI));

		// These four share one label, so the Model receives four entries that differ only by key.
		model.addParameter(createParameter(ICommandKey.COUNT1));
		model.addParameter(createParameter(ICommandKey.COUNT2));
		model.addParameter(createParameter(ICommandKey.COUNT3));
		model.addParameter(createParameter(ICommandKey.COUNT4));

		// advanced
		model.addParameter(createParameter(ICommandKey.RESIST_ONE1));
		model.addParameter(createParameter(ICommandKey.RESIST_ONE2));
		model.addParameter(createParameter(ICommandKey.RESIST_ONE3));
		model.addParameter(createParameter(ICommandKey.RESIST_ONE4));
		// RESIST_ONE5 and 6 come straight after RESIST_ONE4 here, although their cases sit after
		// the billing cases in the switch.
		model.addParameter(createParameter(ICommandKey.RESIST_ONE5));
		model.addParameter(createParameter(ICommandKey.RESIST_ONE6));

		model.addParameter(createParameter(ICommandKey.RESIST_NUL1));
		model.addParameter(createParameter(ICommandKey.RESIST_NUL2));
		model.addParameter(createParameter(ICommandKey.RESIST_NUL3));
		model.addParameter(createParameter(ICommandKey.RESIST_NUL4));

		// RESIST_NUL5 and 6 follow RESIST_NUL4, and STATE_IN5 and 6 follow STATE_IN4 in the same
		// way, so each input group is registered in input order.
		model.addParameter(createParameter(ICommandKey.RESIST_NUL5));
		model.addParameter(createParameter(ICommandKey.RESIST_NUL6));

		model.addParameter(createParameter(ICommandKey.STATE_IN1));
		model.addParameter(createParameter(ICommandKey.STATE_IN2));
		model.addParameter(createParameter(ICommandKey.STATE_IN3));
		model.addParameter(createParameter(ICommandKey.STATE_IN4));

		model.addParameter(createParameter(ICommandKey.STATE_IN5));
		model.addParameter(createParameter(ICommandKey.STATE_IN6));

		// 1WIRES
		model.addParameter(createParameter(ICommandKey.ACTIVE_SIM));
		model.addParameter(createParameter(ICommandKey.MODEM_SIGNAL));
		model.addParameter(createParameter(ICommandKey.MODEM_OPERATOR));
		model.addParameter(createParameter(ICommandKey.TIME_ON_GSM));
		model.addParameter(createParameter(ICommandKey.BAT_POWER));

		model.addParameter(createParameter(ICommandKey.POWER_GSM));
		model.addParameter(createParameter(ICommandKey.SIM_STATE));

		model.addParameter(createParameter(ICommandKey.NETWORK_REG));
		model.addParameter(createParameter(ICommandKey.GPRS_CONNECT));
		model.addParameter(createParameter(ICommandKey.TCP_CONNECT));

		// SMS - mail
		model.addParameter(createParameter(ICommandKey.TYPE_ALARM));
		model.addParameter(createParameter(ICommandKey.TIME_ALARM));
		// TIMETABLE_ALARM is one of the three TIMETABLE entries registered, along with
		// BATTERY_SCHEDULE_TIMETABLE and BATTERY_SCHEDULE_POWERMODE further down.
		model.addParameter(createParameter(ICommandKey.TIMETABLE_ALARM));
		model.addParameter(createParameter(ICommandKey.TIME_ZONE));
		model.addParameter(createParameter(ICommandKey.TIME_SUMMER_AUTO));
		model.addParameter(createParameter(ICommandKey.GPRS_CLASS));

		// SERVER
		model.addParameter(createParameter(ICommandKey.NUM_ATTEMPT_SEND));
		// Key 68 is added just above, ahead of 64 to 67.
		model.addParameter(createParameter(ICommandKey.SENSE_1_RATE));
		model.addParameter(createParameter(ICommandKey.SENSE_2_RATE));
		model.addParameter(createParameter(ICommandKey.SENSE_3_RATE));
		model.addParameter(createParameter(ICommandKey.SENSE_4_RATE));
		model.addParameter(createParameter(ICommandKey.SPORADIC_OFF));
		model.addParameter(createParameter(ICommandKey.SIM2_PIN));
		model.addParameter(createParameter(ICommandKey.APN_SIM2));
		model.addParameter(createParameter(ICommandKey.PASSW_SIM2));
		model.addParameter(createParameter(ICommandKey.LOGIN_SIM2));
		// SMS_ON, SMS_DAY and NUM_REPLY share one label, so the Model receives three entries that
		// carry the same label but different bounds.
		model.addParameter(createParameter(ICommandKey.SMS_ON));
		model.addParameter(createParameter(ICommandKey.SMS_DAY));
		model.addParameter(createParameter(ICommandKey.SMS_NUMBER));
		model.addParameter(createParameter(ICommandKey.NUM_REPLY));
		model.addParameter(createParameter(ICommandKey.TIME_REG));

		model.addParameter(createParameter(ICommandKey.SIM1_BILLING_ON));
		model.addParameter(createParameter(ICommandKey.SIM1_BILLING_PERIOD));
		model.addParameter(createParameter(ICommandKey.SIM1_BILLING_REPEAT));
		model.addParameter(createParameter(ICommandKey.SIM2_BILLING_ON));
		model.addParameter(createParameter(ICommandKey.SIM2_BILLING_PERIOD));
		model.addParameter(createParameter(ICommandKey.SIM2_BILLING_REPEAT));

		model.addParameter(createParameter(ICommandKey.TYPE_SENSOR1));
		model.addParameter(createParameter(ICommandKey.TYPE_SENSOR2));
		model.addParameter(createParameter(ICommandKey.TYPE_SENSOR3));
		model.addParameter(createParameter(ICommandKey.TYPE_SENSOR4));
		model.addParameter(createParameter(ICommandKey.TYPE_SENSOR5));
		model.addParameter(createParameter(ICommandKey.TYPE_SENSOR6));
		model.addParameter(createParameter(ICommandKey.IN_AUTO_LEVEL));

		// SMS commands
		model.addParameter(createParameter(ICommandKey.REQUEST_BLOCKING));
		// These 0 to 1 flags follow REQUEST_BLOCKING, the one read-only entry of this group.
		model.addParameter(createParameter(ICommandKey.SYSTEM_PIN1));
		model.addParameter(createParameter(ICommandKey.SYSTEM_PIN2));
		model.addParameter(createParameter(ICommandKey.ACTIVE_STATE_SENSOR1));
		model.addParameter(createParameter(ICommandKey.ACTIVE_STATE_SENSOR2));
		model.addParameter(createParameter(ICommandKey.ACTIVE_STATE_SENSOR3));
		model.addParameter(createParameter(ICommandKey.ACTIVE_STATE_SENSOR4));
		model.addParameter(createParameter(ICommandKey.REQUEST_ENERGY));

		// RESISTANCE_SENSOR and V2_ALLIN_COUNT are the two read-only RAW entries registered, and
		// they share label ParameterFactory_57.
		model.addParameter(createParameter(ICommandKey.RESISTANCE_SENSOR));

		// RS422

		model.addParameter(createParameter(ICommandKey.OPERATOR_SIM1));
		model.addParameter(createParameter(ICommandKey.OPERATOR_SIM2));
		model.addParameter(createParameter(ICommandKey.TRANSPARENT_MODE));
		model.addParameter(createParameter(ICommandKey.UART_PACK_TIMEOUT));
		model.addParameter(createParameter(ICommandKey.UART_PACK_SIZE));
		model.addParameter(createParameter(ICommandKey.UART_BAUDRATE));
		model.addParameter(createParameter(ICommandKey.UART_PARITY));
		model.addParameter(createParameter(ICommandKey.UART_STOP));
		model.addParameter(createParameter(ICommandKey.UART_WORD));
		model.addParameter(createParameter(ICommandKey.SENSE_POLL_RATE));

		// RS485
		model.addParameter(createParameter(ICommandKey.MODEL_NAME));
		// BAND_MASK is the only READ_WRITE RAW entry registered.
		model.addParameter(createParameter(ICommandKey.BAND_MASK));
		model.addParameter(createParameter(ICommandKey.TDC_SERVER));
		model.addParameter(createParameter(ICommandKey.TDC_PORT));
		model.addParameter(createParameter(ICommandKey.TDC_AUTHORIZE));
		// TDC_USER_ID is registered with a pattern that allows a space, unlike TDC_SERVER just
		// above.
		model.addParameter(createParameter(ICommandKey.TDC_USER_ID));
		model.addParameter(createParameter(ICommandKey.TRANSPARENT_CONNECT));
		model.addParameter(createParameter(ICommandKey.TDC_TIME_BEGIN));
		model.addParameter(createParameter(ICommandKey.TDC_TIME_SILENT));
		model.addParameter(createParameter(ICommandKey.TDC_START_BY_SENSOR_EVENT));

		// Key 201 is added after the RS485 group rather than inside the 197 to 209 block that
		// follows.
		model.addParameter(createParameter(ICommandKey.PROFILE_VERSION));

		// SOLAR

		model.addParameter(createParameter(ICommandKey.DEBUG_LEVEL));
		// The daylight-saving entries follow in the order delta, start time, end time, then the
		// start and end month, week and weekday.
		model.addParameter(createParameter(ICommandKey.DST_DELTA));
		model.addParameter(createParameter(ICommandKey.DST_SUMMER_START));
		model.addParameter(createParameter(ICommandKey.DST_SUMMER_END));
		model.addParameter(createParameter(ICommandKey.DST_MONTH_START));
		model.addParameter(createParameter(ICommandKey.DST_WEEK_START));
		model.addParameter(createParameter(ICommandKey.DST_WEEKDAY_START));
		model.addParameter(createParameter(ICommandKey.DST_MONTH_END));
		model.addParameter(createParameter(ICommandKey.DST_WEEK_END));
		model.addParameter(createParameter(ICommandKey.DST_WEEKDAY_END));
		model.addParameter(createParameter(ICommandKey.TIMEZONE_CORRECTION));
		model.addParameter(createParameter(ICommandKey.HOUR_SCHEDULE_PERIOD));

		// SWITCHES
		model.addParameter(createParameter(ICommandKey.V2_IN1_TYPE));
		// The six TYPE entries are registered in input order, each bounded 0 to 8.
		model.addParameter(createParameter(ICommandKey.V2_IN2_TYPE));
		model.addParameter(createParameter(ICommandKey.V2_IN3_TYPE));
		model.addParameter(createParameter(ICommandKey.V2_IN4_TYPE));
		model.addParameter(createParameter(ICommandKey.V2_IN5_TYPE));
		model.addParameter(createParameter(ICommandKey.V2_IN6_TYPE));

		// SWITCHES DATA

		model.addParameter(createParameter(ICommandKey.V2_IN1_CLOSE_RESIST));
		model.addParameter(createParameter(ICommandKey.V2_IN2_CLOSE_RESIST));
		model.addParameter(createParameter(ICommandKey.V2_IN3_CLOSE_RESIST));
		model.addParameter(createParameter(ICommandKey.V2_IN4_CLOSE_RESIST));
		model.addParameter(createParameter(ICommandKey.V2_IN5_CLOSE_RESIST));
		model.addParameter(createParameter(ICommandKey.V2_IN6_CLOSE_RESIST));

		model.addParameter(createParameter(ICommandKey.V2_IN1_OPEN_RESIST));
		model.addParameter(createParameter(ICommandKey.V2_IN2_OPEN_RESIST));
		model.addParameter(createParameter(ICommandKey.V2_IN3_OPEN_RESIST));
		model.addParameter(createParameter(ICommandKey.V2_IN4_OPEN_RESIST));
		model.addParameter(createParameter(ICommandKey.V2_IN5_OPEN_RESIST));
		model.addParameter(createParameter(ICommandKey.V2_IN6_OPEN_RESIST));

		// SWITCHES STATUS

		model.addParameter(createParameter(ICommandKey.V2_IN1_MOTO_ACTIVE));
		model.addParameter(createParameter(ICommandKey.V2_IN2_MOTO_ACTIVE));
		model.addParameter(createParameter(ICommandKey.V2_IN3_MOTO_ACTIVE));
		model.addParameter(createParameter(ICommandKey.V2_IN4_MOTO_ACTIVE));
		model.addParameter(createParameter(ICommandKey.V2_IN5_MOTO_ACTIVE));
		model.addParameter(createParameter(ICommandKey.V2_IN6_MOTO_ACTIVE));

		model.addParameter(createParameter(ICommandKey.V2_IN1_STATE));
		model.addParameter(createParameter(ICommandKey.V2_IN2_STATE));
		model.addParameter(createParameter(ICommandKey.V2_IN3_STATE));
		model.addParameter(createParameter(ICommandKey.V2_IN4_STATE));
		model.addParameter(createParameter(ICommandKey.V2_IN5_STATE));
		model.addParameter(createParameter(ICommandKey.V2_IN6_STATE));

		// SWITCHES COUNTER and SECOND COUNTER

		model.addParameter(createParameter(ICommandKey.V2_IN1_10MIN_MAXIMPULSES));
		model.addParameter(createParameter(ICommandKey.V2_IN2_10MIN_MAXIMPULSES));
		model.addParameter(createParameter(ICommandKey.V2_IN3_10MIN_MAXIMPULSES));
		model.addParameter(createParameter(ICommandKey.V2_IN4_10MIN_MAXIMPULSES));
		model.addParameter(createParameter(ICommandKey.V2_IN5_10MIN_MAXIMPULSES));
		model.addParameter(createParameter(ICommandKey.V2_IN6_10MIN_MAXIMPULSES));

		// V2_IO5_COUNT is registered ahead of the six input counters, matching its case's position
		// in the switch.
		model.addParameter(createParameter(ICommandKey.V2_IO5_COUNT));
		model.addParameter(createParameter(ICommandKey.V2_IN1_COUNT));
		model.addParameter(createParameter(ICommandKey.V2_IN2_COUNT));
		model.addParameter(createParameter(ICommandKey.V2_IN3_COUNT));
		model.addParameter(createParameter(ICommandKey.V2_IN4_COUNT));
		model.addParameter(createParameter(ICommandKey.V2_IN5_COUNT));
		model.addParameter(createParameter(ICommandKey.V2_IN6_COUNT));

		// SWITCHES EVENTS RS422
		model.addParameter(createParameter(ICommandKey.V2_ALLIN_COUNT));

		// ANALOG INPUT

		model.addParameter(createParameter(ICommandKey.BATTERY_SCHEDULE_ENABLE));
		// Keys 210 to 215 are added after 299, although they are lower numbers than the switch
		// blocks above them.
		model.addParameter(createParameter(ICommandKey.BATTERY_SCHEDULE_TYPE));
		// The battery schedule entries follow in the order type, time, timetable, hour period and
		// power mode, after the enable flag.
		model.addParameter(createParameter(ICommandKey.BATTERY_SCHEDULE_TIME));
		model.addParameter(createParameter(ICommandKey.BATTERY_SCHEDULE_TIMETABLE));
		model.addParameter(createParameter(ICommandKey.BATTERY_SCHEDULE_HOUR_SCHEDULE_PERIOD));
		model.addParameter(createParameter(ICommandKey.BATTERY_SCHEDULE_POWERMODE));

		// COUNTER VALUE

		model.addParameter(createParameter(ICommandKey.ON_CONTROL_BOUND_IN1));
		// Keys 156 to 167 are added here, while the neighbouring 152 to 155 and 168 to 188 are
		// left out.
		model.addParameter(createParameter(ICommandKey.ON_CONTROL_BOUND_IN2));
		// Only the ON_CONTROL_BOUND, MAX_LIMIT and MIN_LIMIT groups of the per-input output
		// settings are registered here. Each group runs IN1 to IN4.
		model.addParameter(createParameter(ICommandKey.ON_CONTROL_BOUND_IN3));
		model.addParameter(createParameter(ICommandKey.ON_CONTROL_BOUND_IN4));
		model.addParameter(createParameter(ICommandKey.MAX_LIMIT_IN1));
		model.addParameter(createParameter(ICommandKey.MAX_LIMIT_IN2));
		model.addParameter(createParameter(ICommandKey.MAX_LIMIT_IN3));
		model.addParameter(createParameter(ICommandKey.MAX_LIMIT_IN4));
		model.addParameter(createParameter(ICommandKey.MIN_LIMIT_IN1));
		model.addParameter(createParameter(ICommandKey.MIN_LIMIT_IN2));
		model.addParameter(createParameter(ICommandKey.MIN_LIMIT_IN3));
		model.addParameter(createParameter(ICommandKey.MIN_LIMIT_IN4));

		// POWER LIMIT REPORT

		model.addParameter(createParameter(ICommandKey.HYSTERESIS_IN1));
		model.addParameter(createParameter(ICommandKey.HYSTERESIS_IN2));
		model.addParameter(createParameter(ICommandKey.HYSTERESIS_IN3));
		model.addParameter(createParameter(ICommandKey.HYSTERESIS_IN4));
		// CURRENT_SENSOR_BATTERY_POLL_RATE closes the hysteresis group and shares the bounds 0 to
		// 3 with TYPE_ALARM.
		model.addParameter(createParameter(ICommandKey.CURRENT_SENSOR_BATTERY_POLL_RATE));

		// Keys 300 to 305 and 308 have no section heading. They come after the 216 to 220 block,
		// with 194 and 226 added last.
		model.addParameter(createParameter(ICommandKey.MQTT_ROOT_TOPIC));
		model.addParameter(createParameter(ICommandKey.MQTT_NAME_TOPIC));
		model.addParameter(createParameter(ICommandKey.MQTT_NAME_TOPIC_TYPE));
		model.addParameter(createParameter(ICommandKey.MQTT_BROKER_LOGIN));
		model.addParameter(createParameter(ICommandKey.MQTT_BROKER_PASSWORD));

		// MQTT_SSL_ENABLE is registered before MQTT_SSL_GET_CRC. The two certificate-write cases
		// are not registered.
		model.addParameter(createParameter(ICommandKey.MQTT_SSL_ENABLE));
		// Key 308 is added while 306 and 307 are skipped.
		model.addParameter(createParameter(ICommandKey.MQTT_SSL_GET_CRC));

		// SERVER_PROTOCOL has an empty label, and INTERNET_PROTOCOL_TCP_UDP has a literal one.
		// Both are 0 to 1 flags and come last in the registration order.
		model.addParameter(createParameter(ICommandKey.SERVER_PROTOCOL));
		model.addParameter(createParameter(ICommandKey.INTERNET_PROTOCOL_TCP_UDP));
	}
}
