/*
 * Holds one mutable flag telling whether something is a vehicle; it is set at construction and can
 * be changed through setVehicle.
 */
package com.qualelin.module.visitorin.model;

public class ExampleObject {
    private boolean isVehicle;

    public ExampleObject(boolean isVehicle) {
        this.isVehicle = isVehicle;
    }

    public boolean isVehicle() {
        return isVehicle;
    }

    public void setVehicle(boolean vehicle) {
        isVehicle = vehicle;
    }
}
