// Stand-in for the DTU/RTU device, used for trying and testing the configurator without the
// hardware. Not part of the configurator itself.
package rcp.dtudevice.stub;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.CRC32;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rcp.dtuprotocol.ProtocolMessage;
import rcp.utils.arrays.ArraysConvert;

/**
 * What the stand-in device remembers and how it answers one request. Values are kept as the bytes
 * sent on the wire, one array per command, starting from the seed; writes replace them and reads
 * return them. A few commands are actions or computed values instead:
 * <ul>
 * <li>[1] time: the device clock, seconds since the epoch (4 bytes LE); a write sets its offset
 * from the host clock.</li>
 * <li>[255] read: the discovery probe, its data is the password. [151] write: authorize with the
 * password. [150] write (and [255] write): set a new password.</li>
 * <li>[13] firmware version: a write is answered with result 2, error to write.</li>
 * <li>[17] reboot (forgets the authorization), [34] defaults (values back to the seed), [111] reset
 * energy (clears [110]), [112] clear archive, [113] modem mode, [10] encryption key: acknowledged,
 * not stored.</li>
 * <li>[14] firmware index, [15] firmware size, [16] firmware frame (offset 4 bytes LE, length 1
 * byte, data).</li>
 * <li>[306] certificate size, [307] certificate chunk (same layout as [16], sent without waiting
 * for an answer, so none is given), [308] read: CRC-32 of the certificate bytes (4 bytes LE).</li>
 * </ul>
 * While a password is set and not yet given, reads and writes are answered with result 4; only the
 * probe and [151] are taken.
 */
public class Device {

	static final Logger LOG = LoggerFactory.getLogger(Device.class.getName());

	static final byte OK = 0;
	static final byte NOT_FOUND = 1;
	static final byte DATA = 2;
	static final byte ERR = 3;
	static final byte NOAUTH = 4;

	static final short TIME = 1;
	static final short KEY_ENCRYPTION = 10;
	static final short FIRMWARE_VERSION = 13;
	static final short FIRMWARE_UPDATE_INDEX = 14;
	static final short FIRMWARE_UPDATE_SIZE = 15;
	static final short FIRMWARE_UPDATE_DATA = 16;
	static final short DEVICE_RESET = 17;
	static final short DEVICE_RESET_DEFAULTS = 34;
	static final short REQUEST_ENERGY = 110;
	static final short DEVICE_RESET_ENERGY = 111;
	static final short DEVICE_CLEAR_ARCHIVE = 112;
	static final short MODEM_MODE = 113;
	static final short SET_PASSWORD = 150;
	static final short AUTHORIZE = 151;
	static final short PASSWORD = 255;
	static final short CERT_WRITE_START = 306;
	static final short CERT_WRITE_BLOCK = 307;
	static final short CERT_GET_CRC = 308;

	/**
	 * The most certificate bytes the device takes.
	 */
	static final int MAX_CERT_SIZE = 98176;
	static final int MAX_FIRMWARE_SIZE = 1024 * 1024;

	private final Map<Short, byte[]> seed;
	private final Map<Short, byte[]> values = new HashMap<>();
	private String password;
	private boolean authorized;
	/**
	 * The password must be changed: once it is given, only [150] is taken until a new one is set.
	 */
	private boolean expired;
	/**
	 * Device time minus host time, in seconds.
	 */
	private long clockOffset;
	private long bootMillis = System.currentTimeMillis();

	private int firmwareIndex;
	private byte[] firmware;
	private int firmwareReceived;
	private byte[] certificate = new byte[0];
	private int certificateReceived;

	/**
	 * An empty or null password leaves the device open.
	 */
	public Device(Map<Short, byte[]> seed, String password, boolean expired) {
		this.seed = seed;
		this.password = password != null ? password : "";
		this.expired = expired;
		values.putAll(seed);
	}

	/**
	 * Whole seconds since the start or the last reboot.
	 */
	public synchronized long getUptime() {
		return (System.currentTimeMillis() - bootMillis) / 1000;
	}

