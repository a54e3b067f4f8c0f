/*
 * Declares short-valued keys as constants, grouped by comment into two domains and an MQTT block;
 * classes implementing the interface can use them without qualification. Related settings mostly
 * come in runs of consecutive numbers, so the key for channel n can be computed from the first key
 * of its run. Runs do not all line up, the numbering has gaps, and a few names share one value, so
 * keys cannot be listed or mapped back to names by arithmetic alone.
 */
package rcp.dtumodel.model;

public interface ICommandKey {

	// DOMAIN #1

	public static final short ERROR = (short) 255;
	/**
	 * Keys 0 and 1 are followed by a jump to 3; no constant here uses 2.
	 */
	public static final short TIME_PERIOD = (short) 0;
	public static final short TIME = (short) 1;
	/**
	 * SIM1 PIN, APN, login and password take 3 to 6. The SIM2 set at 70 to 73 keeps the same
	 * order, so a SIM1 key plus 67 gives its SIM2 counterpart, e.g. APN_SIM1 4 + 67 = APN_SIM2 71.
	 */
	public static final short SIM1_PIN = (short) 3;
	public static final short APN_SIM1 = (short) 4;
	public static final short LOGIN_SIM1 = (short) 5;
	public static final short PASSW_SIM1 = (short) 6;
	public static final short ADR_SERVER = (short) 7;
	public static final short PORT_SERVER = (short) 8;
	/**
	 * Declaration order does not follow numeric order: 9, 11 and 12 are declared below, after 13.
	 * A listing sorted by key must sort by value, not by source position.
	 */
	public static final short KEY_ENCRYPTION = (short) 10;
	/**
	 * Same value, 255, as ERROR above and SAVE_TIME below. Because the three are equal, a switch
	 * can carry only one of them as a case label, and a lookup from number to name cannot tell
	 * them apart.
	 */
	public static final short PASSWORD = (short) 255;

	public static final short FIRMWARE_VERSION = (short) 13;
	/**
	 * Third name for 255; see PASSWORD.
	 */
	public static final short SAVE_TIME = (short) 255;
	public static final short MODEM_CCID = (short) 9;
	public static final short MODEM_IMEI = (short) 11;
	public static final short MODEM_IMSI = (short) 12;
	public static final short FIRMWARE_UPDATE_INDEX = (short) 14;
	public static final short FIRMWARE_UPDATE_SIZE = (short) 15;
	public static final short FIRMWARE_UPDATE_DATA = (short) 16;
	public static final short DEVICE_RESET = (short) 17;
	/**
	 * Inputs 1 to 4 use four parallel runs: COUNTn = 17 + n, RESIST_ONEn = 21 + n, RESIST_NULn =
	 * 25 + n and STATE_INn = 29 + n. For example, STATE_IN3 = 29 + 3 = 32. Inputs 5 and 6 do not
	 * continue these runs; they sit at 87 to 92.
	 */
	public static final short COUNT1 = (short) 18;
	public static final short COUNT2 = (short) 19;
	public static final short COUNT3 = (short) 20;
	public static final short COUNT4 = (short) 21;
	public static final short RESIST_ONE1 = (short) 22;
	public static final short RESIST_ONE2 = (short) 23;
	public static final short RESIST_ONE3 = (short) 24;
	public static final short RESIST_ONE4 = (short) 25;
	public static final short RESIST_NUL1 = (short) 26;
	public static final short RESIST_NUL2 = (short) 27;
	public static final short RESIST_NUL3 = (short) 28;
	public static final short RESIST_NUL4 = (short) 29;
	public static final short STATE_IN1 = (short) 30;
	public static final short STATE_IN2 = (short) 31;
	public static final short STATE_IN3 = (short) 32;
	public static final short STATE_IN4 = (short) 33;
	public static final short DEVICE_RESET_DEFAULTS = (short) 34;

