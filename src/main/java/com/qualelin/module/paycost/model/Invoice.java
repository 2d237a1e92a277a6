/*
 * Immutable invoice record of content, client and cost. All three values are set once in the
 * constructor and only getters are exposed; cost is a double.
 */
package com.qualelin.module.paycost.model;

import java.io.Serializable;

public class Invoice implements Serializable {
    private String content;
    private String client;
    private double cost;

    public Invoice(String content, String client, double cost) {
        this.content = content;
        this.client = client;
        this.cost = cost;
    }

    public String getContent() {
        return content;
    }

    public String getClient() {
        return client;
    }

    public double getCost() {
        return cost;
    }
}
