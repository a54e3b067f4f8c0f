/*
 * Gives the controller code its message texts as static strings, which NLS fills in one pass when
 * the class is first touched; FirmwareUpdateController, for one, uses Controller_55 and
 * Controller_56 as exception messages.
 */
package rcp.dtuconfiguration.controller;

import org.eclipse.osgi.util.NLS;

/**
 * NLS fills these fields from the properties bundle named below. Each field name must match a key
 * there.
 */
public class Messages extends NLS {
	/**
	 * Resolves to rcp/dtuconfiguration/controller/messages.properties on the class path. This
	 * bundle is separate from the one in the views package, even though both classes are named
	 * Messages.
	 */
	private static final String BUNDLE_NAME = "rcp.dtuconfiguration.controller.messages"; //$NON-NLS-1$
	public static String Controller_1;
	public static String Controller_10;
	public static String Controller_12;
	public static String Controller_13;
	public static String Controller_14;
	public static String Controller_15;
	public static String Controller_16;
	public static String Controller_17;
	public static String Controller_19;
	public static String Controller_20;
	public static String Controller_22;
	public static String Controller_23;
	public static String Controller_24;
	public static String Controller_25;
	public static String Controller_26;
	public static String Controller_27;
	public static String Controller_29;
	public static String Controller_30;
	public static String Controller_31;
	public static String Controller_32;
	public static String Controller_33;
	public static String Controller_34;
	public static String Controller_35;
	public static String Controller_36;
	public static String Controller_37;
	public static String Controller_38;
	public static String Controller_39;
	public static String Controller_4;
	public static String Controller_40;
	public static String Controller_41;
	public static String Controller_42;
	public static String Controller_43;
	public static String Controller_44;
	public static String Controller_45;
	public static String Controller_46;
	public static String Controller_47;
	public static String Controller_48;
	public static String Controller_49;
	public static String Controller_51;
	public static String Controller_52;
	public static String Controller_53;
	public static String Controller_54;
	/**
	 * Thrown when the image index write or the total size write fails. Because || stops at the
	 * first refusal, a refused index means the size is never sent.
	 */
	public static String Controller_55;
	/**
	 * The failing frame's offset is appended directly to this text. A frame failing at offset 256
	 * yields this text followed by 256, with no separator added by the code.
	 */
	public static String Controller_56;
	public static String Controller_6;
	public static String Controller_7;
	public static String Controller_8;
	public static String Controller_9;
	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {
	}
}
