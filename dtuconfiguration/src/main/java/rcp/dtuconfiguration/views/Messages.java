/*
 * Supplies text to the rest of the package through static fields. The first use of the class runs
 * one NLS.initializeMessages call, which reads the properties bundle and writes a string into each
 * declared field. Callers need no setup and no particular call order. The JVM runs the static
 * block on first access and finishes it before any other thread can use the class, so readers on
 * any thread see the filled values. The fields are the only shared state, and because they are not
 * final, an assignment anywhere would change the text for every reader. A separate Messages class
 * in the controller package has its own bundle, so the import a caller picks decides which set of
 * keys it can reach.
 */
package rcp.dtuconfiguration.views;

import org.eclipse.osgi.util.NLS;

/**
 * Holds the externalized UI strings for this package. Each public static String field below is
 * filled from the properties bundle when the class is first loaded, matched by exact field name
 * against a property key. Nothing is looked up at read time: reading a field is a plain static
 * read, so changing the default locale after the class has loaded does not change values already
 * assigned.
 */
public class Messages extends NLS {
	/**
	 * Resolved as a class-path base name, so the dots become folders:
	 * rcp/dtuconfiguration/views/messages.properties, plus locale variants such as
	 * messages_de.properties picked from the default locale, falling back to the base file. Moving
	 * or renaming that file without changing this string leaves every field holding NLS's
	 * missing-message text instead of a translation. The NON-NLS marker tells Eclipse's string
	 * externalization tooling that this literal itself is not to be translated.
	 */
	private static final String BUNDLE_NAME = "rcp.dtuconfiguration.views.messages"; //$NON-NLS-1$
	/**
	 * Every field here must stay public, static and non-final, because NLS only assigns fields of
	 * exactly that shape and skips the rest. The field name is the key: renaming a field means
	 * renaming the key in every locale file as well. A field with no matching key is not left null
	 * but set to a placeholder text naming the missing key, so a missing entry shows up in the UI
	 * rather than as a NullPointerException. A key with no field is simply not loaded into
	 * anything. Number suffixes are only parts of names, so gaps such as the absent _82 or _124 to
	 * _127 are harmless, and declaration order has no effect.
	 */
	public static String AlarmSettingsView_11;
	/**
	 * The list is sorted as text, not as numbers. _11 comes before _110 to _114, then _122, then
	 * _13, because names are compared character by character and a shorter prefix sorts first. A
	 * new numbered key therefore belongs where its characters place it, not where its number
	 * would.
	 */
	public static String AlarmSettingsView_110;
	public static String AlarmSettingsView_111;
	public static String AlarmSettingsView_112;
	public static String AlarmSettingsView_113;
	public static String AlarmSettingsView_114;
	public static String AlarmSettingsView_122;
	public static String AlarmSettingsView_13;
	public static String AlarmSettingsView_15;
	public static String AlarmSettingsView_16;
	public static String AlarmSettingsView_17;
	public static String AlarmSettingsView_18;
	public static String AlarmSettingsView_19;
	public static String AlarmSettingsView_2;
	public static String AlarmSettingsView_20;
	public static String AlarmSettingsView_21;
	public static String AlarmSettingsView_22;
	public static String AlarmSettingsView_23;
	public static String AlarmSettingsView_24;
	public static String AlarmSettingsView_25;
	public static String AlarmSettingsView_26;
	public static String AlarmSettingsView_27;
	public static String AlarmSettingsView_28;
	public static String AlarmSettingsView_29;
	public static String AlarmSettingsView_3;
	public static String AlarmSettingsView_30;
	public static String AlarmSettingsView_31;
	public static String AlarmSettingsView_32;
	public static String AlarmSettingsView_33;
	public static String AlarmSettingsView_34;
	public static String AlarmSettingsView_35;
	public static String AlarmSettingsView_36;
	public static String AlarmSettingsView_37;
	public static String AlarmSettingsView_38;
	public static String AlarmSettingsView_39;
	public static String AlarmSettingsView_40;
	public static String AlarmSettingsView_41;
	public static String AlarmSettingsView_42;
	public static String AlarmSettingsView_43;
	public static String AlarmSettingsView_44;
	public static String AlarmSettingsView_45;
	public static String AlarmSettingsView_46;
	public static String AlarmSettingsView_47;
	public static String AlarmSettingsView_48;
	public static String AlarmSettingsView_49;
	public static String AlarmSettingsView_5;
	public static String AlarmSettingsView_50;
	public static String AlarmSettingsView_51;
	public static String AlarmSettingsView_52;
	public static String AlarmSettingsView_53;
	public static String AlarmSettingsView_54;
	public static String AlarmSettingsView_55;
	public static String AlarmSettingsView_56;
	public static String AlarmSettingsView_57;
	public static String AlarmSettingsView_58;
	public static String AlarmSettingsView_59;
	public static String AlarmSettingsView_6;
	public static String AlarmSettingsView_60;
	public static String AlarmSettingsView_61;
	public static String AlarmSettingsView_62;
	public static String AlarmSettingsView_63;
	public static String AlarmSettingsView_64;
	public static String AlarmSettingsView_65;
	public static String AlarmSettingsView_66;
	public static String AlarmSettingsView_7;
	public static String AlarmSettingsView_79;
	public static String AlarmSettingsView_8;
	public static String AlarmSettingsView_80;
	public static String AlarmSettingsView_91;
	public static String AlarmSettingsView_92;
	/**
	 * Suffixes such as _text and _toolTipText are only part of the key. NLS gives them no meaning,
	 * and which widget property receives the value is decided wherever the field is read.
	 */
	public static String AlarmSettingsView_button_text;
	public static String AlarmSettingsView_h0_text;
	public static String AlarmSettingsView_h1_text;
	public static String AlarmSettingsView_h2_text;
	public static String AlarmSettingsView_h3_text;
	public static String AlarmSettingsView_h4_text;
	public static String AlarmSettingsView_h5_text;
	public static String AlarmSettingsView_h6_text;
	public static String AlarmSettingsView_h7_text;
	public static String AlarmSettingsView_h8_text;
	public static String AlarmSettingsView_h9_text;
	public static String AlarmSettingsView_lblNewLabel_1_text;
	public static String AlarmSettingsView_lblNewLabel_1_toolTipText;
	/**
	 * A prefix here is only a naming convention. NLS does not check that a class of that name
	 * exists, and it does not limit which code reads the field.
	 */
	public static String DebugConsoleView_0;
	public static String DeviceInfoView_0;
	public static String DeviceInfoView_1;
	public static String DeviceInfoView_10;
	public static String DeviceInfoView_11;
	public static String DeviceInfoView_12;
	public static String DeviceInfoView_13;
	public static String DeviceInfoView_14;
	public static String DeviceInfoView_15;
	public static String DeviceInfoView_16;
	public static String DeviceInfoView_17;
	public static String DeviceInfoView_18;
	public static String DeviceInfoView_19;
	public static String DeviceInfoView_2;
	public static String DeviceInfoView_20;
	public static String DeviceInfoView_21;
	public static String DeviceInfoView_22;
	public static String DeviceInfoView_23;
	public static String DeviceInfoView_24;
	public static String DeviceInfoView_25;
	public static String DeviceInfoView_26;
	public static String DeviceInfoView_27;
	public static String DeviceInfoView_28;
	public static String DeviceInfoView_29;
	public static String DeviceInfoView_3;
	public static String DeviceInfoView_30;
	public static String DeviceInfoView_32;
	public static String DeviceInfoView_33;
	public static String DeviceInfoView_34;
	public static String DeviceInfoView_35;
	public static String DeviceInfoView_36;
	public static String DeviceInfoView_37;
	public static String DeviceInfoView_38;
	public static String DeviceInfoView_39;
	public static String DeviceInfoView_4;
	public static String DeviceInfoView_40;
	public static String DeviceInfoView_41;
	public static String DeviceInfoView_42;
	public static String DeviceInfoView_43;
	public static String DeviceInfoView_44;
	public static String DeviceInfoView_45;
	public static String DeviceInfoView_46;
	public static String DeviceInfoView_47;
	public static String DeviceInfoView_48;
	public static String DeviceInfoView_5;
	public static String DeviceInfoView_6;
	public static String DeviceInfoView_7;
	public static String DeviceInfoView_8;
	public static String DeviceInfoView_9;
	/**
	 * A value holding {0}-style placeholders is assigned as raw text. The arguments are only
	 * filled in if the reader passes the value through NLS.bind; reading the field directly shows
	 * the braces as they are.
	 */
	public static String SerialSettingsView_0;
	public static String SerialSettingsView_1;
	public static String SerialSettingsView_10;
	public static String SerialSettingsView_11;
	public static String SerialSettingsView_12;
	public static String SerialSettingsView_13;
	public static String SerialSettingsView_14;
	public static String SerialSettingsView_15;
	public static String SerialSettingsView_18;
	public static String SerialSettingsView_19;
	public static String SerialSettingsView_2;
	public static String SerialSettingsView_20;
	public static String SerialSettingsView_21;
	public static String SerialSettingsView_22;
	public static String SerialSettingsView_23;
	public static String SerialSettingsView_24;
	public static String SerialSettingsView_25;
	public static String SerialSettingsView_26;
	public static String SerialSettingsView_27;
	public static String SerialSettingsView_28;
	public static String SerialSettingsView_29;
	public static String SerialSettingsView_3;
	public static String SerialSettingsView_30;
	public static String SerialSettingsView_31;
	public static String SerialSettingsView_32;
	public static String SerialSettingsView_33;
	public static String SerialSettingsView_34;
	public static String SerialSettingsView_35;
	public static String SerialSettingsView_36;
	public static String SerialSettingsView_37;
	public static String SerialSettingsView_38;
	public static String SerialSettingsView_39;
	public static String SerialSettingsView_4;
	public static String SerialSettingsView_5;
	public static String SerialSettingsView_6;
	public static String SerialSettingsView_7;
	public static String SerialSettingsView_8;
	public static String SerialSettingsView_9;
	public static String ServiceDialog_0;
	public static String ServiceDialog_1;
	public static String ServiceDialog_10;
	public static String ServiceDialog_11;
	public static String ServiceDialog_12;
	public static String ServiceDialog_13;
	public static String ServiceDialog_14;
	public static String ServiceDialog_15;
	public static String ServiceDialog_16;
	public static String ServiceDialog_17;
	public static String ServiceDialog_18;
	public static String ServiceDialog_19;
	public static String ServiceDialog_20;
	public static String ServiceDialog_21;
	public static String ServiceDialog_22;
	public static String ServiceDialog_6;
	public static String ServiceDialog_7;
	public static String ServiceDialog_8;
	public static String ServiceDialog_9;
	/**
	 * The SimView keys are not contiguous: more of them appear further down, after the SystemView
	 * fields and among the later named keys. Finding every key of one prefix means searching the
	 * whole list.
	 */
	public static String SimView_1;
	public static String SimView_2;
	public static String SystemView_0;
	public static String SystemView_1;
	public static String SystemView_10;
	public static String SystemView_11;
	public static String SystemView_12;
	public static String SystemView_13;
	public static String SystemView_14;
	public static String SystemView_15;
	public static String SystemView_16;
	public static String SystemView_17;
	public static String SystemView_18;
	public static String SystemView_19;
	public static String SystemView_2;
	public static String SystemView_20;
	public static String SystemView_21;
	public static String SystemView_22;
	public static String SystemView_23;
	public static String SystemView_24;
	public static String SystemView_25;
	public static String SystemView_26;
	public static String SystemView_27;
	public static String SystemView_28;
	public static String SystemView_29;
	public static String SystemView_3;
	public static String SystemView_30;
	public static String SystemView_31;
	public static String SystemView_32;
	public static String SystemView_39;
	public static String SystemView_6;
	/**
	 * Out of numeric order next to _5 and _6. NLS matches by name, so a field's position in this
	 * list never matters.
	 */
	public static String SystemView_4;
	public static String SystemView_40;
	public static String SystemView_41;
	public static String SystemView_42;
	public static String SystemView_43;
	public static String SystemView_44;
	public static String SystemView_45;
	public static String SystemView_46;
	public static String SystemView_7;
	public static String SystemView_8;
	public static String SystemView_9;
	/**
	 * From here on, the fields follow no sort order. Java rejects a second field with an existing
	 * name at compile time. A key repeated inside one properties file gives no error, because the
	 * later line silently replaces the earlier one.
	 */
	public static String SimView_lblNewLabel_text;
	public static String SimView_lblNewLabel_toolTipText;
	public static String Input_0;
	public static String Input_1;
	public static String Input_12;
	public static String Input_13;
	public static String Input_14;
	public static String Input_15;
	public static String Input_19;
	public static String Input_2;
	public static String Input_20;
	public static String Input_21;
	public static String Input_22;
	public static String Input_23;
	public static String Input_24;
	public static String Input_25;
	public static String Input_26;
	public static String Input_27;
	public static String Input_3;
	public static String Input_4;
	public static String Input_46;
	public static String Input_55;
	public static String Input_57;
	public static String Input_58;
	public static String Input_59;
	public static String Input_62;
	public static String Input_63;
	public static String Input_68;
	public static String Input_69;
	public static String Input_70;
	/**
	 * Keys are matched case-sensitively. A properties entry written with different letter case,
	 * such as tooltipDialog_0, would not match, and this field would get the placeholder text
	 * instead.
	 */
	public static String TooltipDialog_0;
	public static String SimView_label_5_text;
	public static String SystemView_label_7;
	public static String SystemView_lblGprs_text;
	public static String SystemView_sctnNewSection_text;
	public static String SystemView_label_text;
	public static String Input_label_1_text;
	public static String ServiceDialog_group_1_text;
	public static String ServiceDialog_label_text;
	public static String ServiceDialog_button_1_text;
	public static String SMS_0;
	public static String SMS_1;
	public static String SMS_10;
	public static String SMS_2;
	public static String SMS_5;
	public static String SMS_7;
	public static String DeviceInfoView_lblGsm_toolTipText;
	/**
	 * This is a separate key from Input_label_1_text and Input_label_1_text_2. The trailing _1 is
	 * part of the name, not an index, so each of the three needs its own entry in every properties
	 * file. The same holds for the other _text_1 keys, such as SystemView_button_1_text_1.
	 */
	public static String Input_label_1_text_1;
	public static String Input_label_13_text;
	public static String SystemView_composite_toolTipText;
	public static String SystemView_label_4_text;
	public static String SystemView_label_11_text;
	public static String SystemView_label_13_text_1;
	public static String SystemView_label_14_text;
	public static String SystemView_label_15_text;
	public static String SystemView_label_16_text;
	public static String SystemView_label_17_text_1;
	public static String SystemView_label_18_text;
	public static String Input_label_27_text;
	public static String SystemView_label_19_text;
	public static String SystemView_lblPin_text;
	public static String SystemView_lblPin_1_text;
	public static String Input_lblNewLabel_3_text;
	public static String Input_lblNewLabel_9_text;
	public static String Input_label_33_text;
	public static String ServiceDialog_group_4_text_1;
	public static String ServiceDialog_label_1_text;
	public static String ServiceDialog_button_4_text;
	public static String SystemView_label_20_text;
	public static String SystemView_label_22_text_1;
	public static String SystemView_label_23_text_1;
	public static String DeviceInfoView_label_text;
	public static String SystemView_lblNewLabel_2_text;
	public static String SystemView_button_1_text;
	public static String SystemView_button_2_text;
	public static String SystemView_button_3_text;
	public static String SystemView_button_4_text;
	public static String SystemView_button_5_text;
	public static String SystemView_button_6_text;
	public static String DeviceInfoView_label_3_text;
	public static String SerialSettingsView_lblNewLabel_text;
	public static String SerialSettingsView_lblNewLabel_1_text;
	public static String SystemView_label_30_text;
	public static String DeviceInfoView_lblDst_text;
	public static String AlarmSettingsView_section_4_text_1;
	public static String AlarmSettingsView_label_22_text;
	public static String EnergySavingSettingsView_0;
	public static String EnergySavingSettingsView_1;
	public static String EnergySavingSettingsView_10;
	public static String EnergySavingSettingsView_11;
	public static String EnergySavingSettingsView_12;
	public static String EnergySavingSettingsView_13;
	public static String EnergySavingSettingsView_14;
	public static String EnergySavingSettingsView_15;
	public static String EnergySavingSettingsView_16;
	public static String EnergySavingSettingsView_17;
	public static String EnergySavingSettingsView_18;
	public static String EnergySavingSettingsView_19;
	public static String EnergySavingSettingsView_2;
	public static String EnergySavingSettingsView_3;
	public static String EnergySavingSettingsView_4;
	public static String EnergySavingSettingsView_5;
	public static String EnergySavingSettingsView_6;
	public static String EnergySavingSettingsView_7;
	public static String EnergySavingSettingsView_8;
	public static String EnergySavingSettingsView_9;
	public static String EnergySavingSettingsView_label_1_text;
	public static String EnergySavingSettingsView_label_7_text;
	public static String EnergySavingSettingsView_label_8_text;
	public static String EnergySavingSettingsView_label_6_text;
	public static String Input_label_1_text_2;
	public static String Input_label_3_text;
	public static String Input_label_4_text;
	public static String Input_label_5_text;
	public static String Input_label_6_text;
	public static String Input_label_7_text;
	public static String Input_label_8_text;
	public static String Input_lblI_text;
	/**
	 * InputExtended_ and Input_ are different prefixes. A search for Input_ does not find
	 * InputExtended_0, but a search for Input finds both sets.
	 */
	public static String InputExtended_0;
	public static String EnergySavingSettingsView_section_6_text;
	public static String SystemView_btnCheckButton_4_text;
	public static String SystemView_btnCheckButton_5_text;
	public static String SystemView_btnCheckButton_6_text;
	public static String SystemView_button_7_text;
	public static String SystemView_button_8_text;
	public static String SystemView_button_9_text;
	public static String SystemView_button_10_text;
	public static String SystemView_button_11_text;
	public static String SystemView_button_12_text;
	public static String SystemView_button_13_text;
	public static String SystemView_button_14_text;
	public static String SystemView_button_15_text;
	public static String SystemView_button_16_text;
	public static String SystemView_label_31_text;
	public static String SystemView_sctnMqtt_text;
	public static String SystemView_lblI_text;
	public static String SystemView_lblIdTopicType_text;
	public static String SystemView_lblCustomIdTopic_text;
	/**
	 * The key in every properties file must be spelled exactly as this field is, letter for
	 * letter. Changing the spelling on only one side breaks the match and leaves the placeholder
	 * text.
	 */
	public static String SystemView_lblBrockerLogin_text;
	public static String SystemView_lblBrokerPassword_text;
	public static String SystemView_lblUseTls_text;
	public static String SystemView_lblTlsCertificateCrc_text;
	public static String SystemView_lblInfo_text;
	public static String SystemView_lblInfo_1_text;
	public static String SystemView_lblInfo_2_text;
	public static String SystemView_lblInfo_3_text;
	public static String SystemView_lblInfo_4_text;
	public static String SystemView_lblInfo_5_text;
	public static String SystemView_lblTls_text;
	public static String SystemView_button_1_text_1;
	public static String SystemView_button_2_text_1;
	/**
	 * This is a different key from SystemView_label_31_text above, so editing one of them in a
	 * properties file leaves the other unchanged.
	 */
	public static String SystemView_label_31_text_1;
	public static String SystemView_label_32_text;
	public static String SystemView_label_33_text;
	public static String SystemView_label_34_text;
	/**
	 * A field added to this class needs its key in the base messages.properties as well as in any
	 * locale file. Otherwise a locale whose file lacks the key falls back to the base file, finds
	 * nothing there either, and shows the placeholder text.
	 */
	public static String SystemView_label_35_text;
	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * Never instantiated, since all access goes through the static fields. The static block above
	 * runs once, when Messages is first used, and after all field declarations. Any initializer
	 * added to a field above would therefore be replaced by the bundle value.
	 */
	private Messages() {
	}
}
