// Stand-in for the DTU/RTU device, used for trying and testing the configurator without the
// hardware. Not part of the configurator itself.
package rcp.dtudevice.stub;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;

import rcp.utils.arrays.ArraysConvert;

/**
 * Reads the device's starting values from a properties file. Each line is
 * {@code command = type:value}, where type gives the bytes the device answers with:
 * <ul>
 * <li>{@code str} the ASCII text as it is, e.g. {@code 13 = str:DTU42.00.05}</li>
 * <li>{@code u8}, {@code i8} one byte, {@code u16} two bytes, {@code u32}, {@code i32} four bytes,
 * least significant first, e.g. {@code 48 = i8:3}</li>
 * <li>{@code hex} raw bytes as hex pairs, spaces allowed, e.g. {@code 115 = hex:01 02 03}</li>
 * </ul>
 */
public class Seed {

	/**
	 * Returns the values by command, in command order.
	 */
	public static Map<Short, byte[]> load(Path file) throws IOException {
		Properties properties = new Properties();
		try (InputStream in = Files.newInputStream(file);
				Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
			properties.load(reader);
		}
		Map<Short, byte[]> values = new TreeMap<>();
		for (String key : properties.stringPropertyNames()) {
			String entry = properties.getProperty(key).trim();
			int command;
			try {
				command = Integer.parseInt(key.trim());
			} catch (NumberFormatException e) {
				throw new IOException(file + ": command '" + key + "' is not a number");
			}
			if (command < 0 || command > 0xFFFF) {
				throw new IOException(file + ": command " + command + " is out of range");
			}
			try {
				values.put((short) command, parse(entry));
			} catch (IllegalArgumentException e) {
				throw new IOException(file + ": command " + command + ": " + e.getMessage());
			}
		}
		return values;
	}

	/**
	 * Turns one {@code type:value} entry into the bytes the device sends.
	 */
	static byte[] parse(String entry) {
		int colon = entry.indexOf(':');
		if (colon < 0) {
			throw new IllegalArgumentException("'" + entry + "' has no type marker such as str: or u8:");
		}
		String type = entry.substring(0, colon).trim();
		String value = entry.substring(colon + 1);
		switch (type) {
		case "str":
			return value.getBytes(StandardCharsets.US_ASCII);
		case "u8":
			return new byte[] { (byte) number(value, 0, 0xFF) };
		case "i8":
			return new byte[] { (byte) number(value, Byte.MIN_VALUE, Byte.MAX_VALUE) };
		case "u16":
			return ArraysConvert.shortToArray((short) number(value, 0, 0xFFFF));
		case "u32":
			return ArraysConvert.intToArray((int) number(value, 0, 0xFFFFFFFFL));
		case "i32":
			return ArraysConvert.intToArray((int) number(value, Integer.MIN_VALUE, Integer.MAX_VALUE));
		case "hex":
			String digits = value.replaceAll("\\s", "");
			if (digits.length() % 2 != 0 || !digits.matches("[0-9a-fA-F]*")) {
				throw new IllegalArgumentException("'" + value + "' is not a list of hex pairs");
			}
			byte[] bytes = new byte[digits.length() / 2];
			for (int i = 0; i < bytes.length; i++) {
				bytes[i] = (byte) Integer.parseInt(digits.substring(2 * i, 2 * i + 2), 16);
			}
			return bytes;
		default:
			throw new IllegalArgumentException("unknown type marker '" + type + "'");
		}
	}

	private static long number(String value, long min, long max) {
		long number;
		try {
			number = Long.parseLong(value.trim());
		} catch (NumberFormatException e) {
			throw new IllegalArgumentException("'" + value + "' is not a number");
		}
		if (number < min || number > max) {
			throw new IllegalArgumentException(number + " is outside " + min + " to " + max);
		}
		return number;
	}
}
