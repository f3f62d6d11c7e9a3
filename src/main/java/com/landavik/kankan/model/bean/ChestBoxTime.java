/*
 * Gson-filled holder for the chest time; getTime returns 0 when the field is absent.
 */
package com.landavik.kankan.model.bean;

/**
 * time: the moment (ms since epoch) from which the chest can be opened again.
 */
public class ChestBoxTime {
    private long time;

    public long getTime() {
        return time;
    }
}
