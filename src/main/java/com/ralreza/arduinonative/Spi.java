package com.ralreza.arduinonative;

public class Spi {
	static {
		// Loaded once at class initialisation; if this absolute path is missing, first use of Spi
		// throws UnsatisfiedLinkError.
		System.load("/lib/drohne/libarduinocom.so");
	}
	
	/**
	 * this function will open a device and store it internally into the
	 * lib.
	 * @return
	 * 		status code of the native initialisation
	 */
	public native int init();
	
	/**
	 * this method will return a new buffer containing the contents which was returned
	 * from the slave
	 * 
	 * @param sendBuffer
	 * 		  bytes to send to the slave
	 * @param length
	 * 		  number of bytes to transfer
	 * @return
	 * 		byte [] to return the contents of the slave
	 */
	public native byte [] spi(byte [] sendBuffer, int length);
}
