/*
 * Shows a short help text in a small modal window placed just below and to the right of the mouse
 * pointer. The window has no buttons and closes on a click on its background. Its height grows in
 * three steps with the length of the text.
 */
package rcp.dtuconfiguration.views;

import java.awt.MouseInfo;
import java.awt.Point;
import java.awt.PointerInfo;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.wb.swt.SWTResourceManager;

public class TooltipDialog extends Dialog {

	private String dialogText;
	private Composite dialogComposite;
	private StyledText styledText;


	public TooltipDialog(Shell parentShell, String text) {
		super(parentShell);
		dialogText = text;
	}

	/**
	 * Ignores the style the base class passes in and keeps only APPLICATION_MODAL, so none of the
	 * base dialog's trim bits are applied.
	 */
	@Override
	protected void setShellStyle(int style) {
		super.setShellStyle(SWT.APPLICATION_MODAL);
	}

	@Override
	protected Control createDialogArea(Composite parent) {		
		dialogComposite = (Composite) super.createDialogArea(parent);
		dialogComposite.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseUp(final MouseEvent e) {
				close();
			}
		});
		dialogComposite.setBackground(SWTResourceManager.getColor(SWT.COLOR_INFO_BACKGROUND));
		dialogComposite.setLayout(new GridLayout(1, false));

		styledText = new StyledText(dialogComposite, SWT.READ_ONLY | SWT.WRAP);		
		styledText.setBackground(SWTResourceManager.getColor(SWT.COLOR_INFO_BACKGROUND));
		// The text is disabled and read-only, so it cannot be edited.
		styledText.setEnabled(false);
		styledText.setDoubleClickEnabled(false);
		styledText.setAlwaysShowScrollBars(false);


		styledText.setText(dialogText);

		styledText.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		dialogComposite.getShell().setText(Messages.TooltipDialog_0);
		// Height depends on length: up to 50 characters gives 50 pixels, 51 to 200 gives 100, and
		// anything longer gives 150. For example, a 120-character text gives a 420 by 100 window.
		if(dialogText.length() <= 50){
			dialogComposite.getShell().setSize(420, 50);
		}else if(dialogText.length() > 50 && dialogText.length() <= 200){
			dialogComposite.getShell().setSize(420, 100);
		}else{
			dialogComposite.getShell().setSize(420, 150);
		}
		setDialogLocation();
		return dialogComposite;
	}

	/**
	 * Returning null without creating a widget leaves the button bar empty.
	 */
	@Override
	protected Button createButton(Composite parent, int id, String label, boolean defaultButton) {
		return null;
	}

	private void setDialogLocation(){
		// Reads the pointer position from AWT, so a pointer at 300,200 puts the shell's corner at
		// 310,210. This runs after the size is set, so only the position changes.
		PointerInfo pointerInfo = MouseInfo.getPointerInfo();
		Point location = pointerInfo.getLocation();
		int x = (int) location.getX();
		int y  = (int) location.getY();
		this.getShell().setLocation(x+10, y+10);
	}

}
