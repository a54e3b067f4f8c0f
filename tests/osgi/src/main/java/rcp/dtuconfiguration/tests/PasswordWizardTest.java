/*
 * Restarts the device with password 4321 marked expired, finds the password wizard the program
 * opens, and walks through it. A wrong password shows an error on the next page, the right one
 * authorizes, mismatched new passwords are flagged, and matching ones set 5555. It ends by
 * checking authorization with the old and new passwords and restarting the device without a
 * password.
 */
package rcp.dtuconfiguration.tests;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.junit.Test;

import rcp.dtuconfiguration.controller.Controller;

/** A refused read opens the password wizard, which authorizes and sets a new password. */
public class PasswordWizardTest {

	/**
	 * The dialog found by the test method; press uses its shell and current page.
	 */
	private WizardDialog wizard;

	private void type(Object page, String field, String text) {
		Text widget = Ui.field(page, field);
		Ui.sync(() -> {
			widget.setText(text);
			// Sends the KeyUp that typing would, since setText does not.
			widget.notifyListeners(SWT.KeyUp, new Event());
		});
	}

	private IWizardPage press(String label) {
		// The dialog constants carry a mnemonic '&', which Ui.button strips from button texts, so
		// it is removed here too.
		Ui.click(Ui.button(Ui.sync(wizard::getShell), label.replace("&", "")));
		return Ui.sync(wizard::getCurrentPage);
	}

	@Test
	public void wizardAuthorizesAndSetsANewPassword() throws Exception {
		DeviceStandIn device = DeviceStandIn.shared().start("--password", "4321", "--expired");
		wizard = Ui.waitFor("the password wizard", () -> {
			for (Shell shell : Ui.display().getShells()) {
				if (shell.isVisible() && shell.getData() instanceof WizardDialog) {
					return (WizardDialog) shell.getData();
				}
			}
			return null;
		});
		IWizardPage current = Ui.sync(wizard::getCurrentPage);
		type(current, "text", "1111");
		IWizardPage next = press(IDialogConstants.NEXT_LABEL);
		assertEquals(rcp.dtuconfiguration.wizard.Messages.PasswordWizardNewPage_0, Ui.sync(next::getErrorMessage));
		device.waitForLog("wrong password");

		press(IDialogConstants.BACK_LABEL);
		type(current, "text", "4321");
		press(IDialogConstants.NEXT_LABEL);
		device.waitForLog("authorized");
		// Incomplete while the new-password fields are empty.
		assertFalse(Ui.sync(next::isPageComplete));
		type(next, "textNewPass", "5555");
		type(next, "textNewPassRep", "5556");
		assertEquals(rcp.dtuconfiguration.wizard.Messages.PasswordWizardNewPage_7, Ui.sync(next::getErrorMessage));
		type(next, "textNewPassRep", "5555");
		IWizardPage done = press(IDialogConstants.NEXT_LABEL);
		device.waitForLog("password is now '5555'");
		assertTrue(Ui.sync(done::isPageComplete));
		press(IDialogConstants.FINISH_LABEL);

		assertFalse(Controller.INSTANCE.authorizeRun("4321"));
		assertTrue(Controller.INSTANCE.authorizeRun("5555"));
		device.start();
		device.connect();
	}
}
