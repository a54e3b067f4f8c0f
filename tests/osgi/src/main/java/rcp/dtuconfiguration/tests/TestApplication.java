package rcp.dtuconfiguration.tests;

import java.io.PrintStream;
import java.util.Arrays;
import java.util.List;

import org.eclipse.equinox.app.IApplication;
import org.eclipse.equinox.app.IApplicationContext;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;
import org.junit.runner.Description;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;
import org.junit.runner.notification.RunListener;

import rcp.dtuconfiguration.Activator;
import rcp.dtuconfiguration.ApplicationWorkbenchAdvisor;

/**
 * The test application (id rcp.dtuconfiguration.tests): starts the workbench with the program's own
 * advisor and, once it is up, runs the test classes on a background thread, prints the failures and
 * "osgi: N passed, N failed" to the process's standard output, closes the workbench and exits 1 on
 * any failure. The system property dtu.tests (simple class names, comma separated) picks a subset.
 */
public class TestApplication implements IApplication {

	/** The test classes, in the order they run. */
	static final Class<?>[] TESTS = { WorkbenchTest.class, ReadDeviceTest.class, WriteDeviceTest.class,
			ConfigurationFileTest.class, ExchangeTest.class, InputTypeTest.class, ServiceTest.class, CertUploadTest.class, PasswordWizardTest.class, ConnectTest.class };

	/** Standard output of the process, taken before DebugConsoleView redirects System.out to its console. */
	public static final PrintStream OUT = System.out;

	private volatile boolean success;

	@Override
	public Object start(IApplicationContext context) throws Exception {
		Display display = PlatformUI.createDisplay();
		try {
			PlatformUI.createAndRunWorkbench(display, new ApplicationWorkbenchAdvisor() {
				@Override
				public void postStartup() {
					// No probing of every serial port (other people's stand-ins among them): a test
					// points PORT at its stand-in; one that tries discovery turns it on itself.
					Activator.getDefault().getPreferenceStore().setValue("DISCOVERY", false);
					super.postStartup();
					Thread runner = new Thread(TestApplication.this::runTests, "JUnit");
					runner.setDaemon(true);
					runner.start();
				}
			});
		} finally {
			display.dispose();
		}
		return success ? EXIT_OK : Integer.valueOf(1);
	}

	private void runTests() {
		try {
			List<String> names = Arrays.asList(System.getProperty("dtu.tests", "").split(","));
			Class<?>[] classes = Arrays.stream(TESTS)
					.filter(c -> names.contains("") || names.contains(c.getSimpleName())).toArray(Class<?>[]::new);
			JUnitCore junit = new JUnitCore();
			junit.addListener(new RunListener() {
				@Override
				public void testStarted(Description description) {
					OUT.println("osgi: " + description.getDisplayName());
				}
			});
			Result result = junit.run(classes);
			for (Failure failure : result.getFailures()) {
				OUT.println("FAILED " + failure.getTestHeader());
				OUT.println(failure.getTrace());
			}
			int failed = result.getFailureCount();
			OUT.println("osgi: " + (result.getRunCount() - failed) + " passed, " + failed + " failed");
			success = failed == 0 && result.getRunCount() > 0;
		} catch (Throwable e) {
			e.printStackTrace(OUT);
		} finally {
			OUT.flush();
			PlatformUI.getWorkbench().getDisplay().asyncExec(() -> PlatformUI.getWorkbench().close());
		}
		// A dialog left open (a native one runs its own event loop) can keep the workbench from closing.
		try {
			Thread.sleep(30000);
		} catch (InterruptedException e) {
		}
		OUT.println("osgi: the workbench did not close within 30 s");
		System.exit(1);
	}

	@Override
	public void stop() {
		if (PlatformUI.isWorkbenchRunning()) {
			PlatformUI.getWorkbench().getDisplay().asyncExec(() -> PlatformUI.getWorkbench().close());
		}
	}
}
