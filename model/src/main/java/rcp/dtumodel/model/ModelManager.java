/*
 * Holds the single application-wide Model and derives device facts from its parameters.
 * Firmware-version prefixes give a hardware type, which then picks I/O labels and a display name;
 * other parameters give the modem type, profile version and time zone. The same instance loads and
 * saves the model as JSON through one shared Jackson mapper, and relays change events to
 * registered listeners. The derived getters read the model field directly, so getModel, setModel
 * or load must have set it before any of them is called.
 */
package rcp.dtumodel.model;

import com.fasterxml.jackson.core.JsonGenerationException;
import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.File;
import java.io.IOException;

public enum ModelManager {
	INSTANCE;

	/**
	 * Each constant's toString gives its display text, and UNKNOWN renders as an empty string,
	 * which getHardwareName returns for unrecognised firmware.
	 */
	public enum HardwareType {
		UNKNOWN {
			@Override
			public String toString() {
				return "";
			}
		}, RTU102_GPRS {
			@Override
			public String toString() {
				return Messages.ModelManager_1;
			}
		}, RTU102_NB {
			@Override
			public String toString() {
				return Messages.ModelManager_2;
			}
		}, RTU102_V7 {
			@Override
			public String toString() {
				return Messages.ModelManager_0;
			}
		}, RTU602 {
			@Override
			public String toString() {
				return Messages.ModelManager_3;
			}
		}, RTU800 {
			@Override
			public String toString() {
				return Messages.ModelManager_4;
			}
		}
	}

	public enum ModemType {
		UNKNOWN, SIM800C, SIM7020E
	}

	/**
	 * Created lazily by getModel and replaced by setModel and load; loadAsModel leaves it
	 * untouched.
	 */
	private Model model;

	/**
	 * Shared by load, loadAsModel and save; save turns on indented output on this mapper itself,
	 * so indentation stays on for every later write.
	 */
	private ObjectMapper jsonMapper;
	private PropertyChangeSupport propertyChangeSupport;

	private ModelManager() {
		jsonMapper = new ObjectMapper();
		propertyChangeSupport = new PropertyChangeSupport(this);
	}

	public void addPropertyChangeListener(String propertyName, PropertyChangeListener listener) {
		propertyChangeSupport.addPropertyChangeListener(propertyName, listener);
	}

	public void removePropertyChangeListener(String propertyName, PropertyChangeListener listener) {
		propertyChangeSupport.removePropertyChangeListener(propertyName, listener);
	}

	/**
	 * Sends an event with null old and new values straight to every registered listener, including
	 * those added under a different property name, because getPropertyChangeListeners returns all
	 * of them and the named ones come wrapped in proxies that forward the call. The property name
	 * travels only inside the event, so a listener that cares must check it.
	 */
	public void notifyListeners(Object source, String propertyName) {
		PropertyChangeEvent event = new PropertyChangeEvent(source, propertyName, null, null);
		for (PropertyChangeListener listener : propertyChangeSupport.getPropertyChangeListeners()) {
			listener.propertyChange(event);
		}
	}

	/**
	 * Returns 0 when the parameter is absent or empty; a non-numeric value makes Integer.parseInt
	 * throw NumberFormatException.
	 */
	public int getProfileVersion() {
		Parameter param = model.getParameter(ICommandKey.PROFILE_VERSION);
		if (param != null && param.getValue() != null && !param.getValue().isEmpty()) {
			return Integer.parseInt(param.getValue());
		} else {
			return 0;
		}
	}

	/**
	 * Maps a 1-based I/O index to the label used on the detected hardware; unknown hardware or an
	 * index outside its range gives "Not available". For example, on RTU800 index 5 gives "P11
	 * [S-]" and index 7 gives "P5", because indices 5 and 6 name P11 and P12 before P5 to P10
	 * follow.
	 */
	public String getIOName(int num) {
		String ioName = "Not available";
		HardwareType hardwareType = getHardwareType();
		if (hardwareType.equals(HardwareType.RTU102_GPRS) || hardwareType.equals(HardwareType.RTU102_NB)
				|| hardwareType.equals(HardwareType.RTU102_V7)) {
			switch (num) {
			case 1:
				ioName = "I1";
				break;
			case 2:
				ioName = "I2";
				break;
			case 3:
				ioName = "I3";
				break;
			case 4:
				ioName = "I4";
				break;
			case 5:
				ioName = "I5";
				break;
			case 6:
				ioName = "I6";
				break;
			}
		} else if (hardwareType.equals(HardwareType.RTU602)) {
			switch (num) {
			case 1:
				ioName = "IO1";
				break;
			case 2:
				ioName = "IO2";
				break;
			case 3:
				ioName = "IO3";
				break;
			case 4:
				ioName = "IO4";
				break;
			}
		} else if (hardwareType.equals(HardwareType.RTU800)) {
			switch (num) {
			case 1:
				ioName = "P1";
				break;
			case 2:
				ioName = "P2";
				break;
			case 3:
				ioName = "P3";
				break;
			case 4:
				ioName = "P4";
				break;
			case 5:
				ioName = "P11 [S-]";
				break;
			case 6:
				ioName = "P12 [Opening sensor]";
				break;
			case 7:
				ioName = "P5";
				break;
			case 8:
				ioName = "P6";
				break;
			case 9:
				ioName = "P7";
				break;
			case 10:
				ioName = "P8";
				break;
			case 11:
				ioName = "P9";
				break;
			case 12:
				ioName = "P10";
				break;
			}
		}
		return ioName;
	}

