/*
 * Drives the edit-and-write path. Typing into the APN field and choosing combo items updates model
 * parameters and field colours. Pressing Write and answering yes sends the changed values to the
 * shared device, which then reboots. The changed flag is cleared afterwards, and a fresh read
 * shows the device holds the value. The device and `ModelManager.INSTANCE` are shared with other
 * tests, so what this test writes persists after it.
 */
package rcp.dtuconfiguration.tests;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.junit.Test;

import rcp.dtuconfiguration.controller.Controller;
import rcp.dtuconfiguration.views.ControlUtils;
import rcp.dtuconfiguration.views.DeviceInfoView;
import rcp.dtuconfiguration.views.EnergySavingSettingsView;
import rcp.dtuconfiguration.views.Messages;
import rcp.dtuconfiguration.views.SerialSettingsView;
import rcp.dtuconfiguration.views.SystemView;
import rcp.dtumodel.model.ICommandKey;
import rcp.dtumodel.model.ModelManager;
import rcp.dtumodel.model.Parameter;
import rcp.dtumodel.model.ParameterFactory;

/** An edited field is checked and stored; Write sends it and asks to reboot. */
public class WriteDeviceTest {

	/** Types the text into the field and leaves it, as the views store on focus loss. */
	static void type(Text field, String text) {
		Ui.sync(() -> {
			field.setText(text);
			// `setText` alone does not store; only the `FocusOut` listener validates the text and
			// updates the parameter.
			field.notifyListeners(SWT.FocusOut, new Event());
		});
	}

	@Test
	public void writeSendsEditedValuesAndRebootsOnYes() throws Exception {
		DeviceStandIn device = DeviceStandIn.shared();
		SystemView system = Ui.view("rcp.dtuconfiguration.views.SystemView");
		Text apn = Ui.field(system, "txtapnGPRS");
		Parameter parameter = ModelManager.INSTANCE.getModel().getParameter(ICommandKey.APN_SIM1);

		type(apn, "bad apn!");
		// An invalid value is rejected: the parameter is marked invalid, keeps its old value and
		// the field shows `invalidColor`.
		assertFalse(parameter.isValid());
		assertFalse("bad apn!".equals(parameter.getValue()));
		assertEquals(ControlUtils.invalidColor, Ui.sync(apn::getBackground));
		type(apn, "apn.test");
		assertEquals("apn.test", parameter.getValue());
		// A valid value is stored and marks the parameter changed, which is what Write later sends
		// and the field shows as `changedColor`.
		assertTrue(parameter.isValid() && parameter.isChanged());
		assertEquals(ControlUtils.changedColor, Ui.sync(apn::getBackground));

		EnergySavingSettingsView energy = Ui.view("rcp.dtuconfiguration.views.EnergySavingSettingsView");
		Combo pollRate = Ui.field(energy, "comboCurrentSensorRate");
		Ui.sync(() -> {
			// Index 3 is expected to store "3", so the poll rate combo's items map index to value
			// one to one.
			pollRate.select(3);
			pollRate.notifyListeners(SWT.Selection, new Event());
		});
		assertEquals("3", ModelManager.INSTANCE.getModel().getParameter(ICommandKey.CURRENT_SENSOR_BATTERY_POLL_RATE).getValue());

		SerialSettingsView serial = Ui.view("rcp.dtuconfiguration.views.SerialSettingsView");
		Combo baudrate = Ui.field(serial, "comboBaudrate");
		Parameter rate = ModelManager.INSTANCE.getModel().getParameter(ICommandKey.UART_BAUDRATE);
		// Clearing the baudrate first proves that the "9600" checked below comes from selecting
		// index 4, not from a value left over.
		rate.setValue(null);
		Ui.sync(() -> {
			baudrate.select(4);
			baudrate.notifyListeners(SWT.Selection, new Event());
		});
		assertEquals("9600", rate.getValue());

		DeviceInfoView info = Ui.view(DeviceInfoView.ID);
		// Clicked asynchronously because the Write action then asks a question whose shell is
		// awaited by title.
		Ui.clickAsync(Ui.button(Ui.sync(() -> Ui.<Text> field(info, "textIMEI").getParent()), Messages.DeviceInfoView_1));
		Shell question = Ui.shell(Messages.DeviceInfoView_27);
		Ui.click(Ui.button(question, Messages.DeviceInfoView_47));
		// "apn.test" is 8 characters, matching the 8 bytes logged for the APN write.
		device.waitForLog("RX write [4] 8 bytes 'apn.test'");
		device.waitForLog("RX write [220] 1 bytes 03");
		device.awaitReboot();
		// After the write and reboot the parameter is no longer marked changed.
		assertFalse(parameter.isChanged());

		// A fresh parameter read through the controller confirms that the device, not only the
		// model, holds "apn.test".
		Parameter stored = ParameterFactory.createParameter(ICommandKey.APN_SIM1);
		assertTrue(Controller.INSTANCE.readParameter(stored));
		assertEquals("apn.test", stored.getValue());
	}
}
