/*
 * Returns the serial port names jSSC currently finds on the system.
 */
package rcp.dtuconfiguration.serial;

import jssc.SerialPortList;

public class SerialTransportUtils {

	public static String[] getPortList() {
		return SerialPortList.getPortNames();
	}
}
