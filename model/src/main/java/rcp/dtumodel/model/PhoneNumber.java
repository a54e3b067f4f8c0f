package rcp.dtumodel.model;

/**
 * A phone number entry of a number list: the number and whether it is in use.
 */
public class PhoneNumber {

	private String value = "";
	private boolean enabled;

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public boolean isEnabled() {
		return enabled;
	}
}
