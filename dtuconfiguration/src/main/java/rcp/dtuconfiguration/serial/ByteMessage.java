/*
 * Collects the bytes of one received frame or debug line; getBytes returns the live list, not a
 * copy.
 */
package rcp.dtuconfiguration.serial;

import java.util.ArrayList;
import java.util.List;

public class ByteMessage {
	
	List<Byte> data = new ArrayList<>();
	
	public void addByte(Byte b) {
		data.add(b);
	}
	
	public List<Byte> getBytes() {
		return data;
	}

	public void clear() {
		data.clear();		
	}
}
