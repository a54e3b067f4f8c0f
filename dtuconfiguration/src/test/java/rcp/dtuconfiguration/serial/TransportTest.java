/*
 * Tests that Transport, fed one byte stream in two pieces, rebuilds a single escaped protocol
 * frame and sets aside the plain text lines around it as debug output. The frame is made by
 * ProtocolMessageCoder.encode and sits between two newline-ended lines. The stream is cut in the
 * middle of the frame, so Transport must keep a half-read frame between process calls. Frames and
 * debug lines come out through separate receive calls.
 */
package rcp.dtuconfiguration.serial;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import rcp.dtuprotocol.ProtocolMessage;
import rcp.dtuprotocol.ProtocolMessageCoder;
import rcp.utils.arrays.ArraysConvert;

public class TransportTest {

	/**
	 * Unboxes the received bytes and reads them as ASCII so debug lines compare as strings; the
	 * expected strings have no newline, so receiveDebug returns a line without its terminator.
	 */
	private static String text(ByteMessage message) {
		List<Byte> bytes = message.getBytes();
		byte[] array = new byte[bytes.size()];
		for (int i = 0; i < array.length; i++) {
			array[i] = bytes.get(i);
		}
		return new String(array, StandardCharsets.US_ASCII);
	}

	@Test
	public void splitFrameDecodesAndDebugLinesComeOutBetweenFrames() {
		ProtocolMessage sent = new ProtocolMessage();
		sent.setProtocolVersion((byte) 2);
		sent.setAction((byte) 7);
		sent.setCommand((short) 1);
		// The start, end and escape bytes and a newline inside the data must not end the frame.
		byte[] data = { (byte) 0xC0, 0x0A, (byte) 0xC2, (byte) 0xDB };
		sent.setData(data);
		byte[] frame = ProtocolMessageCoder.encode(sent);
		byte[] stream = ArraysConvert.concat(ArraysConvert.concat("boot ok\n".getBytes(StandardCharsets.US_ASCII),
				frame), "uptime 5 s\n".getBytes(StandardCharsets.US_ASCII));
		// "boot ok\n" is 8 bytes, so the cut falls after the whole first line and halfway through
		// the frame; the frame is at least 16 bytes (11 body bytes, 3 escape bytes for the data,
		// start and end).
		int split = "boot ok\n".length() + frame.length / 2;

		Transport transport = new Transport(ProtocolMessageCoder.START_OF_FRAME, ProtocolMessageCoder.END_OF_FRAME, true);
		transport.process(Arrays.copyOfRange(stream, 0, split));
		// Half a frame must not be delivered as a message.
		assertNull(transport.receive(10));
		transport.process(Arrays.copyOfRange(stream, split, stream.length));

		ByteMessage received = transport.receive(100);
		assertNotNull(received);
		// The version passed here must match the 2 set above, otherwise decode returns null even
		// for a good frame.
		ProtocolMessage decoded = ProtocolMessageCoder.decode(received.getBytes(), (byte) 2);
		assertNotNull(decoded);
		assertEquals(7, decoded.getAction());
		assertEquals(1, decoded.getCommand());
		// The data went out escaped and must come back exactly as sent.
		assertArrayEquals(data, decoded.getData());
		// The stream held only one frame.
		assertNull(transport.receive(10));

		// Debug lines come out in stream order: the line before the frame first, then the one
		// after it.
		assertEquals("boot ok", text(transport.receiveDebug(100)));
		assertEquals("uptime 5 s", text(transport.receiveDebug(100)));
		assertNull(transport.receiveDebug(10));
	}
}
