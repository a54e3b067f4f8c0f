/*
 * Clicks Read in the Device info view and compares its fields with the device's seed file under
 * dtu.root and with fixed values.
 */
package rcp.dtuconfiguration.tests;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Properties;

import org.eclipse.swt.widgets.Text;
import org.junit.Test;

import rcp.dtuconfiguration.views.DeviceInfoView;
import rcp.dtuconfiguration.views.Messages;
import rcp.dtumodel.model.ModelManager;

/** The Read button of the Device info view fills it from the device. */
public class ReadDeviceTest {

	@Test
	public void readFillsDeviceInfo() throws IOException {
		DeviceStandIn.shared();
		Properties seed = new Properties();
		try (Reader reader = Files.newBufferedReader(Paths.get(System.getProperty("dtu.root"), "stubs/device/seed.properties"))) {
			seed.load(reader);
		}
		// Seed string values carry a "str:" prefix, stripped here; key 11 holds the IMEI and key 9
		// the CCID.
		String imei = seed.getProperty("11").substring("str:".length());
		DeviceInfoView view = Ui.view(DeviceInfoView.ID);
		Ui.click(Ui.button(Ui.sync(() -> Ui.<Text> field(view, "textIMEI").getParent()), Messages.DeviceInfoView_0));
		// Waits on the UI thread until the IMEI field holds the seed value; the other fields are
		// checked once it does.
		Ui.waitFor("IMEI " + imei, () -> imei.equals(Ui.<Text> field(view, "textIMEI").getText()) ? imei : null);
		assertEquals("RTU800 model 0", ModelManager.INSTANCE.getHardwareName());
		assertEquals(ModelManager.INSTANCE.getHardwareName(), Ui.text(view, "text"));
		// The time text is the failure message, so a wrong offset shows the whole value.
		assertTrue(Ui.text(view, "textTime"), Ui.text(view, "textTime").endsWith("+0300"));
		assertEquals("76%", Ui.text(view, "textQuality"));
		assertEquals(seed.getProperty("9").substring("str:".length()), Ui.text(view, "textCCID"));
	}
}
