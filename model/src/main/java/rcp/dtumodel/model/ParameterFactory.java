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
		switch (key) {
		// Keys 0 and 1 pass false as the last argument even though they are READ_WRITE, as do 3
		// and 70. Most other READ_WRITE entries pass true, so check this column when copying a
		// case.
		case 0:
			// Key 0 starts at 60, while key 1 uses the same upper bound from 0. The L suffix is
			// required because 4294967295 (2^32 − 1) is above Integer.MAX_VALUE (2147483647), so
			// as an int literal it would not compile. Every entry with this upper bound passes 4
			// as the seventh argument.
			p = new Parameter(Messages.ParameterFactory_15, key, 60, 4294967295L, TYPE.NUMBER, ATTRIBUTE.READ_WRITE,
					4, true, "^\\d+$", true, false);
			break;
		case 1:
			p = new Parameter(Messages.ParameterFactory_46, key, 0, 4294967295L, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 4,
					true, "^\\d+$", true, false);
			break;
		// "^[0-9]{4}$" accepts exactly four digits. "0042" matches, but "42" and "12345" do not.
		// Key 70 uses the same pattern and arguments with a different label.
		case 3:
			p = new Parameter(Messages.ParameterFactory_14, key, 0, 255, TYPE.STRING, ATTRIBUTE.READ_WRITE, 4, true,
					"^[0-9]{4}$", true, false);
			break;
		// The pattern allows letters, digits, hyphen, dot, underscore and @, with at least one
		// character, so a space or any other symbol fails. Keys 71, 72 and 73 repeat cases 4, 5
		// and 6 argument for argument apart from the key, so change each pair together.
		case 4:
			p = new Parameter(Messages.ParameterFactory_19, key, 0, 255, TYPE.STRING, ATTRIBUTE.READ_WRITE, 32, true,
					"^[0-9a-zA-Z\\-\\.\\_\\@]+$", true, true);
			break;
		case 5:
			p = new Parameter(Messages.ParameterFactory_0, key, 0, 255, TYPE.STRING, ATTRIBUTE.READ_WRITE, 32, true,
					"^[0-9a-zA-Z\\-\\.\\_\\@]+$", true, true);
			break;
		case 6:
			p = new Parameter(Messages.ParameterFactory_17, key, 0, 255, TYPE.STRING, ATTRIBUTE.READ_WRITE, 32, true,
					"^[0-9a-zA-Z\\-\\.\\_\\@]+$", true, true);
			break;
		case 7:
			p = new Parameter(Messages.ParameterFactory_21, key, 0, 255, TYPE.STRING, ATTRIBUTE.READ_WRITE, 32, true,
					"^[0-9a-zA-Z\\-\\.\\_\\@]+$", true, true);
			break;
		// Digits-only pattern on a STRING entry rather than a NUMBER one. Key 133 is built with
		// the same arguments under its own label.
		case 8:
			p = new Parameter(Messages.ParameterFactory_23, key, 0, 255, TYPE.STRING, ATTRIBUTE.READ_WRITE, 8, true,
					"^[0-9]+$", true, true);
			break;
		case 9:
			p = new Parameter(Messages.ParameterFactory_54, key, 0, 255, TYPE.STRING, ATTRIBUTE.READ_ONLY, 20, true,
					"", true, false);
			break;
		case 11:
			p = new Parameter(Messages.ParameterFactory_52, key, 0, 255, TYPE.STRING, ATTRIBUTE.READ_ONLY, 16, true,
					"", true, false);
			break;
		case 12:
			p = new Parameter(Messages.ParameterFactory_56, key, 0, 255, TYPE.STRING, ATTRIBUTE.READ_ONLY, 16, true,
					"", true, false);
			break;
		case 13:
			p = new Parameter(Messages.ParameterFactory_20, key, 0, 255, TYPE.STRING, ATTRIBUTE.READ_ONLY, 17, true,
					"", true, false);
			break;
		// Keys 18 to 21 share label ParameterFactory_27 and every other argument, so only the key
		// tells them apart.
		case 18:
			p = new Parameter(Messages.ParameterFactory_27, key, 0, 4294967295L, TYPE.NUMBER, ATTRIBUTE.READ_ONLY, 4,
					true, "^\\d+$", true, false);
			break;
		case 19:
			p = new Parameter(Messages.ParameterFactory_27, key, 0, 4294967295L, TYPE.NUMBER, ATTRIBUTE.READ_ONLY, 4,
					true, "^\\d+$", true, false);
			break;
		case 20:
			p = new Parameter(Messages.ParameterFactory_27, key, 0, 4294967295L, TYPE.NUMBER, ATTRIBUTE.READ_ONLY, 4,
					true, "^\\d+$", true, false);
			break;
		case 21:
			p = new Parameter(Messages.ParameterFactory_27, key, 0, 4294967295L, TYPE.NUMBER, ATTRIBUTE.READ_ONLY, 4,
					true, "^\\d+$", true, false);
			break;
		// Keys 22 to 25 share ParameterFactory_29 with keys 87 and 88, all bounded 0 to 60000. A
		// change to the range here should be made in all six.
		case 22:
			p = new Parameter(Messages.ParameterFactory_29, key, 0, 60000, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 4, true,
					"^\\d+$", true, true);
			break;
		case 23:
			p = new Parameter(Messages.ParameterFactory_29, key, 0, 60000, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 4, true,
					"^\\d+$", true, true);
			break;
		case 24:
			p = new Parameter(Messages.ParameterFactory_29, key, 0, 60000, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 4, true,
					"^\\d+$", true, true);
			break;
		case 25:
			p = new Parameter(Messages.ParameterFactory_29, key, 0, 60000, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 4, true,
					"^\\d+$", true, true);
			break;
		// Keys 26 to 29 share ParameterFactory_31 with keys 89 and 90, all bounded 0 to 100000.
		case 26:
			p = new Parameter(Messages.ParameterFactory_31, key, 0, 100000, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 4, true,
					"^\\d+$", true, true);
			break;
		case 27:
			p = new Parameter(Messages.ParameterFactory_31, key, 0, 100000, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 4, true,
					"^\\d+$", true, true);
			break;
		case 28:
			p = new Parameter(Messages.ParameterFactory_31, key, 0, 100000, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 4, true,
					"^\\d+$", true, true);
			break;
		case 29:
			p = new Parameter(Messages.ParameterFactory_31, key, 0, 100000, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 4, true,
					"^\\d+$", true, true);
			break;
		// Keys 30 to 33 share ParameterFactory_32 with keys 91 and 92, all read-only from 0 to 3
		// with false as the last argument.
		case 30:
			p = new Parameter(Messages.ParameterFactory_32, key, 0, 3, TYPE.NUMBER, ATTRIBUTE.READ_ONLY, 1, true,
					"^\\d+$", true, false);
			break;
		case 31:
			p = new Parameter(Messages.ParameterFactory_32, key, 0, 3, TYPE.NUMBER, ATTRIBUTE.READ_ONLY, 1, true,
					"^\\d+$", true, false);
			break;
		case 32:
			p = new Parameter(Messages.ParameterFactory_32, key, 0, 3, TYPE.NUMBER, ATTRIBUTE.READ_ONLY, 1, true,
					"^\\d+$", true, false);
			break;
		case 33:
			p = new Parameter(Messages.ParameterFactory_32, key, 0, 3, TYPE.NUMBER, ATTRIBUTE.READ_ONLY, 1, true,
					"^\\d+$", true, false);
			break;
		case 35:
			p = new Parameter(Messages.ParameterFactory_33, key, 0, 2, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 1, true,
					"^\\d+$", true, true);
			break;
		case 36:
			p = new Parameter(Messages.ParameterFactory_60, key, 0, 255, TYPE.NUMBER, ATTRIBUTE.READ_ONLY, 1, true,
					"", true, false);
			break;
		case 37:
			p = new Parameter(Messages.ParameterFactory_58, key, 0, 255, TYPE.STRING, ATTRIBUTE.READ_ONLY, 17, true,
					"", true, false);
			break;
		case 38:
			p = new Parameter(Messages.ParameterFactory_35, key, 0, 4294967295L, TYPE.NUMBER, ATTRIBUTE.READ_ONLY, 4,
					true, "^\\d+$", true, false);
			break;
		case 39:
			p = new Parameter(Messages.ParameterFactory_37, key, 0, 4294967295L, TYPE.NUMBER, ATTRIBUTE.READ_ONLY, 4,
					true, "^\\d+$", true, false);
			break;
		case 40:
			p = new Parameter(Messages.ParameterFactory_39, key, 0, 255, TYPE.NUMBER, ATTRIBUTE.READ_ONLY, 1, true,
					"^\\d+$", true, false);
			break;
		case 41:
			p = new Parameter(Messages.ParameterFactory_41, key, 0, 255, TYPE.NUMBER, ATTRIBUTE.READ_ONLY, 1, true,
					"^\\d+$", true, false);
			break;
		case 42:
			p = new Parameter(Messages.ParameterFactory_43, key, 0, 255, TYPE.NUMBER, ATTRIBUTE.READ_ONLY, 1, true,
					"^\\d+$", true, false);
			break;
		// Keys 43 and 44 share ParameterFactory_40 and are otherwise identical.
		case 43:
			p = new Parameter(Messages.ParameterFactory_40, key, 0, 255, TYPE.NUMBER, ATTRIBUTE.READ_ONLY, 1, true,
					"^\\d+$", true, false);
			break;
		case 44:
			p = new Parameter(Messages.ParameterFactory_40, key, 0, 255, TYPE.NUMBER, ATTRIBUTE.READ_ONLY, 1, true,
					"^\\d+$", true, false);
			break;
		case 45:
			p = new Parameter(Messages.ParameterFactory_45, key, 0, 3, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 1, true,
					"^\\d+$", true, true);
			break;
		// Same bounds and arguments as key 212, which has its own label.
		case 46:
			p = new Parameter(Messages.ParameterFactory_47, key, 0, 1380, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 2, true,
					"^\\d+$", true, true);
			break;
		// The TIMETABLE upper bound is Long.MAX_VALUE, so no finite cap is set. The lower bound is
		// 1 here and for key 213, but 0 for key 215.
		case 47:
			p = new Parameter(Messages.ParameterFactory_49, key, 1, Long.MAX_VALUE, TYPE.TIMETABLE,
					ATTRIBUTE.READ_WRITE, 4, true, "^\\d+$", true, true);
			break;
		// The lower bound of −12 makes negative values valid, so this pattern allows one optional
		// leading sign. "-5" and "+14" match, while "5-" and "--5" do not. The plain "^\\d+$" used
		// elsewhere would reject every negative value in this range. Key 208 does the same for −59
		// to 59.
		case 48:
			p = new Parameter(Messages.ParameterFactory_22, key, -12, 14, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 1, true,
					"^[+-]?\\d+$", true, true);
			break;
		case 49:
			p = new Parameter(Messages.ParameterFactory_24, key, 0, 2, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 1, true,
					"^\\d+$", true, true);
			break;
		case 62:
			p = new Parameter(Messages.ParameterFactory_51, key, 0, 2, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 1, true,
					"^\\d+$", true, true);
			break;
		case 64:
			p = new Parameter(Messages.ParameterFactory_88, key, 0, 4294967295L, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 4,
					true, "^\\d+$", true, true);
			break;
		case 65:
			p = new Parameter(Messages.ParameterFactory_89, key, 0, 4294967295L, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 4,
					true, "^\\d+$", true, true);
			break;
		case 66:
			p = new Parameter(Messages.ParameterFactory_90, key, 0, 4294967295L, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 4,
					true, "^\\d+$", true, true);
			break;
		case 67:
			p = new Parameter(Messages.ParameterFactory_91, key, 0, 4294967295L, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 4,
					true, "^\\d+$", true, true);
			break;
		case 68:
			p = new Parameter(Messages.ParameterFactory_1, key, 1, 24, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 1, true,
					"^\\d+$", true, true);
			break;
		case 69:
			p = new Parameter(Messages.ParameterFactory_92, key, 0, 1, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 1, true,
					"^\\d+$", true, true);
			break;
		case 70:
			p = new Parameter(Messages.ParameterFactory_2, key, 0, 255, TYPE.STRING, ATTRIBUTE.READ_WRITE, 4, true,
					"^[0-9]{4}$", true, false);
			break;
		case 71:
			p = new Parameter(Messages.ParameterFactory_19, key, 0, 255, TYPE.STRING, ATTRIBUTE.READ_WRITE, 32, true,
					"^[0-9a-zA-Z\\-\\.\\_\\@]+$", true, true);
			break;
		case 72:
			p = new Parameter(Messages.ParameterFactory_0, key, 0, 255, TYPE.STRING, ATTRIBUTE.READ_WRITE, 32, true,
					"^[0-9a-zA-Z\\-\\.\\_\\@]+$", true, true);
			break;
		case 73:
			p = new Parameter(Messages.ParameterFactory_17, key, 0, 255, TYPE.STRING, ATTRIBUTE.READ_WRITE, 32, true,
					"^[0-9a-zA-Z\\-\\.\\_\\@]+$", true, true);
			break;
		// Keys 74, 75 and 77 share ParameterFactory_3 but have different bounds: 0 to 1, 1 to 31
		// and 0 to 9. The label alone does not identify which one is meant.
		case 74:
			p = new Parameter(Messages.ParameterFactory_3, key, 0, 1, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 1, true,
					"^\\d+$", true, true);
			break;
		case 75:
			p = new Parameter(Messages.ParameterFactory_3, key, 1, 31, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 1, true,
					"^\\d+$", true, true);
			break;
		// The value must be one leading '+' followed by at least one digit. "+12345" matches, but
		// "12345" and "+" do not.
		case 76:
			p = new Parameter(Messages.ParameterFactory_4, key, 0, 255, TYPE.STRING, ATTRIBUTE.READ_WRITE, 16, true,
					"^\\+\\d+$", true, true);
			break;
		case 77:
			p = new Parameter(Messages.ParameterFactory_3, key, 0, 9, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 1, true,
					"^\\d+$", true, true);
			break;
		case 78:
			p = new Parameter(Messages.ParameterFactory_5, key, 60, 600, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 2, true,
					"^\\d+$", true, true);
			break;
		case 81:
			p = new Parameter(Messages.ParameterFactory_6, key, 0, 1, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 1, true,
					"^\\d+$", true, true);
			break;
		case 82:
			p = new Parameter(Messages.ParameterFactory_7, key, 10, 365, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 2, true,
					"^\\d+$", true, true);
			break;
		case 83:
			p = new Parameter(Messages.ParameterFactory_8, key, 1, 10, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 2, true,
					"^\\d+$", true, true);
			break;
		case 84:
			p = new Parameter(Messages.ParameterFactory_9, key, 0, 1, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 1, true,
					"^\\d+$", true, true);
			break;
		case 85:
			p = new Parameter(Messages.ParameterFactory_10, key, 10, 365, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 2, true,
					"^\\d+$", true, true);
			break;
		case 86:
			p = new Parameter(Messages.ParameterFactory_11, key, 1, 10, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 2, true,
					"^\\d+$", true, true);
			break;
		case 87:
			p = new Parameter(Messages.ParameterFactory_29, key, 0, 60000, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 4, true,
					"^\\d+$", true, true);
			break;
		case 88:
			p = new Parameter(Messages.ParameterFactory_29, key, 0, 60000, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 4, true,
					"^\\d+$", true, true);
			break;
		case 89:
			p = new Parameter(Messages.ParameterFactory_31, key, 0, 100000, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 4, true,
					"^\\d+$", true, true);
			break;
		case 90:
			p = new Parameter(Messages.ParameterFactory_31, key, 0, 100000, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 4, true,
					"^\\d+$", true, true);
			break;
		case 91:
			p = new Parameter(Messages.ParameterFactory_32, key, 0, 3, TYPE.NUMBER, ATTRIBUTE.READ_ONLY, 1, true,
					"^\\d+$", true, false);
			break;
		case 92:
			p = new Parameter(Messages.ParameterFactory_32, key, 0, 3, TYPE.NUMBER, ATTRIBUTE.READ_ONLY, 1, true,
					"^\\d+$", true, false);
			break;
		case 93:
			p = new Parameter(Messages.ParameterFactory_12, key, 0, 11, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 1, true,
					"^\\d+$", true, true);
			break;
		case 94:
			p = new Parameter(Messages.ParameterFactory_13, key, 0, 10, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 1, true,
					"^\\d+$", true, true);
			break;
		case 95:
			p = new Parameter(Messages.ParameterFactory_18, key, 0, 10, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 1, true,
					"^\\d+$", true, true);
			break;
		case 96:
			p = new Parameter(Messages.ParameterFactory_25, key, 0, 10, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 1, true,
					"^\\d+$", true, true);
			break;
		case 97:
			p = new Parameter(Messages.ParameterFactory_26, key, 0, 5, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 1, true,
					"^\\d+$", true, true);
			break;
		case 98:
			p = new Parameter(Messages.ParameterFactory_28, key, 0, 5, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 1, true,
					"^\\d+$", true, true);
			break;
		case 99:
			p = new Parameter(Messages.ParameterFactory_30, key, 0, 1, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 1, true,
					"^\\d+$", true, true);
			break;
		case 102:
			p = new Parameter(Messages.ParameterFactory_34, key, 0, 1, TYPE.NUMBER, ATTRIBUTE.READ_ONLY, 1, true,
					"^\\d+$", true, false);
			break;
		case 103:
			p = new Parameter(Messages.ParameterFactory_36, key, 0, 1, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 1, true,
					"^\\d+$", true, true);
			break;
		case 104:
			p = new Parameter(Messages.ParameterFactory_38, key, 0, 1, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 1, true,
					"^\\d+$", true, true);
			break;
		case 106:
			p = new Parameter(Messages.ParameterFactory_42, key, 0, 1, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 1, true,
					"^\\d+$", true, true);
			break;
		case 107:
			p = new Parameter(Messages.ParameterFactory_42, key, 0, 1, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 1, true,
					"^\\d+$", true, true);
			break;
		case 108:
			p = new Parameter(Messages.ParameterFactory_42, key, 0, 1, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 1, true,
					"^\\d+$", true, true);
			break;
		case 109:
			p = new Parameter(Messages.ParameterFactory_42, key, 0, 1, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 1, true,
					"^\\d+$", true, true);
			break;
		case 110:
			p = new Parameter(Messages.ParameterFactory_44, key, 0, 4294967295L, TYPE.NUMBER, ATTRIBUTE.READ_ONLY, 4,
					true, "^\\d+$", true, false);
			break;
		// Keys 115 and 299 are identical apart from the key, both RAW and read-only under
		// ParameterFactory_57.
		case 115:
			p = new Parameter(Messages.ParameterFactory_57, key, 0, 255, TYPE.RAW, ATTRIBUTE.READ_ONLY, 12, true,
					"^\\d+$", true, false);
			break;
		case 116:
			p = new Parameter(Messages.ParameterFactory_48, key, 0, 255, TYPE.STRING, ATTRIBUTE.READ_WRITE, 32, true,
					"^[0-9a-zA-Z\\-\\.\\_\\@]+$", true, true);
			break;
		case 117:
			p = new Parameter(Messages.ParameterFactory_50, key, 0, 255, TYPE.STRING, ATTRIBUTE.READ_WRITE, 32, true,
					"^[0-9a-zA-Z\\-\\.\\_\\@]+$", true, true);
			break;
		case 118:
			p = new Parameter(Messages.ParameterFactory_53, key, 0, 2, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 1, true,
					"^\\d+$", true, true);
			break;
		// 65535 is 2^16 − 1, the largest unsigned 16-bit value, and this entry passes 2 as the
		// seventh argument.
		case 119:
			p = new Parameter(Messages.ParameterFactory_59, key, 10, 65535, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 2, true,
					"^\\d+$", true, true);
			break;
		case 120:
			p = new Parameter(Messages.ParameterFactory_62, key, 1, 1024, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 2, true,
					"^\\d+$", true, true);
			break;
		case 121:
			p = new Parameter(Messages.ParameterFactory_64, key, 600, 115200, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 4,
					true, "^\\d+$", true, true);
			break;
		case 122:
			p = new Parameter(Messages.ParameterFactory_66, key, 0, 2, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 1, true,
					"^\\d+$", true, true);
			break;
		case 123:
			p = new Parameter(Messages.ParameterFactory_68, key, 0, 3, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 1, true,
					"^\\d+$", true, true);
			break;
		case 124:
			p = new Parameter(Messages.ParameterFactory_70, key, 0, 1, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 1, true,
					"^\\d+$", true, true);
			break;
		case 125:
			p = new Parameter(Messages.ParameterFactory_72, key, 0, 2, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 1, true,
					"^\\d+$", true, true);
			break;

		case 130:
			p = new Parameter(Messages.ParameterFactory_55, key, 0, 255, TYPE.STRING, ATTRIBUTE.READ_ONLY, 128, true,
					"", true, false);
			break;

		case 131:
			p = new Parameter(Messages.ParameterFactory_61, key, 0, 255, TYPE.RAW, ATTRIBUTE.READ_WRITE, 16, true,
					"^\\d+$", true, true);
			break;

		case 132:
			p = new Parameter(Messages.ParameterFactory_63, key, 0, 255, TYPE.STRING, ATTRIBUTE.READ_WRITE, 32, true,
					"^[0-9a-zA-Z\\-\\.\\_\\@]+$", true, true);
			break;

		case 133:
			p = new Parameter(Messages.ParameterFactory_65, key, 0, 255, TYPE.STRING, ATTRIBUTE.READ_WRITE, 8, true,
					"^[0-9]+$", true, true);
			break;

		case 134:
			p = new Parameter(Messages.ParameterFactory_67, key, 0, 3, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 1, true,
					"^\\d+$", true, true);
			break;

		// Unlike the pattern used by key 4, this one allows a space and drops @. "a b" matches,
		// but "a@b" does not.
		case 135:
			p = new Parameter(Messages.ParameterFactory_69, key, 0, 255, TYPE.STRING, ATTRIBUTE.READ_WRITE, 32, true,
					"^[0-9a-zA-Z\\-\\.\\_\\ ]+$", true, true);
			break;

		case 136:
			p = new Parameter(Messages.ParameterFactory_71, key, 0, 255, TYPE.NUMBER, ATTRIBUTE.READ_ONLY, 1, true,
					"^\\d+$", true, false);
			break;

		case 137:
			p = new Parameter(Messages.ParameterFactory_73, key, 1, 4294967295L, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 4,
					true, "^\\d+$", true, true);
			break;

		case 138:
			p = new Parameter(Messages.ParameterFactory_74, key, 1, 4294967295L, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 4,
					true, "^\\d+$", true, true);
			break;

		case 139:
			p = new Parameter(Messages.ParameterFactory_75, key, 0, 1, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 1, true,
					"^\\d+$", true, true);
			break;

		// Keys 152 to 155, 168 to 188, 255, 306 and 307 have cases here, but
		// fillParametersTable never adds them. They exist only when a caller requests them
		// directly.
		case 152:
			p = new Parameter(Messages.ParameterFactory_151, key, 0, 1, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 1, true,
					"^\\d+$", true, true);
			break;

		case 153:
			p = new Parameter(Messages.ParameterFactory_152, key, 0, 1, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 1, true,
					"^\\d+$", true, true);
			break;

		case 154:
			p = new Parameter(Messages.ParameterFactory_153, key, 0, 1, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 1, true,
					"^\\d+$", true, true);
			break;

		case 155:
			p = new Parameter(Messages.ParameterFactory_154, key, 0, 1, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 1, true,
					"^\\d+$", true, true);
			break;

		case 156:
			p = new Parameter(Messages.ParameterFactory_159, key, 0, 1, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 1, true,
					"^\\d+$", true, true);
			break;

		case 157:
			p = new Parameter(Messages.ParameterFactory_166, key, 0, 1, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 1, true,
					"^\\d+$", true, true);
			break;

		case 158:
			p = new Parameter(Messages.ParameterFactory_173, key, 0, 1, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 1, true,
					"^\\d+$", true, true);
			break;

		case 159:
			p = new Parameter(Messages.ParameterFactory_181, key, 0, 1, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 1, true,
					"^\\d+$", true, true);
			break;

		case 160:
			p = new Parameter(Messages.ParameterFactory_160, key, 0, 4294967295L, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 4,
					true, "^\\d+$", true, true);
			break;

		case 161:
			p = new Parameter(Messages.ParameterFactory_167, key, 0, 4294967295L, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 4,
					true, "^\\d+$", true, true);
			break;

		case 162:
			p = new Parameter(Messages.ParameterFactory_174, key, 0, 4294967295L, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 4,
					true, "^\\d+$", true, true);
			break;

		case 163:
			p = new Parameter(Messages.ParameterFactory_182, key, 0, 4294967295L, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 4,
					true, "^\\d+$", true, true);
			break;

		case 164:
			p = new Parameter(Messages.ParameterFactory_161, key, 0, 4294967295L, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 4,
					true, "^\\d+$", true, true);
			break;

		case 165:
			p = new Parameter(Messages.ParameterFactory_168, key, 0, 4294967295L, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 4,
					true, "^\\d+$", true, true);
			break;

		case 166:
			p = new Parameter(Messages.ParameterFactory_176, key, 0, 4294967295L, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 4,
					true, "^\\d+$", true, true);
			break;

		case 167:
			p = new Parameter(Messages.ParameterFactory_183, key, 0, 4294967295L, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 4,
					true, "^\\d+$", true, true);
			break;

		case 168:
			// Keys 168 to 171 are bounded 0 to 4, and keys 172 to 175 are bounded 0 to 7. Each key
			// has its own label.
			p = new Parameter(Messages.ParameterFactory_162, key, 0, 4, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 1, true,
					"^\\d+$", true, true);
			break;

		case 169:
			p = new Parameter(Messages.ParameterFactory_169, key, 0, 4, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 1, true,
					"^\\d+$", true, true);
			break;

		case 170:
			p = new Parameter(Messages.ParameterFactory_177, key, 0, 4, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 1, true,
					"^\\d+$", true, true);
			break;

		case 171:
			p = new Parameter(Messages.ParameterFactory_184, key, 0, 4, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 1, true,
					"^\\d+$", true, true);
			break;

		case 172:
			p = new Parameter(Messages.ParameterFactory_163, key, 0, 7, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 1, true,
					"^\\d+$", true, true);
			break;

		case 173:
			p = new Parameter(Messages.ParameterFactory_170, key, 0, 7, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 1, true,
					"^\\d+$", true, true);
			break;

		case 174:
			p = new Parameter(Messages.ParameterFactory_178, key, 0, 7, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 1, true,
					"^\\d+$", true, true);
			break;

		case 175:
			p = new Parameter(Messages.ParameterFactory_185, key, 0, 7, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 1, true,
					"^\\d+$", true, true);
			break;

		case 176:
			p = new Parameter(Messages.ParameterFactory_155, key, 0, 1, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 1, true,
					"^\\d+$", true, true);
			break;

		case 177:
			p = new Parameter(Messages.ParameterFactory_156, key, 0, 1, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 1, true,
					"^\\d+$", true, true);
			break;

		case 178:
			p = new Parameter(Messages.ParameterFactory_157, key, 0, 1, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 1, true,
					"^\\d+$", true, true);
			break;

		case 179:
			p = new Parameter(Messages.ParameterFactory_158, key, 0, 1, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 1, true,
					"^\\d+$", true, true);
			break;

		case 180:
			p = new Parameter(Messages.ParameterFactory_188, key, 1, 3600, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 2, true,
					"^\\d+$", true, true);
			break;

		case 181:
			p = new Parameter(Messages.ParameterFactory_164, key, 0, 4294967295L, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 4,
					true, "^\\d+$", true, true);
			break;

		case 182:
			p = new Parameter(Messages.ParameterFactory_171, key, 0, 4294967295L, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 4,
					true, "^\\d+$", true, true);
			break;

		case 183:
			p = new Parameter(Messages.ParameterFactory_179, key, 0, 4294967295L, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 4,
					true, "^\\d+$", true, true);
			break;

		case 184:
			p = new Parameter(Messages.ParameterFactory_186, key, 0, 4294967295L, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 4,
					true, "^\\d+$", true, true);
			break;

		case 185:
			p = new Parameter(Messages.ParameterFactory_165, key, 0, 4294967295L, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 4,
					true, "^\\d+$", true, true);
			break;

		case 186:
			p = new Parameter(Messages.ParameterFactory_172, key, 0, 4294967295L, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 4,
					true, "^\\d+$", true, true);
			break;

		case 187:
			p = new Parameter(Messages.ParameterFactory_180, key, 0, 4294967295L, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 4,
					true, "^\\d+$", true, true);
			break;

		case 188:
			p = new Parameter(Messages.ParameterFactory_187, key, 0, 4294967295L, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 4,
					true, "^\\d+$", true, true);
			break;

		// This entry passes an empty label, as do 300 to 308, so only the key distinguishes it.
		case 194:
			p = new Parameter("", key, 0, 1, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 1, true, "^\\d+$", true, true);
			break;

		case 197:
			p = new Parameter(Messages.ParameterFactory_93, key, 0, 1, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 1, true,
					"^\\d+$", true, true);
			break;

		case 198:
			p = new Parameter(Messages.ParameterFactory_79, key, 0, 1440, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 2, true,
					"^\\d+$", true, true);
			break;

		case 199:
			// The pattern restricts the characters only, not their layout. "08:30" matches, but so
			// do "1:2:3:4" and ":". Key 200 uses the same pattern and bounds.
			p = new Parameter(Messages.ParameterFactory_84, key, 0, 86400, TYPE.DATE_TIME, ATTRIBUTE.READ_WRITE, 4,
					true, "^[0-9\\:]+$", true, true);
			break;

		case 200:
			p = new Parameter(Messages.ParameterFactory_85, key, 0, 86400, TYPE.DATE_TIME, ATTRIBUTE.READ_WRITE, 4,
					true, "^[0-9\\:]+$", true, true);
			break;

		case 201:
			p = new Parameter(Messages.ParameterFactory_87, key, 0, 4294967295L, TYPE.NUMBER, ATTRIBUTE.READ_ONLY, 4,
					true, "^\\d+$", true, false);
			break;

		case 202:
			p = new Parameter(Messages.ParameterFactory_94, key, 1, 12, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 1, true,
					"^\\d+$", true, true);
			break;

		case 203:
			p = new Parameter(Messages.ParameterFactory_95, key, 1, 5, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 1, true,
					"^\\d+$", true, true);
			break;

		case 204:
			p = new Parameter(Messages.ParameterFactory_96, key, 0, 6, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 1, true,
					"^\\d+$", true, true);
			break;

		case 205:
			p = new Parameter(Messages.ParameterFactory_97, key, 1, 12, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 1, true,
					"^\\d+$", true, true);
			break;

		case 206:
			p = new Parameter(Messages.ParameterFactory_98, key, 1, 5, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 1, true,
					"^\\d+$", true, true);
			break;

		case 207:
			p = new Parameter(Messages.ParameterFactory_99, key, 0, 6, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 1, true,
					"^\\d+$", true, true);
			break;

		case 208:
			p = new Parameter(Messages.ParameterFactory_100, key, -59, 59, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 1, true,
					"^[+-]?\\d+$", true, true);
			break;

		case 209:
			p = new Parameter(Messages.ParameterFactory_101, key, 0, 4, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 1, true,
					"^\\d+$", true, true);
			break;

		case 210:
			p = new Parameter(Messages.ParameterFactory_145, key, 0, 1, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 1, true,
					"^\\d+$", true, true);
			break;

		case 211:
			p = new Parameter(Messages.ParameterFactory_146, key, 0, 3, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 1, true,
					"^\\d+$", true, true);
			break;

		case 212:
			p = new Parameter(Messages.ParameterFactory_147, key, 0, 1380, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 2, true,
					"^\\d+$", true, true);
			break;

		case 213:
			p = new Parameter(Messages.ParameterFactory_148, key, 1, Long.MAX_VALUE, TYPE.TIMETABLE,
					ATTRIBUTE.READ_WRITE, 4, true, "^\\d+$", true, true);
			break;

		case 214:
			p = new Parameter(Messages.ParameterFactory_149, key, 0, 4, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 1, true,
					"^\\d+$", true, true);
			break;

		case 215:
			p = new Parameter(Messages.ParameterFactory_150, key, 0, Long.MAX_VALUE, TYPE.TIMETABLE,
					ATTRIBUTE.READ_WRITE, 4, true, "^\\d+$", true, true);
			break;

		case 216:
			p = new Parameter(Messages.ParameterFactory_189, key, 0, 4294967295L, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 4,
					true, "^\\d+$", true, true);
			break;

		case 217:
			p = new Parameter(Messages.ParameterFactory_190, key, 0, 4294967295L, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 4,
					true, "^\\d+$", true, true);
			break;

		case 218:
			p = new Parameter(Messages.ParameterFactory_191, key, 0, 4294967295L, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 4,
					true, "^\\d+$", true, true);
			break;

		case 219:
			p = new Parameter(Messages.ParameterFactory_192, key, 0, 4294967295L, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 4,
					true, "^\\d+$", true, true);
			break;

		case 220:
			p = new Parameter(Messages.ParameterFactory_193, key, 0, 3, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 1, true,
					"^\\d+$", true, true);
			break;

		// Keys 226 and 227 take their labels from string literals rather than from Messages.
		case 226:
			p = new Parameter("Internet protocol TCP-UDP", key, 0, 1, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 1, true,
					"^\\d+$", true, true);
			break;

		case 227:
			p = new Parameter("Type Modem", key, 0, 255, TYPE.NUMBER, ATTRIBUTE.READ_ONLY, 1, true, "^\\d+$", true,
					false);
			break;

		case 255:
			// This is a WRITE_ONLY entry with the narrowest string pattern here, letters and
			// digits only, so "-", "." and "@" all fail.
			p = new Parameter(Messages.ParameterFactory_16, key, 0, 255, TYPE.STRING, ATTRIBUTE.WRITE_ONLY, 32, true,
					"^[0-9a-zA-Z]+$", true, true);
			break;

		case 256:
			// Keys 256 to 261 are each bounded 0 to 8, with labels ParameterFactory_102 to _107 in
			// key order.
			p = new Parameter(Messages.ParameterFactory_102, key, 0, 8, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 1, true,
					"^\\d+$", true, true);
			break;

		case 257:
			p = new Parameter(Messages.ParameterFactory_103, key, 0, 8, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 1, true,
					"^\\d+$", true, true);
			break;

		case 258:
			p = new Parameter(Messages.ParameterFactory_104, key, 0, 8, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 1, true,
					"^\\d+$", true, true);
			break;

		case 259:
			p = new Parameter(Messages.ParameterFactory_105, key, 0, 8, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 1, true,
					"^\\d+$", true, true);
			break;

		case 260:
			p = new Parameter(Messages.ParameterFactory_106, key, 0, 8, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 1, true,
					"^\\d+$", true, true);
			break;

		case 261:
			p = new Parameter(Messages.ParameterFactory_107, key, 0, 8, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 1, true,
					"^\\d+$", true, true);
			break;

		case 262:
			// Keys 262 to 267 (0 to 60000) and 268 to 273 (0 to 100000) use the same ranges as 22
			// to 29 but carry one label per key.
			p = new Parameter(Messages.ParameterFactory_108, key, 0, 60000, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 4, true,
					"^\\d+$", true, true);
			break;

		case 263:
			p = new Parameter(Messages.ParameterFactory_109, key, 0, 60000, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 4, true,
					"^\\d+$", true, true);
			break;

		case 264:
			p = new Parameter(Messages.ParameterFactory_110, key, 0, 60000, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 4, true,
					"^\\d+$", true, true);
			break;

		case 265:
			p = new Parameter(Messages.ParameterFactory_111, key, 0, 60000, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 4, true,
					"^\\d+$", true, true);
			break;

		case 266:
			p = new Parameter(Messages.ParameterFactory_112, key, 0, 60000, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 4, true,
					"^\\d+$", true, true);
			break;

		case 267:
			p = new Parameter(Messages.ParameterFactory_113, key, 0, 60000, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 4, true,
					"^\\d+$", true, true);
			break;

		case 268:
			p = new Parameter(Messages.ParameterFactory_114, key, 0, 100000, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 4, true,
					"^\\d+$", true, true);
			break;

		case 269:
			p = new Parameter(Messages.ParameterFactory_115, key, 0, 100000, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 4, true,
					"^\\d+$", true, true);
			break;

		case 270:
			p = new Parameter(Messages.ParameterFactory_116, key, 0, 100000, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 4, true,
					"^\\d+$", true, true);
			break;

		case 271:
			p = new Parameter(Messages.ParameterFactory_117, key, 0, 100000, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 4, true,
					"^\\d+$", true, true);
			break;

		case 272:
			p = new Parameter(Messages.ParameterFactory_118, key, 0, 100000, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 4, true,
					"^\\d+$", true, true);
			break;

		case 273:
			p = new Parameter(Messages.ParameterFactory_119, key, 0, 100000, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 4, true,
					"^\\d+$", true, true);
			break;

		case 274:
			p = new Parameter(Messages.ParameterFactory_120, key, 0, 1, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 1, true,
					"^\\d+$", true, true);
			break;

		case 275:
			p = new Parameter(Messages.ParameterFactory_121, key, 0, 1, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 1, true,
					"^\\d+$", true, true);
			break;

		case 276:
			p = new Parameter(Messages.ParameterFactory_122, key, 0, 1, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 1, true,
					"^\\d+$", true, true);
			break;

		case 277:
			p = new Parameter(Messages.ParameterFactory_123, key, 0, 1, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 1, true,
					"^\\d+$", true, true);
			break;

		case 278:
			p = new Parameter(Messages.ParameterFactory_124, key, 0, 1, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 1, true,
					"^\\d+$", true, true);
			break;

		case 279:
			p = new Parameter(Messages.ParameterFactory_125, key, 0, 1, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 1, true,
					"^\\d+$", true, true);
			break;

		case 280:
			// Keys 280 to 285 are read-only from 0 to 3 with false as the last argument, matching
			// 30 to 33 except for their individual labels.
			p = new Parameter(Messages.ParameterFactory_126, key, 0, 3, TYPE.NUMBER, ATTRIBUTE.READ_ONLY, 1, true,
					"^\\d+$", true, false);
			break;

		case 281:
			p = new Parameter(Messages.ParameterFactory_127, key, 0, 3, TYPE.NUMBER, ATTRIBUTE.READ_ONLY, 1, true,
					"^\\d+$", true, false);
			break;

		case 282:
			p = new Parameter(Messages.ParameterFactory_128, key, 0, 3, TYPE.NUMBER, ATTRIBUTE.READ_ONLY, 1, true,
					"^\\d+$", true, false);
			break;

		case 283:
			p = new Parameter(Messages.ParameterFactory_129, key, 0, 3, TYPE.NUMBER, ATTRIBUTE.READ_ONLY, 1, true,
					"^\\d+$", true, false);
			break;

		case 284:
			p = new Parameter(Messages.ParameterFactory_130, key, 0, 3, TYPE.NUMBER, ATTRIBUTE.READ_ONLY, 1, true,
					"^\\d+$", true, false);
			break;

		case 285:
			p = new Parameter(Messages.ParameterFactory_131, key, 0, 3, TYPE.NUMBER, ATTRIBUTE.READ_ONLY, 1, true,
					"^\\d+$", true, false);
			break;

		case 286:
			p = new Parameter(Messages.ParameterFactory_132, key, 0, 4294967295L, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 4,
					true, "^\\d+$", true, true);
			break;

		case 287:
			p = new Parameter(Messages.ParameterFactory_133, key, 0, 4294967295L, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 4,
					true, "^\\d+$", true, true);
			break;

		case 288:
			p = new Parameter(Messages.ParameterFactory_134, key, 0, 4294967295L, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 4,
					true, "^\\d+$", true, true);
			break;

		case 289:
			p = new Parameter(Messages.ParameterFactory_135, key, 0, 4294967295L, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 4,
					true, "^\\d+$", true, true);
			break;

		case 290:
			p = new Parameter(Messages.ParameterFactory_136, key, 0, 4294967295L, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 4,
					true, "^\\d+$", true, true);
			break;

		case 291:
			p = new Parameter(Messages.ParameterFactory_137, key, 0, 4294967295L, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 4,
					true, "^\\d+$", true, true);
			break;

		case 292:
			// Keys 292 to 298 are the read-only counterparts of the read-write block 286 to 291,
			// using the same upper bound.
			p = new Parameter(Messages.ParameterFactory_138, key, 0, 4294967295L, TYPE.NUMBER, ATTRIBUTE.READ_ONLY, 4,
					true, "^\\d+$", true, false);
			break;

		case 293:
			p = new Parameter(Messages.ParameterFactory_139, key, 0, 4294967295L, TYPE.NUMBER, ATTRIBUTE.READ_ONLY, 4,
					true, "^\\d+$", true, false);
			break;

		case 294:
			p = new Parameter(Messages.ParameterFactory_140, key, 0, 4294967295L, TYPE.NUMBER, ATTRIBUTE.READ_ONLY, 4,
					true, "^\\d+$", true, false);
			break;

		case 295:
			p = new Parameter(Messages.ParameterFactory_141, key, 0, 4294967295L, TYPE.NUMBER, ATTRIBUTE.READ_ONLY, 4,
					true, "^\\d+$", true, false);
			break;

		case 296:
			p = new Parameter(Messages.ParameterFactory_142, key, 0, 4294967295L, TYPE.NUMBER, ATTRIBUTE.READ_ONLY, 4,
					true, "^\\d+$", true, false);
			break;

		case 297:
			p = new Parameter(Messages.ParameterFactory_143, key, 0, 4294967295L, TYPE.NUMBER, ATTRIBUTE.READ_ONLY, 4,
					true, "^\\d+$", true, false);
			break;

		case 298:
			p = new Parameter(Messages.ParameterFactory_144, key, 0, 4294967295L, TYPE.NUMBER, ATTRIBUTE.READ_ONLY, 4,
					true, "^\\d+$", true, false);
			break;

		case 299:
			p = new Parameter(Messages.ParameterFactory_57, key, 0, 255, TYPE.RAW, ATTRIBUTE.READ_ONLY, 12, true,
					"^\\d+$", true, false);
			break;

		case 300:
			// This pattern allows a space and '/' in addition to letters, digits, hyphen, dot and
			// underscore, but not @. Keys 300 and 301 are identical apart from the key, as are 303
			// and 304.
			p = new Parameter("", key, 0, 255, TYPE.STRING, ATTRIBUTE.READ_WRITE, 16, true, "^[0-9a-zA-Z\\-\\.\\_\\ \\/]+$", true, true);
			break;

		case 301:
			p = new Parameter("", key, 0, 255, TYPE.STRING, ATTRIBUTE.READ_WRITE, 16, true, "^[0-9a-zA-Z\\-\\.\\_\\ \\/]+$", true, true);
			break;
		case 302:
			p = new Parameter("", key, 0, 1, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 1, true, "^\\d+$", true, true);
			break;

		case 303:
			p = new Parameter("", key, 0, 255, TYPE.STRING, ATTRIBUTE.READ_WRITE, 32, true, "^[0-9a-zA-Z\\-\\.\\_\\ \\/]+$", true, true);
			break;

		case 304:
			p = new Parameter("", key, 0, 255, TYPE.STRING, ATTRIBUTE.READ_WRITE, 32, true, "^[0-9a-zA-Z\\-\\.\\_\\ \\/]+$", true, true);
			break;
		case 305:
			p = new Parameter("", key, 0, 1, TYPE.NUMBER, ATTRIBUTE.READ_WRITE, 1, true, "^\\d+$", true, true);
			break;

		case 306:
			// WRITE_ONLY entry; fillParametersTable does not add it.
			p = new Parameter("", key, 10, 98176, TYPE.NUMBER, ATTRIBUTE.WRITE_ONLY, 4, true, "^\\d+$", true, true);
			break;

		case 307:
			p = new Parameter("", key, 0, 0, TYPE.RAW, ATTRIBUTE.WRITE_ONLY, 128, true, "^\\d+$", true, true);
			break;

		case 308:
			p = new Parameter("", key, 0, -1L, TYPE.NUMBER, ATTRIBUTE.READ_ONLY, 4, true, "^\\d+$",
					true, true);
			break;

		// Unknown keys leave p as null, and that null is returned as is.
		default:
			break;
		}
		return p;
	}

	/**
	 * Registers a fixed subset of the keys in the order listed. Every key passed here has a case,
	 * so createParameter never returns null inside this method. A key added to this list without a
	 * matching case would hand null to addParameter. The (short) casts are required because Java
	 * does not narrow an int literal argument to short in a method call.
	 */
	public static void fillParametersTable(Model model) {
		// basic
		model.addParameter(createParameter((short) 0));
		model.addParameter(createParameter((short) 1));

		model.addParameter(createParameter((short) 3));
		model.addParameter(createParameter((short) 4));
		// Key 6 is added before 5, and further down 73 before 72 and 68 before 64. The list
		// follows this order rather than numeric key order, so keep it wherever Model's storage is
		// ordered.
		model.addParameter(createParameter((short) 6));
		model.addParameter(createParameter((short) 5));
		model.addParameter(createParameter((short) 7));
		model.addParameter(createParameter((short) 8));

		model.addParameter(createParameter((short) 13));
		// Key 227 is added among the read-only basics here, although its case sits near the end of
		// the switch.
		model.addParameter(createParameter((short) 227));
		model.addParameter(createParameter((short) 11));
		model.addParameter(createParameter((short) 9));
		model.addParameter(createParameter((short) 12));

		model.addParameter(createParameter((short) 18));
		model.addParameter(createParameter((short) 19));
		model.addParameter(createParameter((short) 20));
		model.addParameter(createParameter((short) 21));

		// advanced
		model.addParameter(createParameter((short) 22));
		model.addParameter(createParameter((short) 23));
		model.addParameter(createParameter((short) 24));
		model.addParameter(createParameter((short) 25));
		model.addParameter(createParameter((short) 87));
		model.addParameter(createParameter((short) 88));

		model.addParameter(createParameter((short) 26));
		model.addParameter(createParameter((short) 27));
		model.addParameter(createParameter((short) 28));
		model.addParameter(createParameter((short) 29));

		model.addParameter(createParameter((short) 89));
		model.addParameter(createParameter((short) 90));

		model.addParameter(createParameter((short) 30));
		model.addParameter(createParameter((short) 31));
		model.addParameter(createParameter((short) 32));
		model.addParameter(createParameter((short) 33));

		model.addParameter(createParameter((short) 91));
		model.addParameter(createParameter((short) 92));

		// 1WIRES
		model.addParameter(createParameter((short) 35));
		model.addParameter(createParameter((short) 36));
		model.addParameter(createParameter((short) 37));
		model.addParameter(createParameter((short) 38));
		model.addParameter(createParameter((short) 39));

		model.addParameter(createParameter((short) 40));
		model.addParameter(createParameter((short) 41));

		model.addParameter(createParameter((short) 42));
		model.addParameter(createParameter((short) 43));
		model.addParameter(createParameter((short) 44));

		// SMS - mail
		model.addParameter(createParameter((short) 45));
		model.addParameter(createParameter((short) 46));
		model.addParameter(createParameter((short) 47));
		model.addParameter(createParameter((short) 48));
		model.addParameter(createParameter((short) 49));
		model.addParameter(createParameter((short) 62));

		// SERVER
		model.addParameter(createParameter((short) 68));
		// Key 68 is added just above, ahead of 64 to 67.
		model.addParameter(createParameter((short) 64));
		model.addParameter(createParameter((short) 65));
		model.addParameter(createParameter((short) 66));
		model.addParameter(createParameter((short) 67));
		model.addParameter(createParameter((short) 69));
		model.addParameter(createParameter((short) 70));
		model.addParameter(createParameter((short) 71));
		model.addParameter(createParameter((short) 73));
		model.addParameter(createParameter((short) 72));
		model.addParameter(createParameter((short) 74));
		model.addParameter(createParameter((short) 75));
		model.addParameter(createParameter((short) 76));
		model.addParameter(createParameter((short) 77));
		model.addParameter(createParameter((short) 78));

		model.addParameter(createParameter((short) 81));
		model.addParameter(createParameter((short) 82));
		model.addParameter(createParameter((short) 83));
		model.addParameter(createParameter((short) 84));
		model.addParameter(createParameter((short) 85));
		model.addParameter(createParameter((short) 86));

		model.addParameter(createParameter((short) 93));
		model.addParameter(createParameter((short) 94));
		model.addParameter(createParameter((short) 95));
		model.addParameter(createParameter((short) 96));
		model.addParameter(createParameter((short) 97));
		model.addParameter(createParameter((short) 98));
		model.addParameter(createParameter((short) 99));

		// SMS commands
		model.addParameter(createParameter((short) 102));
		model.addParameter(createParameter((short) 103));
		model.addParameter(createParameter((short) 104));
		model.addParameter(createParameter((short) 106));
		model.addParameter(createParameter((short) 107));
		model.addParameter(createParameter((short) 108));
		model.addParameter(createParameter((short) 109));
		model.addParameter(createParameter((short) 110));

		model.addParameter(createParameter((short) 115));

		// RS422

		model.addParameter(createParameter((short) 116));
		model.addParameter(createParameter((short) 117));
		model.addParameter(createParameter((short) 118));
		model.addParameter(createParameter((short) 119));
		model.addParameter(createParameter((short) 120));
		model.addParameter(createParameter((short) 121));
		model.addParameter(createParameter((short) 122));
		model.addParameter(createParameter((short) 123));
		model.addParameter(createParameter((short) 124));
		model.addParameter(createParameter((short) 125));

		// RS485
		model.addParameter(createParameter((short) 130));
		model.addParameter(createParameter((short) 131));
		model.addParameter(createParameter((short) 132));
		model.addParameter(createParameter((short) 133));
		model.addParameter(createParameter((short) 134));
		model.addParameter(createParameter((short) 135));
		model.addParameter(createParameter((short) 136));
		model.addParameter(createParameter((short) 137));
		model.addParameter(createParameter((short) 138));
		model.addParameter(createParameter((short) 139));

		// Key 201 is added after the RS485 group rather than inside the 197 to 209 block that
		// follows.
		model.addParameter(createParameter((short) 201));

		// SOLAR

		model.addParameter(createParameter((short) 197));
		model.addParameter(createParameter((short) 198));
		model.addParameter(createParameter((short) 199));
		model.addParameter(createParameter((short) 200));
		model.addParameter(createParameter((short) 202));
		model.addParameter(createParameter((short) 203));
		model.addParameter(createParameter((short) 204));
		model.addParameter(createParameter((short) 205));
		model.addParameter(createParameter((short) 206));
		model.addParameter(createParameter((short) 207));
		model.addParameter(createParameter((short) 208));
		model.addParameter(createParameter((short) 209));

		// SWITCHES
		model.addParameter(createParameter((short) 256));
		model.addParameter(createParameter((short) 257));
		model.addParameter(createParameter((short) 258));
		model.addParameter(createParameter((short) 259));
		model.addParameter(createParameter((short) 260));
		model.addParameter(createParameter((short) 261));

		// SWITCHES DATA

		model.addParameter(createParameter((short) 262));
		model.addParameter(createParameter((short) 263));
		model.addParameter(createParameter((short) 264));
		model.addParameter(createParameter((short) 265));
		model.addParameter(createParameter((short) 266));
		model.addParameter(createParameter((short) 267));

		model.addParameter(createParameter((short) 268));
		model.addParameter(createParameter((short) 269));
		model.addParameter(createParameter((short) 270));
		model.addParameter(createParameter((short) 271));
		model.addParameter(createParameter((short) 272));
		model.addParameter(createParameter((short) 273));

		// SWITCHES STATUS

		model.addParameter(createParameter((short) 274));
		model.addParameter(createParameter((short) 275));
		model.addParameter(createParameter((short) 276));
		model.addParameter(createParameter((short) 277));
		model.addParameter(createParameter((short) 278));
		model.addParameter(createParameter((short) 279));

		model.addParameter(createParameter((short) 280));
		model.addParameter(createParameter((short) 281));
		model.addParameter(createParameter((short) 282));
		model.addParameter(createParameter((short) 283));
		model.addParameter(createParameter((short) 284));
		model.addParameter(createParameter((short) 285));

		// SWITCHES COUNTER and SECOND COUNTER

		model.addParameter(createParameter((short) 286));
		model.addParameter(createParameter((short) 287));
		model.addParameter(createParameter((short) 288));
		model.addParameter(createParameter((short) 289));
		model.addParameter(createParameter((short) 290));
		model.addParameter(createParameter((short) 291));

		model.addParameter(createParameter((short) 292));
		model.addParameter(createParameter((short) 293));
		model.addParameter(createParameter((short) 294));
		model.addParameter(createParameter((short) 295));
		model.addParameter(createParameter((short) 296));
		model.addParameter(createParameter((short) 297));
		model.addParameter(createParameter((short) 298));

		// SWITCHES EVENTS RS422
		model.addParameter(createParameter((short) 299));

		// ANALOG INPUT

		model.addParameter(createParameter((short) 210));
		// Keys 210 to 215 are added after 299, although they are lower numbers than the switch
		// blocks above them.
		model.addParameter(createParameter((short) 211));
		model.addParameter(createParameter((short) 212));
		model.addParameter(createParameter((short) 213));
		model.addParameter(createParameter((short) 214));
		model.addParameter(createParameter((short) 215));

		// COUNTER VALUE

		model.addParameter(createParameter((short) 156));
		// Keys 156 to 167 are added here, while the neighbouring 152 to 155 and 168 to 188 are
		// left out.
		model.addParameter(createParameter((short) 157));
		model.addParameter(createParameter((short) 158));
		model.addParameter(createParameter((short) 159));
		model.addParameter(createParameter((short) 160));
		model.addParameter(createParameter((short) 161));
		model.addParameter(createParameter((short) 162));
		model.addParameter(createParameter((short) 163));
		model.addParameter(createParameter((short) 164));
		model.addParameter(createParameter((short) 165));
		model.addParameter(createParameter((short) 166));
		model.addParameter(createParameter((short) 167));

		// POWER LIMIT REPORT

		model.addParameter(createParameter((short) 216));
		model.addParameter(createParameter((short) 217));
		model.addParameter(createParameter((short) 218));
		model.addParameter(createParameter((short) 219));
		model.addParameter(createParameter((short) 220));

		// Keys 300 to 305 and 308 have no section heading. They come after the 216 to 220 block,
		// with 194 and 226 added last.
		model.addParameter(createParameter((short) 300));
		model.addParameter(createParameter((short) 301));
		model.addParameter(createParameter((short) 302));
		model.addParameter(createParameter((short) 303));
		model.addParameter(createParameter((short) 304));

		model.addParameter(createParameter((short) 305));
		// Key 308 is added while 306 and 307 are skipped.
		model.addParameter(createParameter((short) 308));

		model.addParameter(createParameter((short) 194));
		model.addParameter(createParameter((short) 226));
	}
}
