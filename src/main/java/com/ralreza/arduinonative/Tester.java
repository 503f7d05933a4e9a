/*
 * Initialises the native SPI bridge once, stopping on a nonzero status, then loops forever sending
 * the same nine bytes every half second and printing each returned byte.
 */
package com.ralreza.arduinonative;

public class Tester {

	public static void main(String[] args) {
		System.out.println("HI");
		Spi s = new Spi();
		if (s.init() != 0) throw new IllegalStateException("init failed");
		byte [] ba = {1, 2, 3, 4, 5, 6, 7, 8, 9};
		byte [] rec;
		while(true) {
			rec = s.spi(ba, ba.length);
			
			printArray(rec);
			
			try {
				Thread.sleep(500);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		
	}
	
	private static void printArray(byte [] array) {
		for (int i = 0; i < array.length; i++) {
			System.out.println("Array[" + i + "]: " + array[i]);
		}
	}
}
