package rcp.dtuconfiguration.wizard;

import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.ui.INewWizard;
import org.eclipse.ui.IWorkbench;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This class handles Password Wizard. It contains Password Wizard data {@link PasswordWizardData},
 * Current Password Change page {@link PasswordWizardCurrentPage},
 * New Password Change page {@link PasswordWizardNewPage},
 * and New Password Change done page {@link PasswordWizardNewDonePage}.
 *
 * <p>
 *   The class implements the wizard, which sequentially consists of
 *   previously described pages.
 * </p>
 */
public class PasswordWizard extends Wizard implements INewWizard {

	static final Logger LOG = LoggerFactory.getLogger(PasswordWizard.class.getName());
	private PasswordWizardData wizardData;
	private PasswordWizardCurrentPage wizardCurrentPage;
	private PasswordWizardNewPage wizardNewPage;
	private PasswordWizardNewDonePage wizardNewDonePage;
	
	/**
	 * All three pages share this one PasswordWizardData, so values stored on one page are read by
	 * the pages after it.
	 */
	public PasswordWizard() {
		setNeedsProgressMonitor(true);
		wizardData = new PasswordWizardData();
		wizardCurrentPage = new PasswordWizardCurrentPage(wizardData);
		wizardNewPage = new PasswordWizardNewPage(wizardData);
		wizardNewDonePage = new PasswordWizardNewDonePage(wizardData);
	}

	/**
	 * No operation
	 */
	@Override
	public void init(IWorkbench workbench, IStructuredSelection selection) {}

	/**
	 * This method is called when 'Finish' button is pressed in
	 * the wizard. Operation will return true.
	 */
	@Override
	public boolean performFinish() {
		// Finish does no work of its own. The password change runs when the done page is shown.
		return true;
	}
	
	@Override
	public void addPages() {
		// The order matters: each page reads what the page before it stored in the shared data.
		addPage(wizardCurrentPage);
		addPage(wizardNewPage);
		addPage(wizardNewDonePage);		
	}
}
