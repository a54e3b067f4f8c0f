/*
 * Shows an about box with a logo on the left and a read-only text on the right. It chooses the
 * English logo and text when the JVM's user.language property is "en", and the other set for any
 * other language. The dialog area is built on the standard JFace dialog composite, whose grid
 * layout is widened to two columns. The button bar holds OK and Cancel.
 */
package rcp.dtuconfiguration.views;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.wb.swt.ResourceManager;

public class AboutDialog extends Dialog {

	/**
	 * Inserted into both about texts below.
	 */
	public static final String version = "1.12.0 (2023-05-02)";
	
	private Label lblNewLabel;
	private StyledText styledText;

	/**
	 * Paths relative to the rcp.dtuconfiguration plug-in, resolved through ResourceManager in
	 * createDialogArea.
	 */
	private String logoImageRU = "icons/logo/teleofis_logo3_about.png";
	private String logoImageEU = "icons/logo/ADGT_logo_for DTU software.png";
	
	/**
	 * Shown for every language other than en.
	 */
	private String aboutTextRU = "\u0420\u045f\u0421\u0402\u0420\u0455\u0420\u0456\u0421\u0402\u0420\u00b0\u0420\u0458\u0420\u0458\u0420\u00b0 \u0420\u0405\u0420\u00b0\u0421\u0403\u0421\u201a\u0421\u0402\u0420\u0455\u0420\u2116\u0420\u0454\u0420\u0451 VENDOR RTU\n"
			+ "\u0420\u2019\u0420\u00b5\u0421\u0402\u0421\u0403\u0420\u0451\u0421\u040f \u0420\u0457\u0421\u0402\u0420\u0455\u0420\u0456\u0421\u0402\u0420\u00b0\u0420\u0458\u0420\u0458\u0421\u2039: " + version + "\n\n"
			+ "\u0420\u045f\u0420\u0455 \u0420\u0406\u0420\u0455\u0420\u0457\u0421\u0402\u0420\u0455\u0421\u0403\u0420\u00b0\u0420\u0458 \u0421\u201a\u0420\u00b5\u0421\u2026\u0420\u0405\u0420\u0451\u0421\u2021\u0420\u00b5\u0421\u0403\u0420\u0454\u0420\u0455\u0420\u2116 \u0420\u0457\u0420\u0455\u0420\u0491\u0420\u0491\u0420\u00b5\u0421\u0402\u0420\u00b6\u0420\u0454\u0420\u0451 \u0420\u0451 \n"
			+ "\u0420\u0457\u0421\u0402\u0420\u0451\u0420\u0455\u0420\u00b1\u0421\u0402\u0420\u00b5\u0421\u201a\u0420\u00b5\u0420\u0405\u0420\u0451\u0421\u040f \u0420\u0455\u0420\u00b1\u0420\u0455\u0421\u0402\u0421\u0453\u0420\u0491\u0420\u0455\u0420\u0406\u0420\u00b0\u0420\u0405\u0420\u0451\u0421\u040f \u0420\u0455\u0420\u00b1\u0421\u0402\u0420\u00b0\u0421\u2030\u0420\u00b0\u0421\u201a\u0421\u040a\u0421\u0403\u0421\u040f:\n\n"
			+ "\u0420\u045e\u0420\u00b5\u0420\u00bb\u0420\u00b5\u0421\u201e\u0420\u0455\u0420\u0405 (\u0420\u045a\u0420\u0455\u0421\u0403\u0420\u0454\u0420\u0406\u0420\u00b0): +7 (000) 000-00-00\n"
			+ "\u0420\u045e\u0420\u00b5\u0420\u00bb\u0420\u00b5\u0421\u201e\u0420\u0455\u0420\u0405 (\u0420\u00a0\u0420\u0455\u0421\u0403\u0421\u0403\u0420\u0451\u0421\u040f):  8 (800) 000-00-00\n"
			+ "E-mail: support@vendor.example\n"
			+ "Web: https://vendor.example\n\n"
			+ "(\u0421\u0403) 2013-2023, \u0420\u0452\u0420\u045b \"\u0420\u045e\u0420\u00b5\u0420\u00bb\u0420\u00b5\u0420\u0455\u0421\u201e\u0420\u0451\u0421\u0403\"";
	
	/**
	 * Shown only when the language is en.
	 */
	private String aboutTextEU = "DTU Configuration Tool\n\n"
			+ "Version: " + version + "\n\n"
			+ "Example Street 1, 00000, Example City\n"
			+ "+000 000 000 000\n"
			+ "info@distributor.example\n"
			+ "https://distributor.example";	
	
	/**
	 * Create the dialog.
	 * @param parentShell
	 */
	public AboutDialog(Shell parentShell) {
		super(parentShell);
	}

	/**
	 * Create contents of the dialog.
	 * @param parent
	 */
	@Override
	protected Control createDialogArea(Composite parent) {
		
		// Read each time the dialog area is created, so the logo and the text follow the same
		// property value.
		String locale = System.getProperty("user.language");
		
		// The cast relies on JFace's Dialog.createDialogArea returning a Composite laid out with a
		// GridLayout.
		Composite container = (Composite) super.createDialogArea(parent);
		GridLayout gridLayout = (GridLayout) container.getLayout();
		gridLayout.numColumns = 2;
		
		lblNewLabel = new Label(container, SWT.NONE);
		// The logo keeps its natural size and stays in the top-left cell.
		lblNewLabel.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1));
		if (locale.equals("en")) {
			lblNewLabel.setImage(ResourceManager.getPluginImage("rcp.dtuconfiguration", logoImageEU));
		} else {
			lblNewLabel.setImage(ResourceManager.getPluginImage("rcp.dtuconfiguration", logoImageRU));
		}
				
		styledText = new StyledText(container, SWT.BORDER);
		// Display-only: the user cannot change the text.
		styledText.setEditable(false);
		if (locale.equals("en")) {
			styledText.setText(aboutTextEU);
		} else {
			styledText.setText(aboutTextRU);
		}
		// The text takes all remaining space in both directions as the dialog grows.
		styledText.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));

		return container;
	}

	/**
	 * Create contents of the button bar.
	 * @param parent
	 */
	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		// OK is the default button. Both buttons simply close the dialog, since no button handling
		// is overridden here.
		createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);
		createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, false);
	}

	/**
	 * Return the initial size of the dialog.
	 */
	@Override
	protected Point getInitialSize() {
		// A fixed starting size replaces the size JFace would compute from the contents.
		return new Point(700, 460);
	}

}
