/*
 * Holds one device parameter's fixed description and its editable state; outside code such as
 * validation, the factory and ModelManager sets the value, raw value and flags. The annotation
 * makes Jackson ignore every getter and setter. Only the fields are read and written, so
 * description fields with no setter, such as limits, pattern and rebootMustHave, still come back
 * from a saved file.
 */
package rcp.dtumodel.model;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonAutoDetect.Visibility;

/**
 * One device parameter: its description (name, command, limits, type, access, length, pattern)
 * and its state (value, raw value, enabled, valid, changed). Saved and loaded by ModelManager
 * through its fields.
 */
@JsonAutoDetect(fieldVisibility = Visibility.ANY, getterVisibility = Visibility.NONE,
		isGetterVisibility = Visibility.NONE, setterVisibility = Visibility.NONE)
public class Parameter {

	public enum TYPE {
		NUMBER, STRING, DATE_TIME, TIMETABLE, RAW
	}

	public enum ATTRIBUTE {
		READ_ONLY, READ_WRITE, WRITE_ONLY
	}

	private String name;
	private short command;
	private long min;
	private long max;
	private TYPE type;
	private ATTRIBUTE attribute;
	private int length;
	private String pattern;
	/**
	 * A new parameter's value is the empty string, not null.
	 */
	private String value = "";
	/**
	 * Stays null until set; holds bytes kept apart from the text value, such as a band mask.
	 */
	private byte[] rawValue;
	private boolean enabled;
	private boolean valid;
	private boolean changed;
	/**
	 * Has no setter: only the constructor or Jackson's field access can set it.
	 */
	private boolean rebootMustHave;

	/**
	 * Gives Jackson an instance to fill through the fields when a model is loaded.
	 */
	private Parameter() {
	}

	/**
	 * Value, raw value and changed are not arguments: they start as "", null and false.
	 */
	public Parameter(String name, short command, long min, long max, TYPE type, ATTRIBUTE attribute, int length,
			boolean enabled, String pattern, boolean valid, boolean rebootMustHave) {
		this.name = name;
		this.command = command;
		this.min = min;
		this.max = max;
		this.type = type;
		this.attribute = attribute;
		this.length = length;
		this.enabled = enabled;
		this.pattern = pattern;
		this.valid = valid;
		this.rebootMustHave = rebootMustHave;
	}

	public String getName() {
		return name;
	}

	public short getCommand() {
		return command;
	}

	public long getMin() {
		return min;
	}

	public long getMax() {
		return max;
	}

	public TYPE getType() {
		return type;
	}

	public ATTRIBUTE getAttribute() {
		return attribute;
	}

	public int getLength() {
		return length;
	}

	public String getPattern() {
		return pattern;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	/**
	 * Returns the stored array itself, so changing it changes the parameter.
	 */
	public byte[] getRawValue() {
		return rawValue;
	}

	/**
	 * Stores the reference given; the caller's later changes to the array show through.
	 */
	public void setRawValue(byte[] rawValue) {
		this.rawValue = rawValue;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public boolean isValid() {
		return valid;
	}

	public void setValid(boolean valid) {
		this.valid = valid;
	}

	public boolean isChanged() {
		return changed;
	}

	public void setChanged(boolean changed) {
		this.changed = changed;
	}

	public boolean isRebootMustHave() {
		return rebootMustHave;
	}
}
