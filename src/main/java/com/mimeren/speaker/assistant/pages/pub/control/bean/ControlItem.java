/*
 * Plain data holder pairing a control's name with its subtitle text.
 */
package com.mimeren.speaker.assistant.pages.pub.control.bean;

public class ControlItem {
    public String control_name;
    public String control_sub_title;
}
