// Stand-in for the AIR runtime's class of the same name, which no registry serves.
package com.adobe.fre;

public class FREInvalidObjectException extends Exception {
}
