package rcp.dtuconfiguration.controller;

/**
 * One queued request for the Controller's work thread: what to do and the object it needs, if
 * any (a key, a password, a baud rate, firmware or certificate data).
 */
public class Command {

	public enum COMMAND {
		READ_ALL, WRITE_ALL, FIRMWARE_UPDATE, REBOOT, KEY_ENCRYPT, DEFAULTS, RESET_ENERGY, CLEAR_ARCHIVE, PASSWORD,
		TIME, READ_TIME, MODEM_TRANSPARENT, CERT_UPLOAD
	}

	private COMMAND command;
	private Object parameter;

	public Command(COMMAND command) {
		this(command, null);
	}

	public Command(COMMAND command, Object parameter) {
		this.command = command;
		this.parameter = parameter;
	}

	public COMMAND getCommand() {
		return command;
	}

	public Object getParameter() {
		return parameter;
	}
}
