/*
 * Caches Parameter objects keyed by their short command, creating missing ones on first lookup
 * through ParameterFactory.
 */
package rcp.dtumodel.model;

import java.util.HashMap;

public class Model {
	public static final String version = "3"; //$NON-NLS-1$

	private HashMap<Short, Parameter> parameters= new HashMap<Short, Parameter>();

	public void addParameter(Parameter parameter){
		parameters.put(parameter.getCommand(), parameter);
	}
	public Parameter getParameter(short command){
		// A null from the factory is not cached, so the next call for that command asks the
		// factory again.
		Parameter parameter=parameters.get(command);
		if (parameter==null){
			parameter=ParameterFactory.createParameter(command);
			if (parameter!=null) addParameter(parameter);
		}
		return parameter;
	}

	public HashMap<Short, Parameter> getParameters() {
		return parameters;
	}
	
	
}
