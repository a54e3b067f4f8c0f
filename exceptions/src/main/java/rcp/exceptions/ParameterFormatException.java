/*
 * Checked exception for a badly formatted parameter, created with or without a message.
 */
package rcp.exceptions;

public class ParameterFormatException extends Exception {
	static private final long serialVersionUID = 8354368999118511259L;

	public ParameterFormatException() {
	}
	
	public ParameterFormatException(String msg) {
		super(msg);
	}
}
