/*
 * Restarts the device with password 0000, clears PORT and turns discovery on, then waits until
 * discovery stores the device's port and a firmware read is answered. It then points PORT at a
 * missing path and waits for the port to close. Finally it restarts and reconnects the device
 * without a password for the tests that follow.
 */
package rcp.dtuconfiguration.tests;

import static org.junit.Assert.assertEquals;

import org.eclipse.jface.preference.IPreferenceStore;
import org.junit.Test;

import rcp.dtuconfiguration.Activator;
import rcp.dtuconfiguration.controller.Controller;
import rcp.dtuconfiguration.serial.ITransport;
import rcp.dtumodel.model.ICommandKey;
import rcp.dtumodel.model.Parameter;
import rcp.dtumodel.model.ParameterFactory;

/** Discovery finds the device with the stored password; a preference change reconnects. */
public class ConnectTest {

	/**
	 * Reads the Controller's private transport field by reflection and reports whether it is open.
	 */
	private static boolean open() {
		ITransport transport = Ui.field(Controller.INSTANCE, "transport");
		return transport.isOpen();
	}

	@Test
	public void discoveryFindsTheDeviceAndPreferencesReconnect() throws Exception {
		DeviceStandIn device = DeviceStandIn.shared().start("--password", "0000");
		IPreferenceStore store = Activator.getDefault().getPreferenceStore();
		store.setValue("PORT", "");
		store.setValue("DISCOVERY", true);
		Ui.waitUntil("discovery of " + device.getPort(), () -> device.getPort().equals(store.getString("PORT")) && open());
		device.waitForLog("RX read [255] 4 bytes '0000'");
		Parameter firmware = ParameterFactory.createParameter(ICommandKey.FIRMWARE_VERSION);
		Ui.waitUntil("an authorized read", () -> Controller.INSTANCE.readParameter(firmware) && !firmware.getValue().isEmpty());
		assertEquals("DTU42.00.05", firmware.getValue());

		store.setValue("DISCOVERY", false);
		store.setValue("PORT", "/dev/ttyS-none");
		Ui.waitUntil("the port closed", () -> !open());
		device.start();
		device.connect();
	}
}
