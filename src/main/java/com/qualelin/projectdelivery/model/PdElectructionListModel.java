package com.qualelin.projectdelivery.model;

import java.util.ArrayList;

/**
 * Holds four separately named lists of PdElectructionModel, each read and replaced only through
 * its own getter and setter.
 */
public class PdElectructionListModel {
   /**
    * These fields have no access modifier, so outside this package they can be reached only
    * through the accessors; each stays null until set, and getters return the stored reference,
    * which lets callers change its contents.
    */
   ArrayList<PdElectructionModel> book;
   ArrayList<PdElectructionModel> instructions;
   ArrayList<PdElectructionModel> repor;
   ArrayList<PdElectructionModel> certificate;

    public ArrayList<PdElectructionModel> getBook() {
        return book;
    }

    public void setBook(ArrayList<PdElectructionModel> book) {
        this.book = book;
    }

    public ArrayList<PdElectructionModel> getInstructions() {
        return instructions;
    }

    public void setInstructions(ArrayList<PdElectructionModel> instructions) {
        this.instructions = instructions;
    }

    public ArrayList<PdElectructionModel> getRepor() {
        return repor;
    }

    public void setRepor(ArrayList<PdElectructionModel> repor) {
        this.repor = repor;
    }

    public ArrayList<PdElectructionModel> getCertificate() {
        return certificate;
    }

    public void setCertificate(ArrayList<PdElectructionModel> certificate) {
        this.certificate = certificate;
    }
}
