/*
 * Checks the running workbench as a user sees it. One window holds every listed view, and the
 * controller's work and watchdog threads are alive. Hiding views leaves the model's listener count
 * balanced. The debug console and a named console receive text. The preferences button opens the
 * device connection page listing the device's port. The About link and an info tip open and close.
 * All tests share one workbench, `ModelManager.INSTANCE` and `Controller.INSTANCE`, so a test that
 * closes views or dialogs reopens or closes them in `finally` to keep the state for the tests
 * after it.
 */
package rcp.dtuconfiguration.tests;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.beans.PropertyChangeSupport;
import java.util.Arrays;

import org.eclipse.jface.preference.PreferenceDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Link;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.console.ConsolePlugin;
import org.eclipse.ui.console.IConsole;
import org.eclipse.ui.console.IConsoleConstants;
import org.eclipse.ui.console.MessageConsole;
import org.junit.Test;

import rcp.dtuconfiguration.controller.Controller;
import rcp.dtuconfiguration.preferences.DeviceConnectionPage;
import rcp.dtuconfiguration.views.AboutDialog;
import rcp.dtuconfiguration.views.DebugConsoleView;
import rcp.dtuconfiguration.views.DeviceInfoView;
import rcp.dtuconfiguration.views.Messages;
import rcp.dtumodel.model.ModelManager;

/** The window, the consoles, Preferences, About and the info tips. */
public class WorkbenchTest {

	/**
	 * The seven application views come first and the platform console view last;
	 * `closedViewsStopListening` drops the final entry by length, so the console id must stay at
	 * the end.
	 */
	private static final String[] VIEWS = { DeviceInfoView.ID, "rcp.dtuconfiguration.views.SystemView",
			"rcp.dtuconfiguration.views.SerialSettingsView", "rcp.dtuconfiguration.views.EnergySavingSettingsView",
			"rcp.dtuconfiguration.views.Input", "rcp.dtuconfiguration.views.InputExtended",
			"rcp.dtuconfiguration.views.SMS", IConsoleConstants.ID_CONSOLE_VIEW };

	@Test
	public void windowShowsEveryViewAndTheControllerRuns() {
		IWorkbenchPage page = Ui.sync(() -> PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage());
		// Exactly one workbench window is expected, so the active page above is the only page
		// checked.
		assertEquals(1, (int) Ui.sync(() -> PlatformUI.getWorkbench().getWorkbenchWindowCount()));
		for (String id : VIEWS) {
			assertNotNull(id, Ui.sync(() -> page.findViewReference(id)));
		}
		// Both threads are read from private `Controller` fields by name, so renaming `workThread`
		// or `watchdogThread` breaks this test at run time rather than at compile time.
		assertTrue(Ui.<Thread> field(Controller.INSTANCE, "workThread").isAlive());
		assertTrue(Ui.<Thread> field(Controller.INSTANCE, "watchdogThread").isAlive());
	}

	@Test
	public void closedViewsStopListening() {
		IWorkbenchPage page = Ui.sync(() -> PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage());
		// The model's private `PropertyChangeSupport` is read directly so listeners can be counted
		// without a public accessor.
		PropertyChangeSupport listeners = Ui.field(ModelManager.INSTANCE, "propertyChangeSupport");
		// Takes all ids but the console view's, for example 8 entries give 7 application views,
		// since only those register on the model.
		String[] views = Arrays.copyOf(VIEWS, VIEWS.length - 1);
		for (String id : views) {
			Ui.view(id);
		}
		// The baseline is taken with all seven views open, so it already includes one registration
		// per open view.
		int registered = listeners.getPropertyChangeListeners().length;
		try {
			for (String id : views) {
				Ui.sync(() -> page.hideView(page.findViewReference(id)));
			}
			// A model event is fired while the views are hidden, so any listener a closed view
			// left behind is invoked against its disposed view.
			ModelManager.INSTANCE.notifyListeners(this, "model");
		} finally {
			// Reopening in `finally` keeps the views available to later tests; the final count
			// matches the baseline only if each hidden view removed its listener and each reopened
			// view added back just as many.
			for (String id : views) {
				Ui.view(id);
			}
		}
		assertEquals(registered, listeners.getPropertyChangeListeners().length);
	}

