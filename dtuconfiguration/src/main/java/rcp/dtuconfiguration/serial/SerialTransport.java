/*
 * Carries frames over a serial port through jSSC, handing incoming bytes to the inherited frame
 * parser. open closes any earlier port and opens the named one. Only when an end-of-frame byte is
 * set does it attach a listener, so that reads flow into process and then into the receive queues;
 * without the listener, callers must pull data with receiveBytes. close drops the port reference
 * and empties the queues whether or not closing succeeds.
 */
package rcp.dtuconfiguration.serial;

import jssc.SerialPort;
import jssc.SerialPortEvent;
import jssc.SerialPortEventListener;
import jssc.SerialPortException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rcp.utils.arrays.ArraysConvert;

public class SerialTransport extends Transport implements ITransport {	
		
	static final Logger LOG = LoggerFactory.getLogger(SerialTransport.class.getName());
	
	private SerialPort serialPort;
	/**
	 * Kept here as well because the base class field is private; open uses it to decide whether
	 * the event listener is attached.
	 */
	private byte endOfFrame;
	private Object sendLock = new Object();
	private Object recLock = new Object();
	
	public SerialTransport(byte startOfFrame, byte endOfFrame, boolean debug) {
		super(startOfFrame, endOfFrame, debug);
		this.endOfFrame = endOfFrame;
	}

	class SerialPortReader implements SerialPortEventListener {
		public void serialEvent(SerialPortEvent event) {
			if(event.isRXCHAR()) {
				try {
					// For an RXCHAR event the event value is the number of bytes waiting, so
					// exactly that many are read and parsed.
					int size = event.getEventValue();
					byte[] buffer = serialPort.readBytes(size);
					process(buffer);
				} catch (SerialPortException e) {
					e.printStackTrace();
				}
			}
		}
	}
	
	@Override
	public boolean close() {
		if (serialPort != null) {
			if (serialPort.isOpened()) {
				try {
					serialPort.closePort();
					serialPort = null;
					clearReceiveQueue();
				} catch (SerialPortException e) {
					serialPort = null;
					clearReceiveQueue();
					return false;
				}
			}
		}
		// Also returned when no port exists or it is already closed, so open can call this
		// unconditionally.
		return true;
	}
	
	@Override
	public boolean open(Object parameters) {
		
		SerialParameters serialParameters = (SerialParameters)parameters;
		
		// A failed close of the previous port aborts the open.
		if (!close())
			return false;
		
		serialPort = new SerialPort(serialParameters.getName());
		try {
			serialPort.openPort();			
			// With a zero end-of-frame byte no listener is registered, so receive and receiveDebug
			// get no data from this port.
			if (endOfFrame != 0) {
				serialPort.setEventsMask(SerialPort.MASK_RXCHAR);
				serialPort.addEventListener(new SerialPortReader());
			}
			
			serialPort.setParams(serialParameters.getBaudrate(),
					serialParameters.getDatabits(),
					serialParameters.getStopbits(),
					serialParameters.getParity());
			
			if (serialParameters.isCtsControl()) {
				serialPort.setFlowControlMode(SerialPort.FLOWCONTROL_RTSCTS_IN | SerialPort.FLOWCONTROL_RTSCTS_OUT);
			}
						
		} catch (SerialPortException e) {
			LOG.error("Error: Port "+serialPort.getPortName()+" in not open");
			return false;
		}
		
		return true;
	}
	
	@Override
	public boolean sendBytes(byte[] data) {
		// Writes from concurrent callers of sendBytes are serialized on sendLock; sendString does
		// not take it.
		synchronized (sendLock) {
			try {
				LOG.debug("FINAL OUT DATA LEN: {} DATA: {}", data.length, ArraysConvert.bytesToHex(data));
				serialPort.writeBytes(data);
				return true;
			} catch (SerialPortException e) {
				e.printStackTrace();
				return false;
			}
		}
	}
	
	@Override
	public boolean sendString(String data) {
		try {
			serialPort.writeString(data);
			return true;
		} catch (SerialPortException e) {
			return false;
		}
	}
	
	@Override
	public byte[] receiveBytes() {
		synchronized (recLock) {
			try {
				return serialPort.readBytes();	
			} catch (SerialPortException e) {
				return null;
			}
		}
	}
	
	@Override
	public boolean isOpen() {
		if (serialPort != null) {
			if (serialPort.isOpened()) {
				return true;
			}
		}
		return false;
	}
	
	public int getCts() {
		int cts = -1;
		try {
			// The first element of jSSC's line status array is the CTS state; -1 is returned if
			// the query fails.
			cts = serialPort.getLinesStatus()[0];
		} catch (SerialPortException e) {
		}
		return cts;	
	}
	
	public boolean setRts(boolean enabled) {
		try {
			serialPort.setRTS(enabled);
			return true;
		} catch (SerialPortException e) {
			return false;
		}
	}

}