	/**
	 * Numbers 35 to 49 run without gaps; the next key is 62.
	 */
	public static final short ACTIVE_SIM = (short) 35;
	public static final short MODEM_SIGNAL = (short) 36;
	public static final short MODEM_OPERATOR = (short) 37;
	public static final short TIME_ON_GSM = (short) 38;
	public static final short BAT_POWER = (short) 39;
	public static final short POWER_GSM = (short) 40;
	public static final short SIM_STATE = (short) 41;
	public static final short NETWORK_REG = (short) 42;
	public static final short GPRS_CONNECT = (short) 43;
	public static final short TCP_CONNECT = (short) 44;
	public static final short TYPE_ALARM = (short) 45;
	public static final short TIME_ALARM = (short) 46;
	public static final short TIMETABLE_ALARM = (short) 47;
	public static final short TIME_ZONE = (short) 48;
	public static final short TIME_SUMMER_AUTO = (short) 49;

	/**
	 * 63 is skipped between GPRS_CLASS and the rate run.
	 */
	public static final short GPRS_CLASS = (short) 62;
	/**
	 * SENSE_n_RATE = 63 + n, for n from 1 to 4 only, e.g. SENSE_3_RATE = 66.
	 */
	public static final short SENSE_1_RATE = (short) 64;
	public static final short SENSE_2_RATE = (short) 65;
	public static final short SENSE_3_RATE = (short) 66;
	public static final short SENSE_4_RATE = (short) 67;
	public static final short NUM_ATTEMPT_SEND = (short) 68;
	public static final short SPORADIC_OFF = (short) 69;

	public static final short SIM2_PIN = (short) 70;
	public static final short APN_SIM2 = (short) 71;
	public static final short LOGIN_SIM2 = (short) 72;
	public static final short PASSW_SIM2 = (short) 73;

	public static final short SMS_ON = (short) 74;
	public static final short SMS_DAY = (short) 75;
	public static final short SMS_NUMBER = (short) 76;
	public static final short NUM_REPLY = (short) 77;
	public static final short TIME_REG = (short) 78;

	/**
	 * Each SIM2 billing key is the matching SIM1 key plus 3, e.g. SIM1_BILLING_PERIOD 82 + 3 =
	 * SIM2_BILLING_PERIOD 85.
	 */
	public static final short SIM1_BILLING_ON = (short) 81;
	public static final short SIM1_BILLING_PERIOD = (short) 82;
	public static final short SIM1_BILLING_REPEAT = (short) 83;
	public static final short SIM2_BILLING_ON = (short) 84;
	public static final short SIM2_BILLING_PERIOD = (short) 85;
	public static final short SIM2_BILLING_REPEAT = (short) 86;

	/**
	 * Inputs 5 and 6 interleave differently from inputs 1 to 4. Both RESIST_ONE keys come first,
	 * then both RESIST_NUL keys, then both STATE_IN keys. So RESIST_ONE5 + 2 = RESIST_NUL5 (87 to
	 * 89), not the +4 step used for inputs 1 to 4.
	 */
	public static final short RESIST_ONE5 = (short) 87;
	public static final short RESIST_ONE6 = (short) 88;
	public static final short RESIST_NUL5 = (short) 89;
	public static final short RESIST_NUL6 = (short) 90;
	public static final short STATE_IN5 = (short) 91;
	public static final short STATE_IN6 = (short) 92;

	/**
	 * TYPE_SENSORn = 92 + n for all six sensors, e.g. TYPE_SENSOR4 = 96.
	 */
	public static final short TYPE_SENSOR1 = (short) 93;
	public static final short TYPE_SENSOR2 = (short) 94;
	public static final short TYPE_SENSOR3 = (short) 95;
	public static final short TYPE_SENSOR4 = (short) 96;
	public static final short TYPE_SENSOR5 = (short) 97;
	public static final short TYPE_SENSOR6 = (short) 98;
	public static final short IN_AUTO_LEVEL = (short) 99;

	public static final short SET_BLOCKING = (short) 101;
	public static final short REQUEST_BLOCKING = (short) 102;
	public static final short SYSTEM_PIN1 = (short) 103;
	public static final short SYSTEM_PIN2 = (short) 104;

