package rcp.dtuconfiguration.serial;

/**
 * Settings for opening a serial port: port name, baud rate, data bits, stop bits, parity (as the
 * jssc SerialPort constants, 0 none) and whether RTS/CTS flow control is used.
 */
public class SerialParameters {

	private final String name;
	private final int baudrate;
	private final int databits;
	private final int stopbits;
	private final int parity;
	private final boolean ctsControl;

	public SerialParameters(String name, int baudrate, int databits, int stopbits, int parity, boolean ctsControl) {
		this.name = name;
		this.baudrate = baudrate;
		this.databits = databits;
		this.stopbits = stopbits;
		this.parity = parity;
		this.ctsControl = ctsControl;
	}

	public String getName() {
		return name;
	}

	public int getBaudrate() {
		return baudrate;
	}

	public int getDatabits() {
		return databits;
	}

	public int getStopbits() {
		return stopbits;
	}

	public int getParity() {
		return parity;
	}

	public boolean isCtsControl() {
		return ctsControl;
	}
}
