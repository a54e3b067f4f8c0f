package rcp.dtuconfiguration.tests;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.LinkOption;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.stream.IntStream;

import org.eclipse.jface.preference.IPreferenceStore;

import rcp.dtuconfiguration.Activator;
import rcp.dtuconfiguration.controller.Controller;
import rcp.dtuconfiguration.serial.ITransport;
import rcp.dtumodel.model.ICommandKey;
import rcp.dtumodel.model.Parameter;

/**
 * The device stand-in (stubs/device/run-device.sh under the repository root given by the system
 * property dtu.root) on a socat port pair: the program's end is the first free /dev/ttyS92..99
 * (getPort()), the stand-in's end and its logs (device-N.log) are in a new temporary folder.
 * Stopped at the latest when the JVM ends.
 */
public class DeviceStandIn {

	private final String port;
	private final Path folder;
	private Process process;
	private int starts;
	private File log;

	public DeviceStandIn() throws IOException {
		port = IntStream.rangeClosed(92, 99).mapToObj(n -> "/dev/ttyS" + n)
				.filter(name -> !Files.exists(Paths.get(name), LinkOption.NOFOLLOW_LINKS)).findFirst()
				.orElseThrow(() -> new IllegalStateException("no free port among /dev/ttyS92..99"));
		folder = Files.createTempDirectory("device");
		Runtime.getRuntime().addShutdownHook(new Thread(this::stop));
	}

	private static DeviceStandIn shared;

	/** The stand-in the tests share, started without a password on first use, and connected. */
	public static DeviceStandIn shared() throws IOException {
		if (shared == null) {
			shared = new DeviceStandIn().start();
		}
		shared.connect();
		return shared;
	}

	public String getPort() {
		return port;
	}

	/**
	 * (Re)starts the stand-in with these options of run-device.sh (e.g. --password X) and a debug
	 * line every 2 s, and waits until it has opened its end.
	 */
	public DeviceStandIn start(String... options) throws IOException {
		stop();
		List<String> command = new ArrayList<>(List.of("sh",
				Paths.get(System.getProperty("dtu.root"), "stubs", "device", "run-device.sh").toString(), "--debug-interval", "2"));
		command.addAll(List.of(options));
		log = folder.resolve("device-" + (++starts) + ".log").toFile();
		File log = this.log;
		ProcessBuilder builder = new ProcessBuilder(command).redirectErrorStream(true).redirectOutput(log);
		builder.environment().put("DTU_PORT", port);
		builder.environment().put("DTU_DEVICE_PTY", folder.resolve("pty").toString());
		Process started = builder.start();
		process = started;
		Ui.waitUntil("the stand-in on " + port, () -> {
			if (!started.isAlive()) {
				throw new AssertionError("the stand-in ended, see " + log);
			}
			try {
				return Files.exists(Paths.get(port)) && Files.readString(log.toPath()).contains("Device stand-in on");
			} catch (IOException e) {
				return false;
			}
		});
		return this;
	}

	/** Waits until the stand-in's log of its current run holds this text, e.g. "RX write [17]". */
	public void waitForLog(String text) {
		Ui.waitUntil("\"" + text + "\" in " + log, () -> {
			try {
				return Files.readString(log.toPath()).contains(text);
			} catch (IOException e) {
				return false;
			}
		});
	}

	/** Stops the stand-in (TERM to the script, which stops it and socat and removes the links) and waits for it. */
	public void stop() {
		if (process == null) {
			return;
		}
		process.destroy();
		try {
			if (!process.waitFor(10, TimeUnit.SECONDS)) {
				process.destroyForcibly();
			}
		} catch (InterruptedException e) {
			process.destroyForcibly();
		}
		process = null;
	}

	/** Waits for the reboot [17] that the program sent, for the port to close, and for the reconnection. */
	public void awaitReboot() {
		waitForLog("RX write [17]");
		Ui.waitUntil("the port closed for the reboot", () -> !Ui.<ITransport> field(Controller.INSTANCE, "transport").isOpen());
		connect();
	}

	/**
	 * Points the program at the stand-in (preferences PORT and DISCOVERY off; the Controller's
	 * listener then reconnects) and waits until the Controller's port is open and a read of the
	 * time [1] through it is answered.
	 */
	public void connect() {
		IPreferenceStore store = Activator.getDefault().getPreferenceStore();
		store.setValue("DISCOVERY", false);
		store.setValue("PORT", port);
		Ui.waitUntil("the Controller connected to " + port, () -> {
			ITransport transport = Ui.field(Controller.INSTANCE, "transport");
			return transport != null && transport.isOpen() && Controller.INSTANCE.readParameter(new Parameter("Time",
					ICommandKey.TIME, 0, 0xFFFFFFFFL, Parameter.TYPE.NUMBER, Parameter.ATTRIBUTE.READ_WRITE, 4, true, "", true, false), 300);
		});
	}
}
