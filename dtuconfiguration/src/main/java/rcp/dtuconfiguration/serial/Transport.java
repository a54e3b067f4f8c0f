/*
 * Splits a raw byte stream into ByteMessage frames and queues them for blocking reads. Subclasses
 * feed received chunks to process, which keeps a partial frame across calls. Callers take whole
 * frames with receive, or debug text lines with receiveDebug.
 */
package rcp.dtuconfiguration.serial;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public class Transport {

	private static byte LINE_SEPARATOR = 0x0A;
	
	private byte startOfFrame;
	private byte endOfFrame;
	private boolean debug;
	private boolean frameStarted;
	private ByteMessage message;
	private ByteMessage debugMessage;
	private LinkedBlockingQueue<ByteMessage> rxQueue;
	private LinkedBlockingQueue<ByteMessage> rxDebugQueue;
	
	public Transport(byte startOfFrame, byte endOfFrame) {
		this(startOfFrame, endOfFrame, false);
	}
	
	public Transport(byte startOfFrame, byte endOfFrame, boolean debug) {
		this.startOfFrame = startOfFrame;
		this.endOfFrame = endOfFrame;
		this.debug = debug;
		message = new ByteMessage();
		debugMessage = new ByteMessage();
		rxQueue = new LinkedBlockingQueue<>();
		rxDebugQueue = new LinkedBlockingQueue<>();
	}
	
	protected void process(byte[] data) {
		
		for (byte b: data) {
			// A nonzero start byte enables bracketed framing. For start 0x02 and end 0x03, the
			// bytes 02 41 42 03 queue one frame holding 41 42.
			if (startOfFrame != 0x0) {
				if (b == startOfFrame) {
					message.clear();
					frameStarted = true;
				} else if (b == endOfFrame) {
					// Empty frames are dropped. The queued object is replaced rather than cleared
					// because the reader now owns it.
					if (message.getBytes().size() > 0) {
						rxQueue.add(message);
						message = new ByteMessage();
					}
					frameStarted = false;
				} else {
					if (frameStarted) {
						message.addByte(b);
					} else {
						// Bytes outside a frame are discarded unless debug is set; with debug set
						// they are cut into lines at 0x0A.
						if (debug) {
							if (b == LINE_SEPARATOR) {
								if (debugMessage.getBytes().size() > 0) {
									rxDebugQueue.add(debugMessage);
									debugMessage = new ByteMessage();
								}
							} else {
								debugMessage.addByte(b);
							}
						}
					}
				}
			} else {
				// Without a start byte, every byte up to the end byte belongs to the frame.
				if (b == endOfFrame) {
					if (message.getBytes().size() > 0) {
						rxQueue.add(message);
						message = new ByteMessage();
					}
					frameStarted = false;
				} else {
					message.addByte(b);
				}
			}
		}
	}

	// очищаем очереди, чтобы не завести в начале 
	// транзакции еще старые сообщения, которые 
	// могли придти в конце предыдущей транзакции
	public void clearReceiveQueue() {
		rxQueue.clear();
		rxDebugQueue.clear();
	}
	
	public ByteMessage receive(int timeoutMSec) {
		ByteMessage message = null;
		try {
			// Returns null when nothing arrives within the timeout; an interrupt also ends the
			// wait with null.
			message = rxQueue.poll(timeoutMSec, TimeUnit.MILLISECONDS);
		} catch (InterruptedException e) {		
		}
		return message;
	}
	
	public ByteMessage receiveDebug(int timeoutMSec) {
		ByteMessage message = null;
		try {
			message = rxDebugQueue.poll(timeoutMSec, TimeUnit.MILLISECONDS);
		} catch (InterruptedException e) {
			
		}
		return message;
	}

}
