// Stand-in for the DTU/RTU device, used for trying and testing the configurator without the
// hardware. Not part of the configurator itself.
package rcp.dtudevice.stub;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import jssc.SerialPort;
import jssc.SerialPortEvent;
import jssc.SerialPortEventListener;
import jssc.SerialPortException;
import rcp.dtuprotocol.ProtocolMessage;
import rcp.dtuprotocol.ProtocolMessageCoder;
import rcp.utils.arrays.ArraysConvert;

/**
 * Runs the stand-in device on a serial port: 19200 baud, 8 data bits, 1 stop bit, no parity, as
 * the configurator opens its end. Incoming bytes are framed between 0xC0 and 0xC2 and decoded with
 * the configurator's own ProtocolMessageCoder (protocol version 2); {@link Device} works out each
 * answer. Between frames it now and then writes a plain text line ("uptime N s"), which the
 * configurator shows as debug text.
 * <p>
 * Usage: {@code DeviceStub PORT --seed FILE [--password X [--expired]] [--debug-interval SECONDS]}.
 */
public class DeviceStub {

	static final Logger LOG = LoggerFactory.getLogger(DeviceStub.class.getName());

	static final byte PROTOCOL_VERSION = 2;

	private final SerialPort serialPort;
	private final Device device;
	private final Object sendLock = new Object();
	private final List<Byte> frame = new ArrayList<>();
	private boolean frameStarted;

	public DeviceStub(SerialPort serialPort, Device device) {
		this.serialPort = serialPort;
		this.device = device;
	}

	public static void main(String[] args) throws Exception {
		String portName = null;
		String password = "";
		boolean expired = false;
		Path seedFile = null;
		int debugInterval = 5;
		for (int i = 0; i < args.length; i++) {
			switch (args[i]) {
			case "--password":
				password = value(args, ++i);
				break;
			case "--expired":
				expired = true;
				break;
			case "--seed":
				seedFile = Paths.get(value(args, ++i));
				break;
			case "--debug-interval":
				debugInterval = Integer.parseInt(value(args, ++i));
				break;
			case "-h":
			case "--help":
				usage(null);
				return;
			default:
				if (args[i].startsWith("-") || portName != null) {
					usage("unexpected argument " + args[i]);
				}
				portName = args[i];
			}
		}
		if (portName == null) {
			usage("no serial port given");
		}
		if (seedFile == null) {
			usage("no seed file given");
		}
		Map<Short, byte[]> seed = Seed.load(seedFile);
		LOG.info("{} seed values from {}", seed.size(), seedFile);
		Device device = new Device(seed, password, expired);

		SerialPort serialPort = new SerialPort(portName);
		DeviceStub stub = new DeviceStub(serialPort, device);
		try {
			serialPort.openPort();
			serialPort.setParams(SerialPort.BAUDRATE_19200, SerialPort.DATABITS_8, SerialPort.STOPBITS_1,
					SerialPort.PARITY_NONE);
			serialPort.setEventsMask(SerialPort.MASK_RXCHAR);
			serialPort.addEventListener(stub.new Reader());
		} catch (SerialPortException e) {
			LOG.error("Cannot open {}: {}", portName, e.getExceptionType());
			System.exit(1);
		}
		LOG.info("Device stand-in on {}{}", portName, password.isEmpty() ? "" : ", password set");

		CountDownLatch stopped = new CountDownLatch(1);
		ScheduledExecutorService ticker = Executors.newSingleThreadScheduledExecutor();
		if (debugInterval > 0) {
			ticker.scheduleAtFixedRate(() -> stub.sendText("uptime " + device.getUptime() + " s\n"),
					debugInterval, debugInterval, TimeUnit.SECONDS);
		}
		Runtime.getRuntime().addShutdownHook(new Thread(() -> {
			ticker.shutdownNow();
			try {
				serialPort.closePort();
			} catch (SerialPortException e) {
			}
			stopped.countDown();
		}));
		stopped.await();
	}

	private static String value(String[] args, int i) {
		if (i >= args.length) {
			usage(args[i - 1] + " needs a value");
		}
		return args[i];
	}

