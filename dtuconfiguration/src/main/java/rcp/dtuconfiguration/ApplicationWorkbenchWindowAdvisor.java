/*
 * Runs before the window opens, so the size, hidden cool bar and title are all in place when the
 * window first appears.
 */
package rcp.dtuconfiguration;

import org.eclipse.swt.graphics.Point;
import org.eclipse.ui.application.IWorkbenchWindowConfigurer;
import org.eclipse.ui.application.WorkbenchWindowAdvisor;

/**
 * The single workbench window: no tool bar, and the program's title.
 */
public class ApplicationWorkbenchWindowAdvisor extends WorkbenchWindowAdvisor {

	public ApplicationWorkbenchWindowAdvisor(IWorkbenchWindowConfigurer configurer) {
		super(configurer);
	}

	@Override
	public void preWindowOpen() {
		IWorkbenchWindowConfigurer configurer = getWindowConfigurer();
		// Sets only the starting size, in pixels; nothing here prevents later resizing.
		configurer.setInitialSize(new Point(1400, 900));
		configurer.setShowCoolBar(false);
		configurer.setTitle("DTU Configuration"); //$NON-NLS-1$
	}
}
