package rcp.dtuprotocol;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import rcp.utils.arrays.ArraysConvert;

public class ProtocolMessageCoderTest {

	private static ProtocolMessage message(byte version, short command, byte[] data) {
		ProtocolMessage message = new ProtocolMessage();
		message.setProtocolVersion(version);
		message.setAction((byte) 7);
		message.setCommand(command);
		message.setResult((byte) 4);
		message.setData(data);
		return message;
	}

	/**
	 * What Transport hands on: the bytes between the start and end bytes.
	 */
	private static List<Byte> inner(byte[] frame) {
		assertEquals((byte) 0xC0, frame[0]);
		assertEquals((byte) 0xC2, frame[frame.length - 1]);
		List<Byte> bytes = new ArrayList<>();
		for (int i = 1; i < frame.length - 1; i++) {
			bytes.add(frame[i]);
		}
		return bytes;
	}

	@Test
	public void roundTripKeepsSpecialBytesOutOfTheFrame() {
		byte[] data = { (byte) 0xC0, (byte) 0xC2, (byte) 0xDB, 0x0A, 0x00, (byte) 0xFF, (byte) 0xE0 };
		// Command 0x01C2 puts the end byte into the command field as well.
		byte[] frame = ProtocolMessageCoder.encode(message((byte) 2, (short) 0x01C2, data));
		List<Byte> inner = inner(frame);
		for (Byte b : inner) {
			if (b == (byte) 0xC0 || b == (byte) 0xC2) {
				throw new AssertionError("unescaped frame byte in " + ArraysConvert.bytesToHex(frame));
			}
		}
		ProtocolMessage decoded = ProtocolMessageCoder.decode(inner, (byte) 2);
		assertNotNull(decoded);
		assertEquals(2, decoded.getProtocolVersion());
		assertEquals(7, decoded.getAction());
		assertEquals(0x01C2, decoded.getCommand());
		assertEquals(4, decoded.getResult());
		assertArrayEquals(data, decoded.getData());

		ProtocolMessage empty = ProtocolMessageCoder.decode(inner(ProtocolMessageCoder.encode(
				message((byte) 2, (short) 308, null))), (byte) 2);
		assertEquals(308, empty.getCommand());
		assertEquals(0, empty.getData().length);
	}

	@Test
	public void damagedOrForeignFramesGiveNull() {
		byte[] frame = ProtocolMessageCoder.encode(message((byte) 2, (short) 13, "DTU42.00.05".getBytes()));
		List<Byte> inner = inner(frame);
		for (int i = 0; i < inner.size(); i++) {
			List<Byte> damaged = new ArrayList<>(inner);
			damaged.set(i, (byte) (damaged.get(i) ^ 0x10));
			assertNull("flipped byte " + i, ProtocolMessageCoder.decode(damaged, (byte) 2));
		}
		assertNull(ProtocolMessageCoder.decode(inner.subList(0, inner.size() - 1), (byte) 2));
		assertNull(ProtocolMessageCoder.decode(new ArrayList<>(), (byte) 2));
		assertNull(ProtocolMessageCoder.decode(inner, (byte) 1));
		assertNull(ProtocolMessageCoder.decode(inner(ProtocolMessageCoder.encode(
				message((byte) 3, (short) 13, new byte[0]))), (byte) 2));
	}

	@Test
	public void numbersAreLittleEndian() {
		assertArrayEquals(new byte[] { 0x01, 0x02, 0x00, 0x00 }, ArraysConvert.intToArray(513));
		assertArrayEquals(new byte[] { 0x01, 0x02 }, ArraysConvert.shortToArray((short) 513));
		byte[] bytes = { 0x00, (byte) 0xFE, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF };
		assertEquals(-2, ArraysConvert.arrayToInt(bytes, 1));
		assertEquals(0xFFFE, ArraysConvert.arrayToUShort(bytes, 1));
		assertArrayEquals(new byte[] { 0x01, 0x02, 0x00, 0x00, 0x05 },
				ArraysConvert.concat(ArraysConvert.intToArray(513), new byte[] { 0x05 }));
	}
}
