package rcp.dtuprotocol;

/**
 * One message of the configuration protocol: a request from the configurator or the device's
 * answer to it. The bytes on the wire are made by {@link ProtocolMessageCoder}.
 * <p>
 * Actions: 1 write, 2 write answer, 6 read, 7 read answer; 11 and 13 are also accepted as write
 * and read answers. The result of an answer is one of the IErrorCode values (0 OK, 1 not found,
 * 2 data, 3 error, 4 not authorized); requests carry 0.
 */
public class ProtocolMessage {

	public static final byte ACTION_WRITE = 1;
	public static final byte ACTION_WRITE_ANSWER = 2;
	public static final byte ACTION_READ = 6;
	public static final byte ACTION_READ_ANSWER = 7;

	private byte protocolVersion;
	private byte action;
	/**
	 * A short because commands run up to 308, past one byte.
	 */
	private short command;
	private byte result;
	/**
	 * Never null: an empty array when the message carries no data.
	 */
	private byte[] data = new byte[0];

	public byte getProtocolVersion() {
		return protocolVersion;
	}

	public void setProtocolVersion(byte protocolVersion) {
		this.protocolVersion = protocolVersion;
	}

	public byte getAction() {
		return action;
	}

	public void setAction(byte action) {
		this.action = action;
	}

	public short getCommand() {
		return command;
	}

	public void setCommand(short command) {
		this.command = command;
	}

	public byte getResult() {
		return result;
	}

	public void setResult(byte result) {
		this.result = result;
	}

	/**
	 * Returns the live array, not a copy.
	 */
	public byte[] getData() {
		return data;
	}

	/**
	 * Null is stored as an empty array, so getData never returns null.
	 */
	public void setData(byte[] data) {
		this.data = data != null ? data : new byte[0];
	}
}