	/**
	 * ACTIVE_STATE_SENSORn = 105 + n, covering sensors 1 to 4 only.
	 */
	public static final short ACTIVE_STATE_SENSOR1 = (short) 106;
	public static final short ACTIVE_STATE_SENSOR2 = (short) 107;
	public static final short ACTIVE_STATE_SENSOR3 = (short) 108;
	public static final short ACTIVE_STATE_SENSOR4 = (short) 109;
	public static final short REQUEST_ENERGY = (short) 110;
	public static final short DEVICE_RESET_ENERGY = (short) 111;
	public static final short DEVICE_CLEAR_ARCHIVE = (short) 112;
	public static final short MODEM_MODE = (short) 113;
	public static final short RESISTANCE_SENSOR = (short) 115;
	public static final short OPERATOR_SIM1 = (short) 116;
	public static final short OPERATOR_SIM2 = (short) 117;
	public static final short TRANSPARENT_MODE = (short) 118;

	/**
	 * The UART settings take 119 to 124 without gaps.
	 */
	public static final short UART_PACK_TIMEOUT = (short) 119;
	public static final short UART_PACK_SIZE = (short) 120;
	public static final short UART_BAUDRATE = (short) 121;
	public static final short UART_PARITY = (short) 122;
	public static final short UART_STOP = (short) 123;
	public static final short UART_WORD = (short) 124;
	public static final short SENSE_POLL_RATE = (short) 125;

	public static final short MODEL_NAME = (short) 130;
	public static final short BAND_MASK = (short) 131;

	public static final short TDC_SERVER = (short) 132;
	public static final short TDC_PORT = (short) 133;
	public static final short TDC_AUTHORIZE = (short) 134;
	public static final short TDC_USER_ID = (short) 135;
	public static final short TRANSPARENT_CONNECT = (short) 136;
	public static final short TDC_TIME_BEGIN = (short) 137;
	public static final short TDC_TIME_SILENT = (short) 138;
	public static final short TDC_START_BY_SENSOR_EVENT = (short) 139;

	/**
	 * AUTHORIZE 151 is declared before SET_PASSWORD 150. Both sit directly below 152, where the
	 * first Domain #2 key starts.
	 */
	public static final short AUTHORIZE = (short) 151;
	public static final short SET_PASSWORD = (short) 150;

	/**
	 * 194 to 227 in Domain #1 interleave with Domain #2 keys, which fill 152 to 188 and 216 to
	 * 220. A new key has to be checked against both domains for collisions.
	 */
	public static final short SERVER_PROTOCOL = (short) 194;
	public static final short DEBUG_LEVEL = (short) 197;

	public static final short DST_DELTA = (short) 198;
	public static final short DST_SUMMER_START = (short) 199;
	public static final short DST_SUMMER_END = (short) 200;

	public static final short PROFILE_VERSION = (short) 201;
	public static final short DST_MONTH_START = (short) 202;
	public static final short DST_WEEK_START = (short) 203;
	public static final short DST_WEEKDAY_START = (short) 204;
	public static final short DST_MONTH_END = (short) 205;
	public static final short DST_WEEK_END = (short) 206;
	public static final short DST_WEEKDAY_END = (short) 207;
	public static final short TIMEZONE_CORRECTION = (short) 208;
	public static final short HOUR_SCHEDULE_PERIOD = (short) 209;
	public static final short BATTERY_SCHEDULE_ENABLE = (short) 210;
	public static final short BATTERY_SCHEDULE_TYPE = (short) 211;
	public static final short BATTERY_SCHEDULE_TIME = (short) 212;
	public static final short BATTERY_SCHEDULE_TIMETABLE = (short) 213;
	/**
	 * 215 is declared before 214, so source order is not numeric order here either. The Domain #2
	 * hysteresis run picks up at 216.
	 */
	public static final short BATTERY_SCHEDULE_POWERMODE = (short) 215;
	public static final short BATTERY_SCHEDULE_HOUR_SCHEDULE_PERIOD = (short) 214;

	public static final short INTERNET_PROTOCOL_TCP_UDP = (short) 226;
	public static final short TYPE_MODEM = (short) 227;

