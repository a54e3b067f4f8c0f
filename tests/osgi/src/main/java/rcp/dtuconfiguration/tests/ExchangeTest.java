/*
 * Writes and reads back one parameter of each type through the Controller and checks the bytes the
 * device logs. It then checks the Controller's result for an unknown parameter, a wrongly typed
 * write and a write the device refuses.
 */
package rcp.dtuconfiguration.tests;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import rcp.dtuconfiguration.controller.Controller;
import rcp.dtumodel.model.ICommandKey;
import rcp.dtumodel.model.Parameter;
import rcp.dtumodel.model.ParameterFactory;

/** The Controller's encoding of each parameter type on write and its decoding on read, and the device's results. */
public class ExchangeTest {

	/**
	 * Uses a fresh parameter for the read, so the value returned can only come from the device.
	 */
	private static String roundTrip(int command, String value) {
		Parameter written = ParameterFactory.createParameter((short) command);
		written.setValue(value);
		assertTrue(Controller.INSTANCE.writeParameter(written));
		Parameter read = ParameterFactory.createParameter((short) command);
		assertTrue(Controller.INSTANCE.readParameter(read));
		return read.getValue();
	}

	@Test
	public void everyTypeComesBackAsWritten() throws Exception {
		DeviceStandIn device = DeviceStandIn.shared();
		assertEquals("-5", roundTrip(48, "-5"));
		// -5 travels as one byte, FB in two's complement.
		device.waitForLog("RX write [48] 1 bytes FB");
		assertEquals("1000", roundTrip(198, "1000"));
		device.waitForLog("RX write [198] 2 bytes E8 03");
		assertEquals("86400", roundTrip(0, "86400"));
		assertEquals("apn.example", roundTrip(4, "apn.example"));
		assertEquals("01:02:03", roundTrip(199, "01:02:03"));
		// 01:02:03 travels as 3723 seconds (1*3600 + 2*60 + 3), which is 0x0E8B in four
		// little-endian bytes.
		device.waitForLog("RX write [199] 4 bytes 8B 0E 00 00");
		// 4294967295 is the largest unsigned 32-bit value.
		assertEquals("4294967295", roundTrip(47, "4294967295"));
	}

	@Test
	public void deviceResultsDisableOrRefuse() throws Exception {
		DeviceStandIn.shared();
		Parameter unknown = ParameterFactory.createParameter(ICommandKey.OUT1_MODE);
		assertTrue(Controller.INSTANCE.readParameter(unknown));
		assertFalse(unknown.isEnabled());

		// Declared as a two-character STRING under the TIME command, so "ab" is not a valid time
		// and the write must return false.
		Parameter badTime = new Parameter("Time", ICommandKey.TIME, 0, 255, Parameter.TYPE.STRING,
				Parameter.ATTRIBUTE.READ_WRITE, 2, true, "", true, false);
		badTime.setValue("ab");
		assertFalse(Controller.INSTANCE.writeParameter(badTime));

		Parameter firmware = ParameterFactory.createParameter(ICommandKey.FIRMWARE_VERSION);
		firmware.setValue("DTU42.00.99");
		assertFalse(Controller.INSTANCE.writeParameter(firmware));
	}
}