	@Test
	public void consolesShowDebugLinesAndNamedText() throws Exception {
		DeviceStandIn.shared();
		IConsole[] consoles = ConsolePlugin.getDefault().getConsoleManager().getConsoles();
		// `get()` throws if no `DebugConsoleView` is registered, which fails the test before any
		// waiting.
		DebugConsoleView debug = (DebugConsoleView) Arrays.stream(consoles).filter(c -> c instanceof DebugConsoleView)
				.findFirst().get();
		Ui.waitUntil("a debug line", () -> debug.getDocument().get().contains("DEBUG: uptime"));
		// The console is looked up by name after this call, so `writeConsole` must register a
		// `MessageConsole` named "Test console" or `get()` below fails.
		Controller.INSTANCE.writeConsole("Test console", "hello");
		MessageConsole named = (MessageConsole) Arrays.stream(ConsolePlugin.getDefault().getConsoleManager().getConsoles())
				.filter(c -> "Test console".equals(c.getName())).findFirst().get();
		Ui.waitUntil("the named console's text", () -> named.getDocument().get().contains("hello"));
	}

	@Test
	public void preferencesShowTheDeviceConnectionPage() throws Exception {
		DeviceStandIn device = DeviceStandIn.shared();
		DeviceInfoView info = Ui.view(DeviceInfoView.ID);
		// The view's buttons share a parent with the IMEI text field, so that composite is
		// searched for the button labelled `DeviceInfoView_10`.
		Ui.clickAsync(Ui.button(Ui.sync(() -> Ui.<Text> field(info, "textIMEI").getParent()), Messages.DeviceInfoView_10));
		Shell shell = Ui.shell(rcp.dtuconfiguration.preferences.Messages.MyPreferenceDialog_0);
		// JFace sets a window's shell data to the window itself, which is how the
		// `PreferenceDialog` is recovered from the shell found by title.
		PreferenceDialog dialog = (PreferenceDialog) Ui.sync(() -> shell.getData());
		try {
			Object page = Ui.sync(dialog::getSelectedPage);
			assertTrue(page instanceof DeviceConnectionPage);
			// The first `Combo` found in the dialog is taken as the port list; adding an earlier
			// combo to the page would change what is checked.
			Combo ports = Ui.sync(() -> (Combo) find(shell, Combo.class));
			assertTrue(Arrays.asList(Ui.sync(ports::getItems)).contains(device.getPort()));
		} finally {
			// Closing in `finally` ensures a failed assertion leaves no dialog open to block later
			// tests.
			Ui.sync(() -> dialog.close());
		}
	}

	@Test
	public void aboutAndInfoTipsOpen() {
		DeviceInfoView info = Ui.view(DeviceInfoView.ID);
		Composite parent = Ui.sync(() -> Ui.<Text> field(info, "textIMEI").getParent());
		// The first `Link` in the info view's composite is taken as the About link.
		Link about = Ui.sync(() -> (Link) find(parent, Link.class));
		Ui.display().asyncExec(() -> about.notifyListeners(SWT.Selection, new Event()));
		// The About shell is recognised by being visible and carrying an `AboutDialog` as its
		// data, not by title.
		Shell aboutShell = Ui.waitFor("the About dialog", () -> Arrays.stream(Ui.display().getShells())
				.filter(s -> s.isVisible() && s.getData() instanceof AboutDialog).findFirst().orElse(null));
		assertTrue(Ui.sync(() -> ((StyledText) find(aboutShell, StyledText.class)).getText()).contains("Version"));
		Ui.sync(aboutShell::close);

		Object system = Ui.view("rcp.dtuconfiguration.views.SystemView");
		Label tip = Ui.field(system, "label_2");
		// A mouse-up on SystemView's `label_2` opens the info tip, which is then found by its
		// title.
		Ui.display().asyncExec(() -> tip.notifyListeners(SWT.MouseUp, new Event()));
		Shell tipShell = Ui.shell(Messages.TooltipDialog_0);
		Composite area = Ui.sync(() -> find(tipShell, StyledText.class).getParent());
		// A mouse-up on the tip's text area closes it, and since this runs synchronously, disposal
		// can be checked right after.
		Ui.sync(() -> area.notifyListeners(SWT.MouseUp, new Event()));
		assertTrue(Ui.sync(tipShell::isDisposed));
	}

	private static Control find(Control root, Class<?> type) {
		return Ui.find(root, type::isInstance);
	}
}
