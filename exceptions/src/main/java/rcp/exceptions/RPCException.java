/*
 * Checked exception for RPC failures that stores a message, either copied from a wrapped exception
 * or given directly, for toString.
 */
package rcp.exceptions;

public class RPCException extends Exception {
	private static final long serialVersionUID = 1L;
	final private String message;
	
	public RPCException(Exception ex) {
		super(ex);
		message = ex.getMessage();		
	}
	
	public RPCException(String mess) {
		message = mess;
	}
	
	@Override
	public String toString() {
		// Gives, for example, "RPC error: timeout"; a null stored message prints as "RPC error:
		// null".
		return String.format("RPC error: %s",message);
	}

}
