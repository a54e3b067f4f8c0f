/*
 * Runs the password change as the last page of the wizard, each time the page is shown. If
 * PasswordWizardNewPage has already marked the session authenticated, it only reports that, and no
 * change is made. Otherwise it sends the new password from the shared data to Controller, and it
 * marks the page complete only when that call succeeds, which is what enables Finish.
 */
package rcp.dtuconfiguration.wizard;

import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rcp.dtuconfiguration.controller.Controller;

public class PasswordWizardNewDonePage extends WizardPage {
	static final Logger LOG = LoggerFactory.getLogger(PasswordWizardNewDonePage.class.getName());
	private PasswordWizardData wizardData;
	private Label lblNewLabel;
	
	/**
	 * Shares the wizard's PasswordWizardData, reading the authenticated flag and the new password
	 * written by PasswordWizardNewPage.
	 */
	protected PasswordWizardNewDonePage(PasswordWizardData wizardData) {
		super("\u0420\u040e\u0420\u0458\u0420\u00b5\u0420\u0405\u0420\u00b0 \u0420\u0457\u0420\u00b0\u0421\u0402\u0420\u0455\u0420\u00bb\u0421\u040f");
		setTitle("\u0420\u040e\u0420\u0458\u0420\u00b5\u0420\u0405\u0420\u00b0 \u0420\u0457\u0420\u00b0\u0421\u0402\u0420\u0455\u0420\u00bb\u0421\u040f");
		setDescription("\u0420\u0408\u0421\u0403\u0420\u0457\u0420\u00b5\u0421\u20ac\u0420\u0405\u0420\u0455");
		this.wizardData = wizardData; 
	}

	@Override
	public void createControl(Composite parent) {
		Composite container = new Composite(parent, SWT.NULL);
		setControl(container);
		container.setLayout(new GridLayout(1, false));
		
		lblNewLabel = new Label(container, SWT.NONE);
		// Starts incomplete, so Finish stays disabled until setVisible has recorded a success.
		setPageComplete(false);
	}
	
	  @Override
	  public void setVisible(boolean visible) {
		    // The checks run on every show, so going Back and then Next again calls
		    // changePasswordRun once more.
		    if (visible) {
		      // checking if all present now at the first time going to this page 
		      if (wizardData.isAuthenticated()) {
		        setMessage(Messages.PasswordWizardNewDonePage_0);
		        setErrorMessage(null);
		        setPageComplete(true);
		      } else {
		        // With a null or empty new password, nothing is set here and the page keeps its
		        // earlier state, incomplete after createControl.
		        if (wizardData.getNewPassword() != null && !wizardData.getNewPassword().isEmpty() ) {
		          boolean result = Controller.INSTANCE.changePasswordRun(wizardData.getNewPassword());
		          if (result) {
		            setMessage(Messages.PasswordWizardNewDonePage_1);
		            setErrorMessage(null);
		            setPageComplete(true);      
		          } else {
		            setErrorMessage(Messages.PasswordWizardNewDonePage_2);
		            setPageComplete(false); 
		          }
		        }
		      }
		    }
		    // The messages and completion state are set before the superclass makes the page
		    // visible, so they are displayed as soon as it appears.
		    super.setVisible(visible);
		  }
}
