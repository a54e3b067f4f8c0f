package rcp.dtuconfiguration;

import org.eclipse.ui.application.IWorkbenchWindowConfigurer;
import org.eclipse.ui.application.WorkbenchAdvisor;
import org.eclipse.ui.application.WorkbenchWindowAdvisor;
import org.eclipse.ui.console.ConsolePlugin;
import org.eclipse.ui.console.IConsole;

import rcp.dtuconfiguration.controller.Controller;
import rcp.dtuconfiguration.views.DebugConsoleView;

/**
 * Opens the window on the Perspective. Once the workbench is up, the debug console is created on
 * the UI thread and the Controller's threads start; they stop when the workbench closes.
 */
public class ApplicationWorkbenchAdvisor extends WorkbenchAdvisor {

	@Override
	public WorkbenchWindowAdvisor createWorkbenchWindowAdvisor(IWorkbenchWindowConfigurer configurer) {
		return new ApplicationWorkbenchWindowAdvisor(configurer);
	}

	@Override
	public String getInitialWindowPerspectiveId() {
		return Perspective.ID;
	}

	@Override
	public void postStartup() {
		ConsolePlugin.getDefault().getConsoleManager().addConsoles(new IConsole[] { new DebugConsoleView() });
		Controller.INSTANCE.start();
	}

	@Override
	public void postShutdown() {
		Controller.INSTANCE.stop();
	}
}
