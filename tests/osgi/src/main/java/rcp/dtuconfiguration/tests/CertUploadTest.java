/*
 * Uploads a 300-byte file through the System view's certificate fields. It checks that the device
 * logs the length and that the view shows the file's CRC32, then checks that a missing file leaves
 * the upload button enabled.
 */
package rcp.dtuconfiguration.tests;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.zip.CRC32;

import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Text;
import org.junit.Test;

import rcp.dtuconfiguration.views.SystemView;

/** The certificate goes to the device in chunks and the view shows the device's checksum. */
public class CertUploadTest {

	@Test
	public void uploadShowsTheDevicesChecksum() throws Exception {
		DeviceStandIn device = DeviceStandIn.shared();
		File certificate = new File(System.getProperty("java.io.tmpdir"), "broker.crt");
		byte[] bytes = new byte[300];
		// A fixed seed makes the file, and so its checksum, the same on every run.
		new java.util.Random(11).nextBytes(bytes);
		Files.write(certificate.toPath(), bytes);
		CRC32 crc = new CRC32();
		crc.update(bytes);
		String expected = Integer.toHexString((int) crc.getValue());

		SystemView system = Ui.view("rcp.dtuconfiguration.views.SystemView");
		Text name = Ui.field(system, "txtCertFilename");
		Button upload = Ui.field(system, "button_2");
		Ui.sync(() -> name.setText(certificate.getPath()));
		Ui.click(upload);
		// 2C 01 00 00 is 300, the file length, in four little-endian bytes.
		device.waitForLog("RX write [306] 4 bytes 2C 01 00 00");
		Ui.waitFor("CRC " + expected, () -> expected.equals(Ui.<Text> field(system, "txtMqttCertCrc").getText()) ? expected : null);
		Ui.waitUntil("the upload button enabled", () -> Ui.sync(upload::getEnabled));

		Ui.sync(() -> name.setText(new File("missing.crt").getAbsolutePath()));
		Ui.click(upload);
		assertTrue(Ui.sync(upload::getEnabled));
	}
}
