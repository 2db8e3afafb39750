/*
 * Holds the pickup destination and task ids as lists, which start out empty, and single dropoff
 * and recipient ids.
 */
package com.lorvefen.choppvn.model;

import java.util.ArrayList;

public class OnfleetModel {
    public ArrayList<String> pickupDestinationIds =new ArrayList<>();
    public ArrayList<String> pickupTaskIds=new ArrayList<>();
    public String dropoffDestinationId;
    public String dropoffTaskId;
    public String recipientId;
}