	/**
	 * V2 input keys form runs of six, computed as base + (n - 1) with bases 256, 262, 268, 274,
	 * 280 and 286. For example, V2_IN4_STATE = 280 + 3 = 283. Every key from here through the MQTT
	 * block is above 255, so none fits in one unsigned byte.
	 */
	public static final short V2_IN1_TYPE = (short) 256;
	public static final short V2_IN2_TYPE = (short) 257;
	public static final short V2_IN3_TYPE = (short) 258;
	public static final short V2_IN4_TYPE = (short) 259;
	public static final short V2_IN5_TYPE = (short) 260;
	public static final short V2_IN6_TYPE = (short) 261;

	public static final short V2_IN1_CLOSE_RESIST = (short) 262;
	public static final short V2_IN2_CLOSE_RESIST = (short) 263;
	public static final short V2_IN3_CLOSE_RESIST = (short) 264;
	public static final short V2_IN4_CLOSE_RESIST = (short) 265;
	public static final short V2_IN5_CLOSE_RESIST = (short) 266;
	public static final short V2_IN6_CLOSE_RESIST = (short) 267;

	public static final short V2_IN1_OPEN_RESIST = (short) 268;
	public static final short V2_IN2_OPEN_RESIST = (short) 269;
	public static final short V2_IN3_OPEN_RESIST = (short) 270;
	public static final short V2_IN4_OPEN_RESIST = (short) 271;
	public static final short V2_IN5_OPEN_RESIST = (short) 272;
	public static final short V2_IN6_OPEN_RESIST = (short) 273;

	public static final short V2_IN1_MOTO_ACTIVE = (short) 274;
	public static final short V2_IN2_MOTO_ACTIVE = (short) 275;
	public static final short V2_IN3_MOTO_ACTIVE = (short) 276;
	public static final short V2_IN4_MOTO_ACTIVE = (short) 277;
	public static final short V2_IN5_MOTO_ACTIVE = (short) 278;
	public static final short V2_IN6_MOTO_ACTIVE = (short) 279;

	public static final short V2_IN1_STATE = (short) 280;
	public static final short V2_IN2_STATE = (short) 281;
	public static final short V2_IN3_STATE = (short) 282;
	public static final short V2_IN4_STATE = (short) 283;
	public static final short V2_IN5_STATE = (short) 284;
	public static final short V2_IN6_STATE = (short) 285;

	public static final short V2_IN1_10MIN_MAXIMPULSES = (short) 286;
	public static final short V2_IN2_10MIN_MAXIMPULSES = (short) 287;
	public static final short V2_IN3_10MIN_MAXIMPULSES = (short) 288;
	public static final short V2_IN4_10MIN_MAXIMPULSES = (short) 289;
	public static final short V2_IN5_10MIN_MAXIMPULSES = (short) 290;
	public static final short V2_IN6_10MIN_MAXIMPULSES = (short) 291;

	/**
	 * The count run breaks the base + (n - 1) pattern. V2_IO5_COUNT takes 292, so V2_INn_COUNT =
	 * 292 + n (V2_IN1_COUNT 293 to V2_IN6_COUNT 298), and V2_ALLIN_COUNT closes the run at 299.
	 */
	public static final short V2_IO5_COUNT = (short) 292;
	public static final short V2_IN1_COUNT = (short) 293;
	public static final short V2_IN2_COUNT = (short) 294;
	public static final short V2_IN3_COUNT = (short) 295;
	public static final short V2_IN4_COUNT = (short) 296;
	public static final short V2_IN5_COUNT = (short) 297;
	public static final short V2_IN6_COUNT = (short) 298;
	public static final short V2_ALLIN_COUNT = (short) 299;

	// DOMAIN #2

