/*
 * Opens the Service dialog from the Device info view before each test and closes it after. One
 * test presses the command buttons, answers their native confirmation boxes, and checks each
 * command in the device log. The other tries a missing file and a folder as firmware, then sends a
 * 1000-byte file and waits for the reported success and the device's reboot and reconnection.
 */
package rcp.dtuconfiguration.tests;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import rcp.dtuconfiguration.views.DeviceInfoView;
import rcp.dtuconfiguration.views.Messages;
import rcp.dtuconfiguration.views.ServiceDialog;

/** The Service dialog's commands and the firmware update reach the device. */
public class ServiceTest {

	private DeviceStandIn device;
	private Shell shell;
	private ServiceDialog dialog;

	@Before
	public void openServiceDialog() throws Exception {
		device = DeviceStandIn.shared();
		DeviceInfoView info = Ui.view(DeviceInfoView.ID);
		// Clicked asynchronously because the dialog is modal and would block a synchronous click
		// until it closed.
		Ui.clickAsync(Ui.button(Ui.sync(() -> Ui.<Text> field(info, "textIMEI").getParent()), Messages.DeviceInfoView_2));
		shell = Ui.shell(Messages.DeviceInfoView_2);
		dialog = (ServiceDialog) Ui.sync(() -> shell.getData());
	}

	@After
	public void close() {
		// Closed on the UI thread so the next test opens a new dialog.
		Ui.sync(() -> dialog.close());
	}

	/** Presses a command button and confirms its question. */
	private void confirm(String button) {
		Ui.clickAsync(Ui.button(shell, button));
		Ui.answerMessageBox(SWT.OK);
	}

	@Test
	public void commandsReachTheDevice() {
		Text key = Ui.field(dialog, "text");
		Ui.sync(() -> key.setText("short"));
		confirm(Messages.ServiceDialog_button_1_text);
		// A five-character key draws a second message box after the confirmation; only the
		// 16-character key below is checked in the device log.
		Ui.answerMessageBox(SWT.OK);
		Ui.sync(() -> key.setText("0123456789abcdef"));
		confirm(Messages.ServiceDialog_button_1_text);
		device.waitForLog("RX write [10] 16 bytes '0123456789abcdef'");
		confirm(Messages.ServiceDialog_0);
		device.waitForLog("energy counter cleared");
		confirm(Messages.ServiceDialog_1);
		device.waitForLog("RX write [112]");
		Ui.click(Ui.button(shell, Messages.ServiceDialog_button_4_text));
		device.waitForLog("RX write [113] 4 bytes 80 25 00 00");
		Ui.click(Ui.button(shell, Messages.ServiceDialog_9));
		device.waitForLog("clock set");
	}

	@Test
	public void firmwareGoesInFramesAndEndsInSuccess() throws Exception {
		Text path = Ui.field(dialog, "textFirmwareFile");
		Label result = Ui.field(dialog, "lblResult");
		Ui.sync(() -> path.setText(new File("missing.bin").getAbsolutePath()));
		Ui.click(Ui.button(shell, Messages.ServiceDialog_14));
		assertEquals(Messages.ServiceDialog_13, Ui.sync(result::getText));
		// A folder as the firmware file leaves the start button enabled.
		Ui.sync(() -> path.setText(System.getProperty("java.io.tmpdir")));
		Ui.click(Ui.button(shell, Messages.ServiceDialog_14));
		assertTrue(Ui.sync(Ui.<Button> field(dialog, "buttonFirmwareStart")::isEnabled));

		File firmware = new File(System.getProperty("java.io.tmpdir"), "firmware.bin");
		byte[] bytes = new byte[1000];
		new java.util.Random(7).nextBytes(bytes);
		Files.write(firmware.toPath(), bytes);
		Ui.sync(() -> path.setText(firmware.getPath()));
		Ui.click(Ui.button(shell, Messages.ServiceDialog_14));
		Ui.waitFor("success", () -> "success".equals(result.getText()) ? result : null);
		// E8 03 00 00 is 1000, the file length, in four little-endian bytes.
		device.waitForLog("RX write [15] 4 bytes E8 03 00 00");
		device.waitForLog("firmware complete: 1000 bytes");
		// The update ends with a reboot; this waits for the reconnection before the next test.
		device.awaitReboot();
	}
}
