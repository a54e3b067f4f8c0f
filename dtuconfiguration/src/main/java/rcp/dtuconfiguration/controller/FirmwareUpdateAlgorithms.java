package rcp.dtuconfiguration.controller;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Prepares a file for sending to the device. The file is sent as it is, so this gives its bytes.
 */
public class FirmwareUpdateAlgorithms {

	public static byte[] processFirmwareUpdateData(String filename) throws IOException {
		return Files.readAllBytes(Paths.get(filename));
	}
}