	private static void usage(String error) {
		if (error != null) {
			System.err.println("Error: " + error);
		}
		System.err.println("Usage: DeviceStub PORT --seed FILE [--password X [--expired]] [--debug-interval SECONDS]");
		System.err.println("  PORT              serial port of the device end, e.g. /tmp/dtu-device-pty");
		System.err.println("  --password X      answer result 4 until X is given ([151] write or [255] probe)");
		System.err.println("  --expired         X must be changed: once given, only [150] is taken until it is");
		System.err.println("  --seed FILE       starting values");
		System.err.println("  --debug-interval  seconds between \"uptime\" text lines, 0 for none (default 5)");
		if (error != null) {
			System.exit(2);
		}
	}

	/**
	 * Hands what the port received to the framer. jssc calls it on its own event thread only.
	 */
	class Reader implements SerialPortEventListener {
		@Override
		public void serialEvent(SerialPortEvent event) {
			if (event.isRXCHAR() && event.getEventValue() > 0) {
				try {
					process(serialPort.readBytes(event.getEventValue()));
				} catch (SerialPortException e) {
					LOG.error("Read failed: {}", e.getMessage());
				}
			}
		}
	}

	/**
	 * Frames bytes as the configurator does: a start byte begins a new frame (dropping a partial
	 * one), an end byte completes it, bytes outside frames are ignored.
	 */
	void process(byte[] bytes) {
		for (byte b : bytes) {
			if (b == ProtocolMessageCoder.START_OF_FRAME) {
				frame.clear();
				frameStarted = true;
			} else if (b == ProtocolMessageCoder.END_OF_FRAME) {
				if (frameStarted && !frame.isEmpty()) {
					handleFrame(new ArrayList<>(frame));
				}
				frame.clear();
				frameStarted = false;
			} else if (frameStarted) {
				frame.add(b);
			}
		}
	}

	private void handleFrame(List<Byte> bytes) {
		ProtocolMessage request = ProtocolMessageCoder.decode(bytes, PROTOCOL_VERSION);
		if (request == null) {
			LOG.info("RX frame of {} bytes dropped: damaged or not version {}", bytes.size(), PROTOCOL_VERSION);
			return;
		}
		LOG.info("RX {} [{}]{}", actionName(request.getAction()), request.getCommand() & 0xFFFF, describe(request.getData()));
		ProtocolMessage answer = device.handle(request);
		if (answer != null) {
			LOG.info("TX {} [{}] result {}{}", actionName(answer.getAction()), answer.getCommand() & 0xFFFF,
					answer.getResult(), describe(answer.getData()));
			send(ProtocolMessageCoder.encode(answer));
		}
	}

	/**
	 * Writes under one lock so a text line never lands inside a frame.
	 */
	private void send(byte[] bytes) {
		synchronized (sendLock) {
			try {
				serialPort.writeBytes(bytes);
			} catch (SerialPortException e) {
				LOG.error("Write failed: {}", e.getMessage());
			}
		}
	}

	/**
	 * Lines written while the configurator's end is closed wait in the virtual port and arrive
	 * when it is opened.
	 */
	void sendText(String line) {
		send(line.getBytes(StandardCharsets.US_ASCII));
	}

	private static String actionName(byte action) {
		switch (action) {
		case ProtocolMessage.ACTION_WRITE:
			return "write";
		case ProtocolMessage.ACTION_WRITE_ANSWER:
			return "write answer";
		case ProtocolMessage.ACTION_READ:
			return "read";
		case ProtocolMessage.ACTION_READ_ANSWER:
			return "read answer";
		default:
			return "action " + (action & 0xFF);
		}
	}

	/**
	 * Data for the log: quoted when it is printable text, hex otherwise, shortened when long.
	 */
	private static String describe(byte[] data) {
		if (data.length == 0) {
			return "";
		}
		ByteArrayOutputStream printable = new ByteArrayOutputStream();
		boolean text = true;
		for (byte b : data) {
			if (b >= 0x20 && b < 0x7F) {
				printable.write(b);
			} else {
				text = false;
				break;
			}
		}
		String shown = text ? "'" + printable.toString(StandardCharsets.US_ASCII) + "'"
				: ArraysConvert.bytesToHex(data.length > 24 ? Arrays.copyOf(data, 24) : data)
						+ (data.length > 24 ? " ..." : "");
		return " " + data.length + " bytes " + shown;
	}
}
