package rcp.dtuconfiguration.controller;

import java.util.Arrays;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rcp.dtumodel.model.ICommandKey;
import rcp.dtumodel.model.Parameter;
import rcp.utils.arrays.ArraysConvert;

/**
 * Sends a firmware image through the Controller: the image type index [14], the total size [15],
 * then data frames [16] of the offset (4 bytes), the length (1 byte) and at most
 * FirmwareUpdateData.MAX_FRAME_SIZE data bytes, each acknowledged by the device. Progress goes to
 * the dialog's callback in percent, which is completed at the end whatever happened.
 */
public class FirmwareUpdateController {

	static final Logger LOG = LoggerFactory.getLogger(FirmwareUpdateController.class.getName());

	public void firmwareUpdateRun(FirmwareUpdateData firmware) throws Exception {
		try {
			byte[] fileData = firmware.getData();
			LOG.info("Firmware update: {} bytes", fileData.length);
			Parameter index = new Parameter("Firmware index", ICommandKey.FIRMWARE_UPDATE_INDEX, 0, 255, Parameter.TYPE.NUMBER,
					Parameter.ATTRIBUTE.WRITE_ONLY, 1, true, "", true, false);
			index.setValue(Integer.toString(firmware.getType().ordinal()));
			Parameter size = new Parameter("Firmware size", ICommandKey.FIRMWARE_UPDATE_SIZE, 0, 0xFFFFFFFFL, Parameter.TYPE.NUMBER,
					Parameter.ATTRIBUTE.WRITE_ONLY, 4, true, "", true, false);
			size.setValue(Integer.toString(fileData.length));
			if (!Controller.INSTANCE.writeParameter(index) || !Controller.INSTANCE.writeParameter(size)) {
				throw new Exception(Messages.Controller_55);
			}
			Parameter frame = new Parameter("Firmware data", ICommandKey.FIRMWARE_UPDATE_DATA, 0, 0, Parameter.TYPE.RAW,
					Parameter.ATTRIBUTE.WRITE_ONLY, FirmwareUpdateData.MAX_FRAME_SIZE, true, "", true, false);
			int position = 0;
			while (position < fileData.length && !Controller.INSTANCE.isInterrupt()) {
				int length = Math.min(FirmwareUpdateData.MAX_FRAME_SIZE, fileData.length - position);
				byte[] header = ArraysConvert.concat(ArraysConvert.intToArray(position), new byte[] { (byte) length });
				frame.setRawValue(ArraysConvert.concat(header, Arrays.copyOfRange(fileData, position, position + length)));
				if (!Controller.INSTANCE.writeParameter(frame)) {
					throw new Exception(Messages.Controller_56 + position);
				}
				position += length;
				firmware.getProgressBar().updateProgress(position * 100 / fileData.length);
			}
			LOG.info("Firmware update: {} bytes sent", position);
		} finally {
			firmware.getProgressBar().updateComplete();
		}
	}
}
