/*
 * Groups byte status codes numbered 0 to 4 as static constants; nothing else is declared.
 */
package rcp.dtumodel.model;

public class IErrorCode {
	// ошибки
	public static final byte OK = (byte) 0;
	public static final byte NOT_FOUND = (byte) 1;
	public static final byte DATA = (byte) 2;
	public static final byte ERR = (byte) 3;
	public static final byte NOAUTH = (byte) 4;
}