	/**
	 * Classifies by prefix of the firmware version string, testing the groups in order and
	 * returning the first match; for example, a value starting "DTU22.04" yields RTU602. A
	 * missing, empty or unmatched value gives UNKNOWN.
	 */
	public HardwareType getHardwareType() {
		Parameter param = model.getParameter(ICommandKey.FIRMWARE_VERSION);
		if (param != null && param.getValue() != null && !param.getValue().isEmpty()) {
			if (param.getValue().startsWith("RTU02.02") || param.getValue().startsWith("DTU02.02")) {
				return HardwareType.RTU102_GPRS;
			} else if (param.getValue().startsWith("RTU02.01") || param.getValue().startsWith("DTU02.01")) {
				return HardwareType.RTU102_NB;
			} else if (param.getValue().startsWith("RTU02.03") || param.getValue().startsWith("DTU02.03")) {
				return HardwareType.RTU102_V7;
			} else if (param.getValue().startsWith("RTU600.03") || param.getValue().startsWith("RTU600.04")
					|| param.getValue().startsWith("DTU22.04")) {
				return HardwareType.RTU602;
			} else if (param.getValue().startsWith("RTU800.00") || param.getValue().startsWith("DTU42.00")
					|| param.getValue().startsWith("DTU4XX.00")) {
				return HardwareType.RTU800;
			}
		}
		return HardwareType.UNKNOWN;
	}

	/**
	 * Only an enabled parameter counts: 1 means SIM800C, 2 means SIM7020E, any other number gives
	 * UNKNOWN, and a non-numeric value throws NumberFormatException.
	 */
	public ModemType getModemType() {
		Parameter param = model.getParameter(ICommandKey.TYPE_MODEM);
		if (param != null) {
			if (param.isEnabled() && param.getValue() != null && !param.getValue().isEmpty()) {
				int value = Integer.parseInt(param.getValue());
				if (value == 1)
					return ModemType.SIM800C;
				else if (value == 2) {
					return ModemType.SIM7020E;
				}
			}
		}
		return ModemType.UNKNOWN;
	}

	/**
	 * RTU102_V7 is narrowed by modem type, so SIM800C shows the same text as RTU102_GPRS and
	 * SIM7020E the same as RTU102_NB. RTU800 is narrowed by model name "0" or "1". A missing model
	 * name is treated as empty and falls back to the type's own text.
	 */
	public String getHardwareName() {
		HardwareType hardwareType = getHardwareType();
		Parameter param = model.getParameter(ICommandKey.MODEL_NAME);
		String modelName = (param != null) && (param.getValue() != null) ? param.getValue() : "";
		String hardwareName = "";
		switch (hardwareType) {
		case RTU102_V7:
			ModemType modem_type = getModemType();
			if (modem_type == ModemType.SIM800C) {
				hardwareName = Messages.ModelManager_1;
			} else if (modem_type == ModemType.SIM7020E) {
				hardwareName = Messages.ModelManager_2;
			} else {
				hardwareName = hardwareType.toString();
			}
			break;
		case RTU800:
			if (modelName.equals("0")) {
				hardwareName = Messages.ModelManager_7;
			} else if (modelName.equals("1")) {
				hardwareName = Messages.ModelManager_9;
			} else {
				hardwareName = hardwareType.toString();
			}
			break;
		default:
			hardwareName = hardwareType.toString();
		}
		return hardwareName;
	}

	/**
	 * Uses the same rules as getProfileVersion: an absent or empty value gives 0, and a
	 * non-numeric one throws.
	 */
	public int getHardwareTimezone() {
		Parameter param = model.getParameter(ICommandKey.TIME_ZONE);
		if (param != null && param.getValue() != null && !param.getValue().isEmpty()) {
			return Integer.parseInt(param.getValue());
		} else {
			return 0;
		}
	}

	/**
	 * Builds and fills a new model on the first call when none has been set or loaded; later calls
	 * return that same object.
	 */
	public Model getModel() {
		if (model == null) {
			model = new Model();
			ParameterFactory.fillParametersTable(model);
		}
		return model;
	}

	public void setModel(Model model) {
		this.model = model;
	}

	/**
	 * If readValue throws, the exception propagates before the assignment, so the previous model
	 * stays in place. After a successful read, each READ_WRITE parameter is marked enabled and
	 * changed.
	 */
	public void load(String filename) throws JsonParseException, JsonMappingException, IOException {
		model = jsonMapper.readValue(new File(filename), Model.class);
		if (model != null) {
			// Set writable model enabled
			for (Parameter param : model.getParameters().values()) {
				if (param.getAttribute() == Parameter.ATTRIBUTE.READ_WRITE) {
					param.setEnabled(true);
					param.setChanged(true);
				}
			}

		}
	}

	/**
	 * Reads and marks READ_WRITE parameters exactly as load does, but returns the result without
	 * replacing the manager's model.
	 */
	public Model loadAsModel(String filename) throws JsonParseException, JsonMappingException, IOException {
		Model model = jsonMapper.readValue(new File(filename), Model.class);
		if (model != null) {
			// Set writable model enabled
			for (Parameter param : model.getParameters().values()) {
				if (param.getAttribute() == Parameter.ATTRIBUTE.READ_WRITE) {
					param.setEnabled(true);
					param.setChanged(true);
				}
			}
		}
		return model;
	}

	public void save(String filename) throws JsonGenerationException, JsonMappingException, IOException {
		jsonMapper.enable(SerializationFeature.INDENT_OUTPUT).writeValue(new File(filename), model);
	}
}
