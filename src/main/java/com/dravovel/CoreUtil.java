/*
 * Converts FREObject arguments into Java values. Each converter returns a default (empty string,
 * 0, 0.0 or false) when the read throws one of the caught exceptions, printing the stack trace
 * instead of passing the error to the caller.
 */
package com.dravovel;

import com.adobe.fre.FREInvalidObjectException;
import com.adobe.fre.FREObject;
import com.adobe.fre.FRETypeMismatchException;
import com.adobe.fre.FREWrongThreadException;

public class CoreUtil  {

	public static String parseToString(FREObject fre){
		// Stays empty if getAsString throws, so a bad title or content arrives as an empty string.
		String result = "";
		try {
			result = fre.getAsString();
		
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (FRETypeMismatchException e) {
			e.printStackTrace();
		} catch (FREInvalidObjectException e) {
			e.printStackTrace();
		} catch (FREWrongThreadException e) {
			e.printStackTrace();
		}
		return result;
	}
	
	/**
	 * Reads through parseToInt and widens the result, so the long never exceeds int range; a delay
	 * in seconds is therefore limited to int values.
	 */
	public static long parseToLong(FREObject fre){
		return parseToInt(fre);
	}
	
	public static int parseToInt(FREObject fre){
		// A failed read yields 0, which for a delay means the notification is due immediately.
		int result = 0;
		try {
			result = fre.getAsInt();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (FRETypeMismatchException e) {
			e.printStackTrace();
		} catch (FREInvalidObjectException e) {
			e.printStackTrace();
		} catch (FREWrongThreadException e) {
			e.printStackTrace();
		}
		return result;
	}
	
	public static double parseToDouble(FREObject fre){
		double result = 0;
		try {
			result = fre.getAsDouble();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (FRETypeMismatchException e) {
			e.printStackTrace();
		} catch (FREInvalidObjectException e) {
			e.printStackTrace();
		} catch (FREWrongThreadException e) {
			e.printStackTrace();
		}
		return result;
	}
	
	public static boolean parseToBoolean(FREObject fre){
		boolean result = false;
		try {
			result = fre.getAsBool();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (FRETypeMismatchException e) {
			e.printStackTrace();
		} catch (FREInvalidObjectException e) {
			e.printStackTrace();
		} catch (FREWrongThreadException e) {
			e.printStackTrace();
		}
		return result;
	}
}
