/*
 * Tests the ModelManager singleton: saving the model to a JSON file and loading it back, and
 * deriving hardware type, hardware name, modem type and input names from parameter values. Every
 * test uses ModelManager.INSTANCE, so each one first installs its own model. After setModel(null),
 * getModel yields a model of more than 100 parameters. The hardware tests start from an empty new
 * Model instead.
 */
package rcp.dtumodel.model;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ModelManagerTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Goes through getModel each time, so it writes into whatever model the test installed last.
	 */
	private static void set(short command, String value) {
		ModelManager.INSTANCE.getModel().getParameter(command).setValue(value);
	}

	@Test
	public void aSavedModelLoadsBackWithWritableParametersEnabledAndChanged() throws Exception {
		ModelManager.INSTANCE.setModel(null);
		Model model = ModelManager.INSTANCE.getModel();
		assertTrue(model.getParameters().size() > 100);
		Parameter apn = model.getParameter(ICommandKey.APN_SIM1);
		apn.setValue("internet");
		apn.setEnabled(false);
		Parameter imei = model.getParameter(ICommandKey.MODEM_IMEI);
		imei.setValue("356938035643809");
		imei.setEnabled(false);
		// The raw bytes include 0xC0 and a zero so the round trip is checked on values outside
		// plain text.
		model.getParameter(ICommandKey.BAND_MASK).setRawValue(new byte[] { 1, (byte) 0xC0, 0 });
		String file = new File(folder.getRoot(), "config.json").getPath();
		ModelManager.INSTANCE.save(file);

		// loadAsModel returns the loaded model on its own, so both can be compared field by field.
		Model loaded = ModelManager.INSTANCE.loadAsModel(file);
		assertEquals(model.getParameters().keySet(), loaded.getParameters().keySet());
		Parameter loadedApn = loaded.getParameter(ICommandKey.APN_SIM1);
		assertEquals("internet", loadedApn.getValue());
		assertEquals(apn.getName(), loadedApn.getName());
		assertEquals(apn.getPattern(), loadedApn.getPattern());
		assertEquals(apn.getMax(), loadedApn.getMax());
		assertEquals(Parameter.TYPE.STRING, loadedApn.getType());
		// APN was saved disabled, yet it loads enabled and changed, while IMEI below stays
		// disabled and unchanged: loading sets these flags by parameter rather than restoring the
		// saved ones.
		assertTrue(loadedApn.isEnabled() && loadedApn.isChanged() && loadedApn.isRebootMustHave());
		Parameter loadedImei = loaded.getParameter(ICommandKey.MODEM_IMEI);
		assertEquals("356938035643809", loadedImei.getValue());
		assertFalse(loadedImei.isEnabled() || loadedImei.isChanged());
		assertArrayEquals(new byte[] { 1, (byte) 0xC0, 0 }, loaded.getParameter(ICommandKey.BAND_MASK).getRawValue());

		ModelManager.INSTANCE.load(file);
		// The current model already held "internet", so this only shows that load accepts the file
		// and the value stays.
		assertEquals("internet", ModelManager.INSTANCE.getModel().getParameter(ICommandKey.APN_SIM1).getValue());
	}

	@Test
	public void hardwareIsNamedFromTheFirmwarePrefix() {
		ModelManager.INSTANCE.setModel(new Model());
		assertEquals(ModelManager.HardwareType.UNKNOWN, ModelManager.INSTANCE.getHardwareType());
		assertEquals("", ModelManager.INSTANCE.getHardwareName());
		set(ICommandKey.FIRMWARE_VERSION, "DTU22.04.17");
		// A "DTU22" firmware prefix maps to RTU602.
		assertEquals(ModelManager.HardwareType.RTU602, ModelManager.INSTANCE.getHardwareType());
		set(ICommandKey.FIRMWARE_VERSION, "DTU42.00.05");
		assertEquals(Messages.ModelManager_4, ModelManager.INSTANCE.getHardwareName());
		set(ICommandKey.MODEL_NAME, "1");
		// With DTU firmware the model name parameter changes the hardware name.
		assertEquals(Messages.ModelManager_9, ModelManager.INSTANCE.getHardwareName());
		set(ICommandKey.FIRMWARE_VERSION, "RTU02.03.01");
		// The model name is still "1" here, yet RTU02 firmware gives ModelManager_0, so the model
		// name did not change this name.
		assertEquals(Messages.ModelManager_0, ModelManager.INSTANCE.getHardwareName());
		set(ICommandKey.TYPE_MODEM, "2");
		assertEquals(ModelManager.ModemType.SIM7020E, ModelManager.INSTANCE.getModemType());
		assertEquals(Messages.ModelManager_2, ModelManager.INSTANCE.getHardwareName());
		ModelManager.INSTANCE.getModel().getParameter(ICommandKey.TYPE_MODEM).setEnabled(false);
		// A disabled modem type parameter counts as unknown, even though its value is still "2".
		assertEquals(ModelManager.ModemType.UNKNOWN, ModelManager.INSTANCE.getModemType());
	}

	@Test
	public void inputsAreNamedByHardware() {
		ModelManager.INSTANCE.setModel(new Model());
		// With no firmware version, every input reads "Not available".
		assertEquals("Not available", ModelManager.INSTANCE.getIOName(1));
		set(ICommandKey.FIRMWARE_VERSION, "RTU800.00.01");
		// On RTU800 the input numbers do not follow the pin labels: input 5 is P11 [S-] and input
		// 12 is P10.
		assertEquals("P11 [S-]", ModelManager.INSTANCE.getIOName(5));
		assertEquals("P10", ModelManager.INSTANCE.getIOName(12));
		set(ICommandKey.FIRMWARE_VERSION, "RTU600.03.01");
		assertEquals("IO4", ModelManager.INSTANCE.getIOName(4));
		// Input 5 exists on RTU800 but not on RTU600.
		assertEquals("Not available", ModelManager.INSTANCE.getIOName(5));
	}
}