	public static final short OUT1_MODE = (short) 152;
	/**
	 * Keys for output n, n from 1 to 4, are base + (n - 1), with bases MODE 152, ON_CONTROL_BOUND
	 * 156, MAX_LIMIT 160, MIN_LIMIT 164, OUT_CONTROL_BY 168, OUT_SET_BY 172, STATE 176, DELTA 181
	 * and OUT_TIME_ON 185. For example, MAX_LIMIT_IN3 = 160 + 2 = 162. Declarations are grouped by
	 * output, not by number.
	 */
	public static final short OUT1_STATE = (short) 176;
	public static final short ON_CONTROL_BOUND_IN1 = (short) 156;
	public static final short MAX_LIMIT_IN1 = (short) 160;
	public static final short MIN_LIMIT_IN1 = (short) 164;
	public static final short OUT_CONTROL_BY_IN1 = (short) 168;
	public static final short OUT_SET_BY_IN1 = (short) 172;
	public static final short DELTA_IN1 = (short) 181;
	public static final short OUT_TIME_ON1 = (short) 185;

	public static final short OUT2_MODE = (short) 153;
	public static final short OUT2_STATE = (short) 177;
	public static final short ON_CONTROL_BOUND_IN2 = (short) 157;
	public static final short MAX_LIMIT_IN2 = (short) 161;
	public static final short MIN_LIMIT_IN2 = (short) 165;
	public static final short OUT_CONTROL_BY_IN2 = (short) 169;
	public static final short OUT_SET_BY_IN2 = (short) 173;
	public static final short DELTA_IN2 = (short) 182;
	public static final short OUT_TIME_ON2 = (short) 186;

	public static final short OUT3_MODE = (short) 154;
	public static final short OUT3_STATE = (short) 178;
	public static final short ON_CONTROL_BOUND_IN3 = (short) 158;
	public static final short MAX_LIMIT_IN3 = (short) 162;
	public static final short MIN_LIMIT_IN3 = (short) 166;
	public static final short OUT_CONTROL_BY_IN3 = (short) 170;
	public static final short OUT_SET_BY_IN3 = (short) 174;
	public static final short DELTA_IN3 = (short) 183;
	public static final short OUT_TIME_ON3 = (short) 187;

	public static final short OUT4_MODE = (short) 155;
	public static final short OUT4_STATE = (short) 179;
	public static final short ON_CONTROL_BOUND_IN4 = (short) 159;
	public static final short MAX_LIMIT_IN4 = (short) 163;
	public static final short MIN_LIMIT_IN4 = (short) 167;
	public static final short OUT_CONTROL_BY_IN4 = (short) 171;
	public static final short OUT_SET_BY_IN4 = (short) 175;
	public static final short DELTA_IN4 = (short) 184;
	public static final short OUT_TIME_ON4 = (short) 188;
	/**
	 * TIME_REG_IN takes 180, the one number between the STATE run (176 to 179) and the DELTA run
	 * (181 to 184). It is a different key from TIME_REG, which is 78.
	 */
	public static final short TIME_REG_IN = (short) 180;
	/**
	 * HYSTERESIS_INn = 215 + n, starting right after 215, which BATTERY_SCHEDULE_POWERMODE uses in
	 * Domain #1.
	 */
	public static final short HYSTERESIS_IN1 = (short) 216;
	public static final short HYSTERESIS_IN2 = (short) 217;
	public static final short HYSTERESIS_IN3 = (short) 218;
	public static final short HYSTERESIS_IN4 = (short) 219;
	public static final short CURRENT_SENSOR_BATTERY_POLL_RATE = (short) 220;

	/// MQTT
	public static final short MQTT_ROOT_TOPIC = (short) 300;
	/**
	 * The MQTT keys run from 300 to 308 without gaps, directly after V2_ALLIN_COUNT at 299.
	 */
	public static final short MQTT_NAME_TOPIC = (short) 301;
	public static final short MQTT_NAME_TOPIC_TYPE = (short) 302;
	public static final short MQTT_BROKER_LOGIN = (short) 303;
	public static final short MQTT_BROKER_PASSWORD = (short) 304;
	public static final short MQTT_SSL_ENABLE = (short) 305;
	public static final short MQTT_SSL_CERT_WRITE_START = (short) 306;
	public static final short MQTT_SSL_CERT_WRITE_BLOCK = (short) 307;
	public static final short MQTT_SSL_GET_CRC = (short) 308;
}
