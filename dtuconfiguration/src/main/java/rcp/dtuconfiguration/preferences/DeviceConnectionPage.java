/*
 * Builds the connection preference page from two groups: one holds the TIMEOUT integer field, the
 * other a PORT combo and a DISCOVERY checkbox. Each editor is registered with addField, so the
 * base page loads it from, and saves it to, the store that init selects. It uses the same keys the
 * initializer gives defaults for. The port choices are read from the system once, when the page
 * contents are built.
 */
package rcp.dtuconfiguration.preferences;

import org.eclipse.jface.preference.BooleanFieldEditor;
import org.eclipse.jface.preference.ComboFieldEditor;
import org.eclipse.jface.preference.IntegerFieldEditor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;
import org.eclipse.wb.swt.FieldLayoutPreferencePage;

import rcp.dtuconfiguration.Activator;
import rcp.dtuconfiguration.serial.SerialTransportUtils;

public class DeviceConnectionPage extends FieldLayoutPreferencePage
							 implements IWorkbenchPreferencePage {

	@Override
	public Control createPageContents(Composite parent) {
		Composite container = new Composite(parent, SWT.NULL);
		GridLayout gl_container = new GridLayout();
		container.setLayout(gl_container);
				
		String[] portList = SerialTransportUtils.getPortList();
		
		// ComboFieldEditor takes label/value pairs. Using the port name for both means the stored
		// PORT value is the name itself. When no ports are found, the combo offers no choices.
		String[][] comboPortList = new String[portList.length][2];	
		for (int i=0; i<portList.length; i++) {
			comboPortList[i] = new String[] {portList[i], portList[i]};
		}
		
		Group group_1 = new Group(container, SWT.NONE);
		group_1.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		group_1.setText(Messages.DeviceConnectionPage_0);
		group_1.setLayout(new GridLayout(2, false));
		Composite composite_4 = new Composite(group_1, SWT.NONE);
		composite_4.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
		addField(new IntegerFieldEditor("TIMEOUT", Messages.DeviceConnectionPage_2, composite_4));
		
		Group group = new Group(container, SWT.NONE);
		group.setLayout(new GridLayout(2, false));
		group.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		group.setText(Messages.DeviceConnectionPage_3);
		
		Label label = new Label(group, SWT.NONE);
		label.setToolTipText(Messages.DeviceConnectionPage_4);
		label.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1));
		label.setText(Messages.DeviceConnectionPage_5);
		
		Composite composite = new Composite(group, SWT.NONE);
		// The descriptive text sits in the separate label before it, so the editor's own label is
		// just a colon.
		addField(new ComboFieldEditor("PORT", ":", comboPortList, composite));
		
		Composite composite_6 = new Composite(group, SWT.NONE);
		addField(new BooleanFieldEditor("DISCOVERY", Messages.DeviceConnectionPage_6, BooleanFieldEditor.DEFAULT, composite_6));
				
		// Fills the second cell of the last row in the two-column group layout.
		new Label(group, SWT.NONE);
		
		return container;
	}

	@Override
	public void init(IWorkbench workbench) {
		// Initialize the preference store we wish to use
		setPreferenceStore(Activator.getDefault().getPreferenceStore());
	}
}
