/*
 * Collects the current password as the first page of the password wizard and stores it in the
 * shared PasswordWizardData without checking it. PasswordWizardNewPage reads that value from the
 * same data object when it becomes visible and authorizes with it there. This page only decides
 * whether something has been typed, and it keeps the wizard from moving on while the field is
 * empty.
 */
package rcp.dtuconfiguration.wizard;

import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PasswordWizardCurrentPage extends WizardPage {
	static final Logger LOG = LoggerFactory.getLogger(PasswordWizardCurrentPage.class.getName());
	private PasswordWizardData wizardData;
	private Text text;
	
	/**
	 * The wizard passes in one PasswordWizardData and gives it to every page, so values written
	 * here are seen by the later pages. The same literal serves as both page name and title.
	 */
	protected PasswordWizardCurrentPage(PasswordWizardData wizardData) {
		super("\u0420\u2019\u0420\u0406\u0420\u0455\u0420\u0491 \u0420\u0457\u0420\u00b0\u0421\u0402\u0420\u0455\u0420\u00bb\u0421\u040f");
		setTitle("\u0420\u2019\u0420\u0406\u0420\u0455\u0420\u0491 \u0420\u0457\u0420\u00b0\u0421\u0402\u0420\u0455\u0420\u00bb\u0421\u040f");
		setDescription("\u0420\u045c\u0420\u00b0\u0421\u0403\u0421\u201a\u0421\u0402\u0420\u0455\u0420\u2116\u0420\u0454\u0420\u0451 \u0421\u0453\u0421\u0403\u0421\u201a\u0421\u0402\u0420\u0455\u0420\u2116\u0421\u0403\u0421\u201a\u0420\u0406\u0420\u00b0 \u0420\u00b7\u0420\u00b0\u0420\u00b1\u0420\u00bb\u0420\u0455\u0420\u0454\u0420\u0451\u0421\u0402\u0420\u0455\u0420\u0406\u0420\u00b0\u0420\u0405\u0421\u2039. \u0420\u201d\u0420\u00bb\u0421\u040f \u0420\u0457\u0421\u0402\u0420\u0455\u0420\u0491\u0420\u0455\u0420\u00bb\u0420\u00b6\u0420\u00b5\u0420\u0405\u0420\u0451\u0421\u040f \u0421\u0402\u0420\u00b0\u0420\u00b1\u0420\u0455\u0421\u201a\u0421\u2039 \u0420\u0406\u0420\u0406\u0420\u00b5\u0420\u0491\u0420\u0451\u0421\u201a\u0420\u00b5 \u0420\u0457\u0420\u00b0\u0421\u0402\u0420\u0455\u0420\u00bb\u0421\u040a.");
		this.wizardData = wizardData;
	}

	@Override
	public void createControl(Composite parent) {
		Composite container = new Composite(parent, SWT.NULL);
		// JFace requires setControl before the page can be shown, so it comes straight after the
		// container is created.
		setControl(container);
		container.setLayout(new GridLayout(2, false));
		
		Label label = new Label(container, SWT.NONE);
		label.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		label.setText(Messages.PasswordWizardCurrentPage_0);
		
		text = new Text(container, SWT.BORDER);
	    // Runs on every key release. The data is updated even when the field is empty, so clearing
	    // the text stores an empty string that the next page rejects.
	    text.addKeyListener(new KeyAdapter() {
	      @Override
	      public void keyReleased(KeyEvent e) {
	        // Typing one character makes the page complete and clears the error. Deleting it again
	        // restores PasswordWizardCurrentPage_1 and disables Next.
	        wizardData.setCurrentPassword(text.getText());
	        if (! text.getText().isEmpty()) { 
	          setErrorMessage(null);
	          setPageComplete(true);
	        } else {
	          setErrorMessage(Messages.PasswordWizardCurrentPage_1);
	          setPageComplete(false);
	        }
	      }
	    });
	    text.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
	    // The page starts incomplete with an error message, so Next stays disabled until the first
	    // key release finds some text.
	    setErrorMessage(Messages.PasswordWizardCurrentPage_2);
	    setPageComplete(false);
	 }
}
