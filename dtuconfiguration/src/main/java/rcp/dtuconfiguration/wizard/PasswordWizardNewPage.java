/*
 * Checks the current password as the second page of the wizard and lets the user enter a new one.
 * Each time it is shown, it authorizes through Controller using the current password from the
 * shared data and then tries to read the time. If the time can be read, the session is flagged as
 * authenticated and the form stays hidden. Otherwise the new-password form is shown, and
 * newPassUpdated keeps the page incomplete until both fields hold the same non-empty text. That
 * text is then stored for PasswordWizardNewDonePage.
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

import rcp.dtuconfiguration.controller.Controller;

public class PasswordWizardNewPage extends WizardPage {
	static final Logger LOG = LoggerFactory.getLogger(PasswordWizardNewPage.class.getName());
	private PasswordWizardData wizardData;
	private Text textNewPass;
	private Label label;
	private Text textNewPassRep;
	private Label lblNewLabel;
	Label lblTets;
	
	protected PasswordWizardNewPage(PasswordWizardData wizardData) {
		super("\u0420\u040e\u0420\u0458\u0420\u00b5\u0420\u0405\u0420\u00b0 \u0420\u0457\u0420\u00b0\u0421\u0402\u0420\u0455\u0420\u00bb\u0421\u040f");
		setTitle("\u0420\u040e\u0420\u0458\u0420\u00b5\u0420\u0405\u0420\u00b0 \u0420\u0457\u0420\u00b0\u0421\u0402\u0420\u0455\u0420\u00bb\u0421\u040f");
		setDescription("\u0420\u040e\u0420\u0458\u0420\u00b5\u0420\u0405\u0420\u00b0 \u0420\u0457\u0420\u00b0\u0421\u0402\u0420\u0455\u0420\u00bb\u0421\u040f \u0420\u0457\u0420\u0455 \u0421\u0453\u0420\u0458\u0420\u0455\u0420\u00bb\u0421\u2021\u0420\u00b0\u0420\u0405\u0420\u0451\u0421\u040b");
		this.wizardData = wizardData; 
	}
	
	  /**
	   * Hides only the two label and text pairs of the password form. lblNewLabel and the spacer
	   * stay visible.
	   */
	  private void hideForm() {
		    lblTets.setVisible(false);
		    label.setVisible(false);
		    textNewPass.setVisible(false);
		    textNewPassRep.setVisible(false);
		  }
		  
		  private void showForm() {
		    lblTets.setVisible(true);
		    label.setVisible(true);
		    textNewPass.setVisible(true);
		    textNewPassRep.setVisible(true);
		  }

	  /**
	   * Runs on every show, so going Back and then Next again repeats authorizeRun and
	   * readTimeRun.
	   */
	  @Override
	  public void setVisible(boolean visible) {
		    if (visible) {
		      // checking current password if it is OK, then asking time first, enabling everything, setting if, is authenticated 
		      if (wizardData.getCurrentPassword() == null || wizardData.getCurrentPassword().isEmpty()) {
		        setErrorMessage(Messages.PasswordWizardNewPage_3);
		        setPageComplete(false);  
		      } else {
		        // authorizing
		        boolean result = Controller.INSTANCE.authorizeRun(wizardData.getCurrentPassword()); 
		        // When authorization fails, the form stays hidden, so no new password can be
		        // entered on this page.
		        if (!result) {
		          setErrorMessage(Messages.PasswordWizardNewPage_0);
		          setPageComplete(false); 
		          hideForm();
		        } else {
		          // trying to read time now
		          result = Controller.INSTANCE.readTimeRun();
		          // A successful time read sets the authenticated flag, which makes
		          // PasswordWizardNewDonePage skip the password change. Nothing here sets the flag
		          // back to false.
		          if (result) {
		            setErrorMessage(null);
		            setPageComplete(true); 
		            wizardData.setAuthenticated(true);
		            setMessage(Messages.PasswordWizardNewPage_1);
		            hideForm();
		          } else {
		            // The form is shown only on this path. Completion then depends on
		            // newPassUpdated.
		            showForm(); 
		            setPageComplete(false); 
		            setErrorMessage(null);
		            setMessage(Messages.PasswordWizardNewPage_2);
		          }
		        }
		      }
		    }
		    super.setVisible(visible);
		  }


	  @Override
	  public void createControl(Composite parent) {
	    Composite container = new Composite(parent, SWT.NULL);
	    setControl(container);
	    // In the two-column grid, the spacer and lblNewLabel fill the first row, and the next two
	    // rows each hold a right-aligned label and a text field that fills the remaining width.
	    container.setLayout(new GridLayout(2, false));

	    Label lblSpacer = new Label(container, SWT.NONE);
	    
	    lblNewLabel = new Label(container, SWT.NONE);
	          
	    lblTets = new Label(container, SWT.NONE);
	    lblTets.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
	    lblTets.setText(Messages.PasswordWizardNewPage_4);
	    
	    textNewPass = new Text(container, SWT.BORDER);
	    textNewPass.addKeyListener(new KeyAdapter() {
	      @Override
	      public void keyReleased(KeyEvent e) {
	        // Both fields call the same check, so the result does not depend on which field was
	        // edited last.
	        newPassUpdated();
	        }
	    });
	    textNewPass.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
	    
	    label = new Label(container, SWT.NONE);
	    label.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
	    label.setText(Messages.PasswordWizardNewPage_5);
	        
	    textNewPassRep = new Text(container, SWT.BORDER);
	    textNewPassRep.addKeyListener(new KeyAdapter() {
	      @Override
	      public void keyReleased(KeyEvent e) {
	        newPassUpdated();
	        }
	    });
	    textNewPassRep.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
	    
	    // The form starts hidden, and setVisible decides whether to show it.
	    hideForm();
	    
	    setPageComplete(false);    
	  }

	  /**
	   * Suppose the fields hold "abc" and "abd": the page gets PasswordWizardNewPage_7 and stays
	   * incomplete. With "abc" in both, the value is stored and the page becomes complete. If
	   * either field is empty, PasswordWizardNewPage_6 is shown instead.
	   */
	  private void newPassUpdated() {
	    if ( ! textNewPass.getText().isEmpty() 
	        && ! textNewPassRep.getText().isEmpty() ) {
	      if (! textNewPass.getText().equals(textNewPassRep.getText())) {
	        setErrorMessage(Messages.PasswordWizardNewPage_7);
	        setPageComplete(false);            
	      } else {
	        // Only a matching pair is stored. A later mismatch or an emptied field leaves the last
	        // matching value in wizardData, although the page becomes incomplete.
	        wizardData.setNewPassword(textNewPass.getText());
	        setErrorMessage(null);
	        setPageComplete(true);            
	      }   
	    } else {
	      setErrorMessage(Messages.PasswordWizardNewPage_6);
	      setPageComplete(false);          
	    }  
	  } 
}
