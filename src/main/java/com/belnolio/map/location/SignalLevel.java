/*
 * Signal quality levels ordered from none to best, produced from fix accuracy.
 */
package com.belnolio.map.location;

public enum SignalLevel {
    NO_SIGNAL,
    LOW,
    MID,
    HIGH
}
