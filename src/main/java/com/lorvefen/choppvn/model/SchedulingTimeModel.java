/*
 * Plain pair of start and end strings, with no parsing or checks.
 */
package com.lorvefen.choppvn.model;

public class SchedulingTimeModel {
    public String start;
    public String end;
}
