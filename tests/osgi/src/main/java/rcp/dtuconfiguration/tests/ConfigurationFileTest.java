/*
 * Drives the Device info view's Save, Open and Write buttons through native file dialogs, using a
 * JSON file in the temporary folder. The saved file is edited so that the entry with command 0
 * holds "300", then opened again. The result is checked in the model and in the System view, then
 * written to the device. Last, a truncated JSON file must log an error on the debug console and
 * leave the current model object in place.
 */
package rcp.dtuconfiguration.tests;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.eclipse.jface.text.IDocument;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.console.ConsolePlugin;
import org.eclipse.swt.widgets.Text;
import org.junit.Test;

import rcp.dtuconfiguration.views.DebugConsoleView;
import rcp.dtuconfiguration.views.DeviceInfoView;
import rcp.dtuconfiguration.views.Messages;
import rcp.dtuconfiguration.views.SystemView;
import rcp.dtumodel.model.ICommandKey;
import rcp.dtumodel.model.Model;
import rcp.dtumodel.model.ModelManager;
import rcp.dtumodel.model.Parameter;

/** Save writes the model as JSON, Open reads it back into the views, Write sends it. */
public class ConfigurationFileTest {

	@Test
	public void savedConfigurationOpensAndWrites() throws Exception {
		DeviceStandIn device = DeviceStandIn.shared();
		DeviceInfoView info = Ui.view(DeviceInfoView.ID);
		Composite buttons = Ui.sync(() -> Ui.<Text> field(info, "textIMEI").getParent());
		File file = new File(System.getProperty("java.io.tmpdir"), "configuration.json");

		Ui.clickAsync(Ui.button(buttons, Messages.DeviceInfoView_9));
		Ui.answerFileDialog(file.getPath());
		Ui.waitUntil("the saved file", () -> file.length() > 0);
		Ui.sync(() -> { }); // the UI thread is writing it: this waits until the file is whole
		String json = Files.readString(file.toPath());
		assertTrue(json.startsWith("{\n"));
		// Replaces the first quoted digit string after "value" : in the object whose "command" is
		// 0 with "300"; the opened model must then show it as TIME_PERIOD.
		Files.writeString(file.toPath(), json.replaceFirst("(\"command\" : 0,[^}]*\"value\" : )\"\\d*\"", "$1\"300\""));

		Ui.clickAsync(Ui.button(buttons, Messages.DeviceInfoView_6));
		Ui.answerFileDialog(file.getPath());
		Parameter period = Ui.waitFor("the opened model", () -> {
			Parameter p = ModelManager.INSTANCE.getModel().getParameter(ICommandKey.TIME_PERIOD);
			return "300".equals(p.getValue()) ? p : null;
		});
		assertTrue(period.isEnabled() && period.isChanged());
		SystemView system = Ui.view("rcp.dtuconfiguration.views.SystemView");
		assertEquals("300", Ui.text(system, "text"));

		Ui.clickAsync(Ui.button(buttons, Messages.DeviceInfoView_1));
		// Write asks for confirmation in a shell titled DeviceInfoView_27; the log then shows 300
		// as four little-endian bytes.
		Ui.click(Ui.button(Ui.shell(Messages.DeviceInfoView_27), Messages.DeviceInfoView_48));
		device.waitForLog("RX write [0] 4 bytes 2C 01 00 00");

		Model opened = ModelManager.INSTANCE.getModel();
		File broken = new File(System.getProperty("java.io.tmpdir"), "broken.json");
		Files.writeString(broken.toPath(), "{ \"parameters\" : [");
		IDocument console = ((DebugConsoleView) Arrays.stream(ConsolePlugin.getDefault().getConsoleManager().getConsoles())
				.filter(c -> c instanceof DebugConsoleView).findFirst().get()).getDocument();
		// Only console text appended after this length is searched, so an earlier error cannot
		// satisfy the wait.
		int logged = console.getLength();
		Ui.clickAsync(Ui.button(buttons, Messages.DeviceInfoView_6));
		Ui.answerFileDialog(broken.getPath());
		Ui.waitUntil("the logged error", () -> console.get().substring(logged).contains("ERROR rcp.dtuconfiguration.views.DeviceInfoView"));
		assertSame(opened, ModelManager.INSTANCE.getModel());
	}
}
