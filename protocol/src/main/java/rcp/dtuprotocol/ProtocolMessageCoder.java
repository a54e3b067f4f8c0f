package rcp.dtuprotocol;

import java.io.ByteArrayOutputStream;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Turns a {@link ProtocolMessage} into the bytes of one serial frame and back.
 * <p>
 * Frame layout on the wire:
 *
 * <pre>
 * C0 | version | action | command lo | command hi | result | data ... | crc lo | crc hi | C2
 *    |&lt;----------------------- escaped body ------------------------------------&gt;|
 * </pre>
 *
 * <ul>
 * <li>0xC0 starts and 0xC2 ends the frame; neither appears anywhere else in it.</li>
 * <li>The body holds the version, action, command (16 bits, least significant byte first), result,
 * the data (any length, 0 or more bytes; its length is what is left between the result and the
 * checksum) and a CRC-16/CCITT (polynomial 0x1021, initial value 0xFFFF, least significant byte
 * first) computed over every body byte before it.</li>
 * <li>Escaping: each 0xC0, 0xC2 or 0xDB byte of the body is sent as 0xDB followed by the byte XOR
 * 0x20, i.e. C0 becomes DB E0, C2 becomes DB E2 and DB becomes DB FB. Any other byte, including
 * '\n', is sent as it is: the receiver only reads text lines outside frames.</li>
 * </ul>
 *
 * For example a read (action 6) of command 13, version 2, without data is the body 02 06 0D 00 00
 * followed by its checksum.
 */
public class ProtocolMessageCoder {

	static final Logger LOG = LoggerFactory.getLogger(ProtocolMessageCoder.class.getName());

	public static final byte START_OF_FRAME = (byte) 0xC0;
	public static final byte END_OF_FRAME = (byte) 0xC2;
	public static final byte ESCAPE = (byte) 0xDB;
	/**
	 * An escaped byte is sent XOR this mask, which maps the three special bytes onto ordinary ones.
	 */
	private static final int ESCAPE_MASK = 0x20;
	/**
	 * Version, action, two command bytes and result.
	 */
	private static final int HEADER_SIZE = 5;
	private static final int CRC_SIZE = 2;

	/**
	 * Returns the whole frame to send, start and end bytes included. Command values above 0xFFFF
	 * cannot occur as the command is a short.
	 */
	public static byte[] encode(ProtocolMessage message) {
		byte[] data = message.getData();
		byte[] body = new byte[HEADER_SIZE + data.length + CRC_SIZE];
		body[0] = message.getProtocolVersion();
		body[1] = message.getAction();
		body[2] = (byte) message.getCommand();
		body[3] = (byte) (message.getCommand() >> 8);
		body[4] = message.getResult();
		System.arraycopy(data, 0, body, HEADER_SIZE, data.length);
		int crc = crc16(body, body.length - CRC_SIZE);
		body[body.length - 2] = (byte) crc;
		body[body.length - 1] = (byte) (crc >> 8);

		ByteArrayOutputStream frame = new ByteArrayOutputStream(body.length + 8);
		frame.write(START_OF_FRAME);
		for (byte b : body) {
			if (b == START_OF_FRAME || b == END_OF_FRAME || b == ESCAPE) {
				frame.write(ESCAPE);
				frame.write(b ^ ESCAPE_MASK);
			} else {
				frame.write(b);
			}
		}
		frame.write(END_OF_FRAME);
		return frame.toByteArray();
	}

	/**
	 * Decodes the bytes found between the start and end bytes of one frame, still escaped. Returns
	 * null when the frame is too short, badly escaped, fails the checksum or carries a version other
	 * than the one given.
	 */
	public static ProtocolMessage decode(List<Byte> frame, byte version) {
		byte[] body = new byte[frame.size()];
		int length = 0;
		boolean escaped = false;
		for (Byte item : frame) {
			byte b = item.byteValue();
			if (escaped) {
				b = (byte) (b ^ ESCAPE_MASK);
				if (b != START_OF_FRAME && b != END_OF_FRAME && b != ESCAPE) {
					LOG.debug("Frame dropped: bad escape sequence");
					return null;
				}
				body[length++] = b;
				escaped = false;
			} else if (b == ESCAPE) {
				escaped = true;
			} else {
				body[length++] = b;
			}
		}
		if (escaped) {
			LOG.debug("Frame dropped: ends inside an escape sequence");
			return null;
		}
		if (length < HEADER_SIZE + CRC_SIZE) {
			LOG.debug("Frame dropped: {} bytes are too few", length);
			return null;
		}
		int crc = (body[length - 2] & 0xFF) | (body[length - 1] & 0xFF) << 8;
		if (crc != crc16(body, length - CRC_SIZE)) {
			LOG.debug("Frame dropped: checksum error");
			return null;
		}
		if (body[0] != version) {
			LOG.debug("Frame dropped: version {} instead of {}", body[0] & 0xFF, version & 0xFF);
			return null;
		}
		ProtocolMessage message = new ProtocolMessage();
		message.setProtocolVersion(body[0]);
		message.setAction(body[1]);
		message.setCommand((short) ((body[2] & 0xFF) | (body[3] & 0xFF) << 8));
		message.setResult(body[4]);
		byte[] data = new byte[length - HEADER_SIZE - CRC_SIZE];
		System.arraycopy(body, HEADER_SIZE, data, 0, data.length);
		message.setData(data);
		return message;
	}

	/**
	 * CRC-16/CCITT-FALSE over the first length bytes: polynomial 0x1021, initial value 0xFFFF, no
	 * reflection, no final XOR. The check value for "123456789" is 0x29B1.
	 */
	static int crc16(byte[] bytes, int length) {
		int crc = 0xFFFF;
		for (int i = 0; i < length; i++) {
			crc ^= (bytes[i] & 0xFF) << 8;
			for (int bit = 0; bit < 8; bit++) {
				if ((crc & 0x8000) != 0) {
					crc = (crc << 1) ^ 0x1021;
				} else {
					crc <<= 1;
				}
			}
			crc &= 0xFFFF;
		}
		return crc;
	}
}