	/**
	 * Returns the answer to send, or null when the request gets none.
	 */
	public synchronized ProtocolMessage handle(ProtocolMessage request) {
		switch (request.getAction()) {
		case ProtocolMessage.ACTION_READ:
			return answer(request, ProtocolMessage.ACTION_READ_ANSWER, read(request.getCommand(), request.getData()));
		case ProtocolMessage.ACTION_WRITE:
			if (request.getCommand() == CERT_WRITE_BLOCK) {
				writeCertificateBlock(request.getData());
				return null;
			}
			return answer(request, ProtocolMessage.ACTION_WRITE_ANSWER, write(request.getCommand(), request.getData()));
		default:
			LOG.info("    action {} is not a request, no answer", request.getAction() & 0xFF);
			return null;
		}
	}

	/**
	 * The result and, for reads, the data of an answer.
	 */
	private static class Reply {
		final byte result;
		final byte[] data;

		Reply(byte result, byte[] data) {
			this.result = result;
			this.data = data;
		}

		Reply(byte result) {
			this(result, new byte[0]);
		}
	}

	private static ProtocolMessage answer(ProtocolMessage request, byte action, Reply reply) {
		ProtocolMessage answer = new ProtocolMessage();
		answer.setProtocolVersion(request.getProtocolVersion());
		answer.setAction(action);
		answer.setCommand(request.getCommand());
		answer.setResult(reply.result);
		answer.setData(reply.data);
		return answer;
	}

	private boolean isLocked() {
		return !password.isEmpty() && (!authorized || expired);
	}

	/**
	 * Compares what was sent with the password; NUL padding at the end is ignored.
	 */
	private boolean isPassword(byte[] data) {
		return !password.isEmpty() && password.equals(text(data));
	}

	private Reply read(short command, byte[] data) {
		if (command == PASSWORD) {
			if (isPassword(data)) {
				authorized = true;
				LOG.info("    probe carries the password: authorized");
			}
			return new Reply(isLocked() ? NOAUTH : OK);
		}
		if (isLocked()) {
			return new Reply(NOAUTH);
		}
		switch (command) {
		case TIME:
			return new Reply(OK, ArraysConvert.intToArray((int) (System.currentTimeMillis() / 1000 + clockOffset)));
		case CERT_GET_CRC:
			CRC32 crc = new CRC32();
			crc.update(certificate, 0, certificate.length);
			LOG.info("    certificate CRC-32 {} over {} bytes ({} received)",
					String.format("%08X", crc.getValue()), certificate.length, certificateReceived);
			return new Reply(OK, ArraysConvert.intToArray((int) crc.getValue()));
		default:
			byte[] value = values.get(command);
			if (value == null) {
				return new Reply(NOT_FOUND);
			}
			return new Reply(OK, value.clone());
		}
	}

	private Reply write(short command, byte[] data) {
		if (command == AUTHORIZE) {
			if (password.isEmpty() || isPassword(data)) {
				authorized = true;
				LOG.info("    authorized");
				return new Reply(OK);
			}
			LOG.info("    wrong password");
			return new Reply(ERR);
		}
		if (isLocked() && !(authorized && command == SET_PASSWORD)) {
			return new Reply(NOAUTH);
		}
		switch (command) {
		case SET_PASSWORD:
		case PASSWORD:
			password = text(data);
			authorized = true;
			expired = false;
			LOG.info("    password is now '{}'", password);
			return new Reply(OK);
		case TIME:
			if (data.length != 4) {
				return new Reply(ERR);
			}
			long time = ArraysConvert.arrayToInt(data, 0) & 0xFFFFFFFFL;
			clockOffset = time - System.currentTimeMillis() / 1000;
			LOG.info("    clock set, offset {} s", clockOffset);
			return new Reply(OK);
		case DEVICE_RESET:
			authorized = false;
			bootMillis = System.currentTimeMillis();
			LOG.info("    reboot: authorization forgotten");
			return new Reply(OK);
		case DEVICE_RESET_DEFAULTS:
			values.clear();
			values.putAll(seed);
			LOG.info("    values reset to the seed");
			return new Reply(OK);
		case DEVICE_RESET_ENERGY:
			values.put(REQUEST_ENERGY, ArraysConvert.intToArray(0));
			LOG.info("    energy counter cleared");
			return new Reply(OK);
		case DEVICE_CLEAR_ARCHIVE:
			LOG.info("    archive cleared");
			return new Reply(OK);
		case MODEM_MODE:
			LOG.info("    modem mode at {} baud requested", data.length == 4 ? ArraysConvert.arrayToInt(data, 0) : "?");
			return new Reply(OK);
		case KEY_ENCRYPTION:
			LOG.info("    encryption key set ({} bytes)", data.length);
			return new Reply(OK);
		case FIRMWARE_VERSION:
			LOG.info("    firmware version cannot be written");
			return new Reply(DATA);
		case FIRMWARE_UPDATE_INDEX:
			firmwareIndex = data.length > 0 ? data[0] & 0xFF : 0;
			return new Reply(OK);
		case FIRMWARE_UPDATE_SIZE:
			return startFirmware(data);
		case FIRMWARE_UPDATE_DATA:
			return writeFirmwareFrame(data);
		case CERT_WRITE_START:
			return startCertificate(data);
		default:
			values.put(command, data.clone());
			return new Reply(OK);
		}
	}

