package rcp.dtuconfiguration.preferences;

import org.eclipse.jface.preference.PreferenceDialog;
import org.eclipse.jface.preference.PreferenceManager;
import org.eclipse.swt.widgets.Shell;

/**
 * Preference dialog over the preference manager it is given, titled with MyPreferenceDialog_0.
 */
public class MyPreferenceDialog extends PreferenceDialog {

	public MyPreferenceDialog(Shell parentShell, PreferenceManager manager) {
		super(parentShell, manager);
	}

	@Override
	protected void configureShell(Shell newShell) {
		super.configureShell(newShell);
		newShell.setText(Messages.MyPreferenceDialog_0);
	}
}
