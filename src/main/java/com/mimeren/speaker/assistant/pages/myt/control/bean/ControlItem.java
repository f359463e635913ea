/*
 * Holds the two strings shown on one control-panel row: a title and a subtitle.
 */
package com.mimeren.speaker.assistant.pages.myt.control.bean;

public class ControlItem {

    public String control_name;
    public String control_sub_title;
}
