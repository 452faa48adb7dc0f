// Stand-in for the AIR runtime's class of the same name, which no registry serves.
package com.adobe.fre;

/** Holds a value that the app passed; each getAs... reads it when it is of that type. */
public class FREObject {
    private final Object value;

    /**
     * Takes any Java value as it is, unlike AIR, which builds objects through its static newObject
     * factories.
     */
    public FREObject(Object value) {
        this.value = value;
    }

    /**
     * Only compares the held value's Java class, so it never throws the declared invalid-object or
     * wrong-thread exceptions. AIR raises those for a disposed object or a call made off the
     * runtime's thread. A null value also counts as a type mismatch here.
     */
    private <T> T getAs(Class<T> type) throws FRETypeMismatchException {
        if (!type.isInstance(value)) throw new FRETypeMismatchException();
        return type.cast(value);
    }

    public String getAsString() throws FRETypeMismatchException, FREInvalidObjectException, FREWrongThreadException {
        return getAs(String.class);
    }

    public int getAsInt() throws FRETypeMismatchException, FREInvalidObjectException, FREWrongThreadException {
        return getAs(Integer.class);
    }

    public double getAsDouble() throws FRETypeMismatchException, FREInvalidObjectException, FREWrongThreadException {
        return getAs(Double.class);
    }

    public boolean getAsBool() throws FRETypeMismatchException, FREInvalidObjectException, FREWrongThreadException {
        return getAs(Boolean.class);
    }
}
