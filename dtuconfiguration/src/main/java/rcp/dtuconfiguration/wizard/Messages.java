/*
 * Holds the localized strings shown on the password wizard pages. The static initializer has
 * Eclipse NLS fill each public static String field from the bundle entry whose key matches the
 * field name.
 */
package rcp.dtuconfiguration.wizard;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	/**
	 * Base name of the properties bundle used for that lookup. Renaming this value or any field
	 * breaks the match between keys and fields.
	 */
	private static final String BUNDLE_NAME = "rcp.dtuconfiguration.wizard.messages"; //$NON-NLS-1$
	public static String PasswordWizardCurrentPage_0;
	public static String PasswordWizardCurrentPage_1;
	public static String PasswordWizardCurrentPage_2;
	public static String PasswordWizardNewDonePage_0;
	public static String PasswordWizardNewDonePage_1;
	public static String PasswordWizardNewDonePage_2;
	public static String PasswordWizardNewPage_0;
	public static String PasswordWizardNewPage_1;
	public static String PasswordWizardNewPage_2;
	public static String PasswordWizardNewPage_3;
	public static String PasswordWizardNewPage_4;
	public static String PasswordWizardNewPage_5;
	public static String PasswordWizardNewPage_6;
	public static String PasswordWizardNewPage_7;
	
	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * Only static fields are used, so the class is never instantiated.
	 */
	private Messages() {
	}
}
