/*
 * Pairs a type label with a list of PdInstructionsModel entries; there is no constructor, so both
 * start null until the setters run.
 */
package com.qualelin.projectdelivery.model;

import java.util.ArrayList;

public class PdInstructionListModel {

    private String type;
    /**
     * The getter returns the stored reference, so callers that change the list change this model's
     * contents too.
     */
    private ArrayList<PdInstructionsModel> instructionsList;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public ArrayList<PdInstructionsModel> getInstructionsList() {
        return instructionsList;
    }

    public void setInstructionsList(ArrayList<PdInstructionsModel> instructionsList) {
        this.instructionsList = instructionsList;
    }

    @Override
    public String toString() {
        return "PdInstructionListModel{" +
                "type='" + type + '\'' +
                ", instructionsList=" + instructionsList +
                '}';
    }
}
