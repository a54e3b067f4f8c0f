/*
 * Tests how ControlUtils.updateParameter copies a widget's state into a Parameter. Text is
 * validated before it is stored, while combo, checkbox and scale store a selection index, 0 or 1,
 * and a position as decimal strings. Every test shares one Display and Shell, made once before and
 * disposed once after them.
 */
package rcp.dtuconfiguration.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Scale;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import rcp.dtumodel.model.ICommandKey;
import rcp.dtumodel.model.Parameter;
import rcp.dtumodel.model.ParameterFactory;

/** Needs a display (xvfb-run). */
public class ControlUtilsTest {

	private static Display display;
	private static Shell shell;

	@BeforeClass
	public static void openShell() {
		display = new Display();
		shell = new Shell(display);
	}

	@AfterClass
	public static void closeShell() {
		// Disposing the display also disposes the shell and every widget made on it.
		display.dispose();
	}

	@Test
	public void textIsValidatedBeforeItIsStored() {
		Parameter timezone = ParameterFactory.createParameter(ICommandKey.TIME_ZONE);
		// Starting at "3" makes the later "5" a change, so isChanged can be checked.
		timezone.setValue("3");
		Text text = new Text(shell, SWT.BORDER);

		text.setText("5");
		ControlUtils.updateParameter(text, timezone);
		assertEquals("5", timezone.getValue());
		assertTrue(timezone.isValid() && timezone.isChanged());

		text.setText("15");
		ControlUtils.updateParameter(text, timezone);
		// A rejected entry leaves the last good value in place but marks the parameter invalid.
		assertEquals("5", timezone.getValue());
		assertFalse(timezone.isValid());

		text.setText("5");
		ControlUtils.updateParameter(text, timezone);
		// Entering a valid text again clears the invalid state.
		assertTrue(timezone.isValid() && timezone.isChanged());
	}

	@Test
	public void comboCheckboxAndScaleStoreIndexFlagAndPosition() {
		// A fresh parameter has not been edited yet, so isChanged below proves the combo update
		// set the flag.
		Parameter parameter = ParameterFactory.createParameter(ICommandKey.TIME_ZONE);
		Combo combo = new Combo(shell, SWT.READ_ONLY);
		combo.setItems("a", "b", "c");
		combo.select(2);
		ControlUtils.updateParameter(combo, parameter);
		assertEquals("2", parameter.getValue());
		assertTrue(parameter.isChanged());

		Button check = new Button(shell, SWT.CHECK);
		check.setSelection(true);
		ControlUtils.updateParameter(check, parameter);
		assertEquals("1", parameter.getValue());
		check.setSelection(false);
		ControlUtils.updateParameter(check, parameter);
		assertEquals("0", parameter.getValue());

		Scale scale = new Scale(shell, SWT.HORIZONTAL);
		scale.setMaximum(10);
		scale.setSelection(7);
		ControlUtils.updateParameter(scale, parameter);
		assertEquals("7", parameter.getValue());
	}
}