	private Reply startFirmware(byte[] data) {
		long size = data.length == 4 ? ArraysConvert.arrayToInt(data, 0) & 0xFFFFFFFFL : -1;
		if (size <= 0 || size > MAX_FIRMWARE_SIZE) {
			LOG.info("    firmware size {} refused", size);
			return new Reply(ERR);
		}
		firmware = new byte[(int) size];
		firmwareReceived = 0;
		LOG.info("    firmware image {} of {} bytes expected", firmwareIndex, size);
		return new Reply(OK);
	}

	private Reply writeFirmwareFrame(byte[] data) {
		if (firmware == null || !copyChunk(data, firmware)) {
			LOG.info("    firmware frame refused");
			return new Reply(ERR);
		}
		firmwareReceived += data.length - 5;
		if (firmwareReceived >= firmware.length) {
			CRC32 crc = new CRC32();
			crc.update(firmware, 0, firmware.length);
			LOG.info("    firmware complete: {} bytes, CRC-32 {}", firmware.length, String.format("%08X", crc.getValue()));
		}
		return new Reply(OK);
	}

	private Reply startCertificate(byte[] data) {
		long size = data.length == 4 ? ArraysConvert.arrayToInt(data, 0) & 0xFFFFFFFFL : -1;
		if (size <= 0 || size > MAX_CERT_SIZE) {
			LOG.info("    certificate size {} refused", size);
			return new Reply(ERR);
		}
		certificate = new byte[(int) size];
		certificateReceived = 0;
		LOG.info("    certificate of {} bytes expected", size);
		return new Reply(OK);
	}

	/**
	 * Chunks get no answer, so a bad one is only logged.
	 */
	private void writeCertificateBlock(byte[] data) {
		if (isLocked()) {
			LOG.info("    certificate chunk ignored: not authorized");
		} else if (!copyChunk(data, certificate)) {
			LOG.info("    certificate chunk ignored: bad offset or length");
		} else {
			certificateReceived += data.length - 5;
		}
	}

	/**
	 * Copies a chunk of offset (4 bytes LE), length (1 byte) and data into target. Returns false,
	 * copying nothing, when the length byte does not match the data or the chunk does not fit.
	 */
	private static boolean copyChunk(byte[] chunk, byte[] target) {
		if (chunk.length < 5) {
			return false;
		}
		long offset = ArraysConvert.arrayToInt(chunk, 0) & 0xFFFFFFFFL;
		int length = chunk[4] & 0xFF;
		if (length != chunk.length - 5 || offset + length > target.length) {
			return false;
		}
		System.arraycopy(chunk, 5, target, (int) offset, length);
		return true;
	}

	/**
	 * The bytes as ASCII text without trailing NUL padding.
	 */
	static String text(byte[] data) {
		int end = data.length;
		while (end > 0 && data[end - 1] == 0) {
			end--;
		}
		return new String(Arrays.copyOf(data, end), StandardCharsets.US_ASCII);
	}
}
