package rcp.dtuconfiguration.views;

/**
 * One choice of an input's type combo: the name shown and the value stored in the model.
 */
public class InputType {

	private String name;
	private int value;

	public InputType(String name, int value) {
		this.name = name;
		this.value = value;
	}

	public String getName() {
		return name;
	}

	public int getValue() {
		return value;
	}
}
