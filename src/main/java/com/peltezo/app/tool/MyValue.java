package com.peltezo.app.tool;

/**
 * Values for naming a container's terminal from its yard location when the service names no
 * terminal: a depot location reads "DEPOT|name", a terminal yard location starts with its code.
 */
public class MyValue {
    /** Terminal values for which the yard location is consulted. */
    public static final String[] TerminalYardLocCheck = {""};

    /** Yard location prefixes and the terminals they stand for (parallel arrays). */
    public static final String[] TerminalYardLocCode = {"HIT", "K9", "MTL", "T9", "CHT", "ACT"};
    public static final String[] TerminalYardLocValue = {"HIT", "HIT", "MTL", "MTL", "CHT", "ACT"};

    /** Splits a depot yard location into code and name; used as a regular expression. */
    public static final String DEPOT_SPLITER = "\\|";
    public static final String DEPOT_CODE = "DEPOT";
    public static final String DEPOT_VALUE = "Depot: ";

    private MyValue() {
    }
}
