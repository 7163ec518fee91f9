/*
 * Holds one selectable option with main and secondary text, an integer value and an index, and
 * orders options by value.
 */
package com.rallabex.epd.entity;

public class SingleChoiceInfo implements Comparable<SingleChoiceInfo> {

    /**
     * Stays -1 when the two-argument constructor is used; only the three-argument constructor or
     * setIndex change it.
     */
    private int index = -1;
    private String text;
    private String secondText;
    private int value;

    public int getIndex() {
        return index;
    }

    public String getSecondText() {
        return secondText;
    }

    public String getText() {
        return text;
    }

    public int getValue() {
        return value;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setSecondText(String secondText) {
        this.secondText = secondText;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public SingleChoiceInfo(String text, int value) {
        this.text = text;
        this.value = value;
    }

    public SingleChoiceInfo(String text, int value, int index) {
        this.text = text;
        this.value = value;
        this.index = index;
    }

    @Override
    public int compareTo(SingleChoiceInfo o) {
        // Sorts ascending by value: values 3 and 5 give -2, so the option with 3 sorts first;
        // equal values compare as 0.
        return this.value - o.getValue();
    }
}
