/*
 * Tests the Input view's type selector and min-max fields by setting firmware, profile and
 * sensor-type values directly in the shared model. Each test restores these values in a finally
 * block so later tests see the device's values. The first test stores a type the firmware allows
 * and answers the information box for one it refuses. The second refreshes the view with profiles
 * 4, 3 and 4 and checks when the max field is enabled.
 */
package rcp.dtuconfiguration.tests;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.Map;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.widgets.Text;
import org.junit.Test;

import rcp.dtuconfiguration.views.Input;
import rcp.dtuconfiguration.views.InputType;
import rcp.dtuconfiguration.views.Messages;
import rcp.dtumodel.model.ICommandKey;
import rcp.dtumodel.model.ModelManager;
import rcp.dtumodel.model.Parameter;

/**
 * An input-type selector stores the type, and refuses one the hardware lacks with an information box;
 * the min-max fields follow the device's profile.
 */
public class InputTypeTest {

	/**
	 * Finds the InputType with this value in the viewer's input on the UI thread. It then selects
	 * it asynchronously, since a refused type opens a modal box that would block a synchronous
	 * call.
	 */
	private static void select(ComboViewer viewer, int value) {
		@SuppressWarnings("unchecked")
		InputType type = Ui.sync(() -> ((List<InputType>) viewer.getInput()).stream().filter(t -> t.getValue() == value)
				.findFirst().get());
		Ui.display().asyncExec(() -> viewer.setSelection(new StructuredSelection(type), true));
	}

	@Test
	public void typeIsStoredUnlessTheHardwareLacksIt() {
		Input view = Ui.view("rcp.dtuconfiguration.views.Input");
		ComboViewer input1 = Ui.<Map<Integer, ComboViewer>> field(view, "inputsType").get(1);
		Parameter firmware = ModelManager.INSTANCE.getModel().getParameter(ICommandKey.FIRMWARE_VERSION);
		Parameter type = ModelManager.INSTANCE.getModel().getParameter(ICommandKey.TYPE_SENSOR1);
		String device = firmware.getValue();
		// A firmware version under which type 7 is accepted and type 6 is refused.
		firmware.setValue("DTU02.02.01");
		try {
			select(input1, 7);
			Ui.waitUntil("type 7 stored", () -> "7".equals(type.getValue()));
			assertTrue(type.isChanged());
			select(input1, 6);
			Ui.click(Ui.button(Ui.shell(Messages.AlarmSettingsView_91), IDialogConstants.OK_LABEL));
			// The refused selection leaves the stored value at 7.
			assertEquals("7", type.getValue());
		} finally {
			firmware.setValue(device);
		}
	}

	@Test
	public void minMaxFieldsFollowTheProfileOnEveryRefresh() {
		Input view = Ui.view("rcp.dtuconfiguration.views.Input");
		Text max = Ui.<Map<Integer, Text>> field(view, "inputsMaxValue").get(1);
		Parameter firmware = ModelManager.INSTANCE.getModel().getParameter(ICommandKey.FIRMWARE_VERSION);
		Parameter profile = ModelManager.INSTANCE.getModel().getParameter(ICommandKey.PROFILE_VERSION);
		Parameter type = ModelManager.INSTANCE.getModel().getParameter(ICommandKey.TYPE_SENSOR1);
		String[] device = { firmware.getValue(), profile.getValue(), type.getValue() };
		firmware.setValue("DTU42.00.01");
		type.setValue("9");
		try {
			for (String version : new String[] { "4", "3", "4" }) {
				profile.setValue(version);
				ModelManager.INSTANCE.notifyListeners(this, "model");
				// The profile string is the failure message; the field must be enabled only for
				// profile "4".
				assertEquals(version, "4".equals(version), Ui.sync(max::isEnabled));
			}
		} finally {
			firmware.setValue(device[0]);
			profile.setValue(device[1]);
			type.setValue(device[2]);
			ModelManager.INSTANCE.notifyListeners(this, "model");
		}
	}
}
