package rcp.dtuconfiguration;

import org.eclipse.ui.IFolderLayout;
import org.eclipse.ui.IPageLayout;
import org.eclipse.ui.IPerspectiveFactory;
import org.eclipse.ui.console.IConsoleConstants;

import rcp.dtuconfiguration.views.DeviceInfoView;

/**
 * Shows the device info view on the left, the settings views stacked on the right and the
 * console below them.
 */
public class Perspective implements IPerspectiveFactory {

	public static final String ID = "rcp.dtuconfiguration.perspective"; //$NON-NLS-1$

	@Override
	public void createInitialLayout(IPageLayout layout) {
		layout.setEditorAreaVisible(false);
		layout.addView(DeviceInfoView.ID, IPageLayout.LEFT, 0.3f, IPageLayout.ID_EDITOR_AREA);
		IFolderLayout settings = layout.createFolder("settings", IPageLayout.RIGHT, 0.3f, DeviceInfoView.ID); //$NON-NLS-1$
		settings.addView("rcp.dtuconfiguration.views.SystemView"); //$NON-NLS-1$
		settings.addView("rcp.dtuconfiguration.views.SerialSettingsView"); //$NON-NLS-1$
		settings.addView("rcp.dtuconfiguration.views.EnergySavingSettingsView"); //$NON-NLS-1$
		settings.addView("rcp.dtuconfiguration.views.Input"); //$NON-NLS-1$
		settings.addView("rcp.dtuconfiguration.views.InputExtended"); //$NON-NLS-1$
		settings.addView("rcp.dtuconfiguration.views.SMS"); //$NON-NLS-1$
		layout.addView(IConsoleConstants.ID_CONSOLE_VIEW, IPageLayout.BOTTOM, 0.75f, "settings"); //$NON-NLS-1$
	}
}
