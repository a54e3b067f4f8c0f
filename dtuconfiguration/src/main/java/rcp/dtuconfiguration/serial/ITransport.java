/*
 * Byte transport contract: open with implementation-specific parameters, send bytes or text, await
 * framed or debug messages, close.
 */
package rcp.dtuconfiguration.serial;

public interface ITransport {
	boolean close();
	boolean open(Object parameters);
	boolean sendBytes(byte[] data);
	boolean sendString(String data);
	byte[] receiveBytes();
	void clearReceiveQueue();
	ByteMessage receive(int timeoutMSec);
	ByteMessage receiveDebug(int timeoutMSec);
	boolean isOpen();
}
