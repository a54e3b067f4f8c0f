/*
 * Holds the model package's user-facing texts as public static String fields, which Eclipse NLS
 * fills from the messages properties bundle. NLS also looks for locale variants of the bundle,
 * such as a file with a language suffix, and falls back to the plain one. Other classes read the
 * fields directly; ModelManagerTest, for example, compares hardware names with ModelManager_0, _2,
 * _4 and _9. There are 7 ModelManager fields and 185 ParameterFactory fields.
 */
package rcp.dtumodel.model;

import org.eclipse.osgi.util.NLS;

/**
 * NLS fills each public static String field from the bundle rcp.dtumodel.model.messages when this
 * class is first used. A field name must match its property key exactly; otherwise the field gets
 * the NLS missing-message placeholder instead of the text.
 */
public class Messages extends NLS {
	/**
	 * The $NON-NLS-1$ marker keeps the bundle name itself out of string externalization checks.
	 */
	private static final String BUNDLE_NAME = "rcp.dtumodel.model.messages"; //$NON-NLS-1$

	/**
	 * The numbering has gaps (ModelManager_5, _6 and _8, ParameterFactory_175), and a property
	 * whose key has no field here is never loaded. Fields are in string order, so _10 follows _1
	 * and _100 follows _10.
	 */
	public static String ModelManager_0;
	public static String ModelManager_1;
	/**
	 * ModelManagerTest expects this name for RTU02 firmware once the modem type reads 2.
	 */
	public static String ModelManager_2;
	public static String ModelManager_3;
	/**
	 * ModelManagerTest expects this name for DTU42 firmware when no model name is set.
	 */
	public static String ModelManager_4;
	public static String ModelManager_7;
	/**
	 * ModelManagerTest expects this name for DTU firmware once the model name parameter reads "1".
	 */
	public static String ModelManager_9;
	/**
	 * The ParameterFactory fields run from _0 to _193 but skip nine numbers, so there are 185 of
	 * them.
	 */
	public static String ParameterFactory_0;
	public static String ParameterFactory_1;
	public static String ParameterFactory_10;
	public static String ParameterFactory_100;
	public static String ParameterFactory_101;
	public static String ParameterFactory_102;
	public static String ParameterFactory_103;
	public static String ParameterFactory_104;
	public static String ParameterFactory_105;
	public static String ParameterFactory_106;
	public static String ParameterFactory_107;
	public static String ParameterFactory_108;
	public static String ParameterFactory_109;
	public static String ParameterFactory_11;
	public static String ParameterFactory_110;
	public static String ParameterFactory_111;
	public static String ParameterFactory_112;
	public static String ParameterFactory_113;
	public static String ParameterFactory_114;
	public static String ParameterFactory_115;
	public static String ParameterFactory_116;
	public static String ParameterFactory_117;
	public static String ParameterFactory_118;
	public static String ParameterFactory_119;
	public static String ParameterFactory_12;
	public static String ParameterFactory_120;
	public static String ParameterFactory_121;
	public static String ParameterFactory_122;
	public static String ParameterFactory_123;
	public static String ParameterFactory_124;
	public static String ParameterFactory_125;
	public static String ParameterFactory_126;
	public static String ParameterFactory_127;
	public static String ParameterFactory_128;
	public static String ParameterFactory_129;
	public static String ParameterFactory_13;
	public static String ParameterFactory_130;
	public static String ParameterFactory_131;
	public static String ParameterFactory_132;
	public static String ParameterFactory_133;
	public static String ParameterFactory_134;
	public static String ParameterFactory_135;
	public static String ParameterFactory_136;
	public static String ParameterFactory_137;
	public static String ParameterFactory_138;
	public static String ParameterFactory_139;
	public static String ParameterFactory_14;
	public static String ParameterFactory_140;
	public static String ParameterFactory_141;
	public static String ParameterFactory_142;
	public static String ParameterFactory_143;
	public static String ParameterFactory_144;
	public static String ParameterFactory_145;
	public static String ParameterFactory_146;
	public static String ParameterFactory_147;
	public static String ParameterFactory_148;
	public static String ParameterFactory_149;
	public static String ParameterFactory_15;
	public static String ParameterFactory_150;
	public static String ParameterFactory_151;
	public static String ParameterFactory_152;
	public static String ParameterFactory_153;
	public static String ParameterFactory_154;
	public static String ParameterFactory_155;
	public static String ParameterFactory_156;
	public static String ParameterFactory_157;
	public static String ParameterFactory_158;
	public static String ParameterFactory_159;
	public static String ParameterFactory_16;
	public static String ParameterFactory_160;
	public static String ParameterFactory_161;
	public static String ParameterFactory_162;
	public static String ParameterFactory_163;
	public static String ParameterFactory_164;
	public static String ParameterFactory_165;
	public static String ParameterFactory_166;
	public static String ParameterFactory_167;
	public static String ParameterFactory_168;
	public static String ParameterFactory_169;
	public static String ParameterFactory_17;
	public static String ParameterFactory_170;
	public static String ParameterFactory_171;
	public static String ParameterFactory_172;
	public static String ParameterFactory_173;
	public static String ParameterFactory_174;
	public static String ParameterFactory_176;
	public static String ParameterFactory_177;
	public static String ParameterFactory_178;
	public static String ParameterFactory_179;
	public static String ParameterFactory_18;
	public static String ParameterFactory_180;
	public static String ParameterFactory_181;
	public static String ParameterFactory_182;
	public static String ParameterFactory_183;
	public static String ParameterFactory_184;
	public static String ParameterFactory_185;
	public static String ParameterFactory_186;
	public static String ParameterFactory_187;
	public static String ParameterFactory_188;
	public static String ParameterFactory_189;
	public static String ParameterFactory_19;
	public static String ParameterFactory_190;
	public static String ParameterFactory_191;
	public static String ParameterFactory_192;
	public static String ParameterFactory_193;
	public static String ParameterFactory_2;
	public static String ParameterFactory_20;
	public static String ParameterFactory_21;
	public static String ParameterFactory_22;
	public static String ParameterFactory_23;
	public static String ParameterFactory_24;
	public static String ParameterFactory_25;
	public static String ParameterFactory_26;
	public static String ParameterFactory_27;
	public static String ParameterFactory_28;
	public static String ParameterFactory_29;
	public static String ParameterFactory_3;
	public static String ParameterFactory_30;
	public static String ParameterFactory_31;
	public static String ParameterFactory_32;
	public static String ParameterFactory_33;
	public static String ParameterFactory_34;
	public static String ParameterFactory_35;
	public static String ParameterFactory_36;
	public static String ParameterFactory_37;
	public static String ParameterFactory_38;
	public static String ParameterFactory_39;
	public static String ParameterFactory_4;
	public static String ParameterFactory_40;
	public static String ParameterFactory_41;
	public static String ParameterFactory_42;
	public static String ParameterFactory_43;
	public static String ParameterFactory_44;
	public static String ParameterFactory_45;
	public static String ParameterFactory_46;
	public static String ParameterFactory_47;
	public static String ParameterFactory_48;
	public static String ParameterFactory_49;
	public static String ParameterFactory_5;
	public static String ParameterFactory_50;
	public static String ParameterFactory_51;
	public static String ParameterFactory_52;
	public static String ParameterFactory_53;
	public static String ParameterFactory_54;
	public static String ParameterFactory_55;
	public static String ParameterFactory_56;
	public static String ParameterFactory_57;
	public static String ParameterFactory_58;
	public static String ParameterFactory_59;
	public static String ParameterFactory_6;
	public static String ParameterFactory_60;
	public static String ParameterFactory_61;
	public static String ParameterFactory_62;
	public static String ParameterFactory_63;
	public static String ParameterFactory_64;
	public static String ParameterFactory_65;
	public static String ParameterFactory_66;
	public static String ParameterFactory_67;
	public static String ParameterFactory_68;
	public static String ParameterFactory_69;
	public static String ParameterFactory_7;
	public static String ParameterFactory_70;
	public static String ParameterFactory_71;
	public static String ParameterFactory_72;
	public static String ParameterFactory_73;
	public static String ParameterFactory_74;
	public static String ParameterFactory_75;
	/**
	 * ParameterFactory_76, _77 and _78 have no field, so bundle entries with those keys are never
	 * read.
	 */
	public static String ParameterFactory_79;
	public static String ParameterFactory_8;
	/**
	 * ParameterFactory_80 to _83 have no field either.
	 */
	public static String ParameterFactory_84;
	public static String ParameterFactory_85;
	/**
	 * ParameterFactory_86 has no field.
	 */
	public static String ParameterFactory_87;
	public static String ParameterFactory_88;
	public static String ParameterFactory_89;
	public static String ParameterFactory_9;
	public static String ParameterFactory_90;
	public static String ParameterFactory_91;
	public static String ParameterFactory_92;
	public static String ParameterFactory_93;
	public static String ParameterFactory_94;
	public static String ParameterFactory_95;
	public static String ParameterFactory_96;
	public static String ParameterFactory_97;
	public static String ParameterFactory_98;
	/**
	 * As the last field in string order, _99 comes after _98 and after every three-digit name such
	 * as _193.
	 */
	public static String ParameterFactory_99;

	static {
		// This runs once, during class initialization, so every field is set before any code can
		// read it. Renaming or removing a field needs the same change in the properties file. The
		// fields must stay non-final so NLS can assign them.
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * The class only holds static texts and is never instantiated.
	 */
	private Messages() {
	}
}
