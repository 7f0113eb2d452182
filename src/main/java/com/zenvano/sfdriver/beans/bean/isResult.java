package com.zenvano.sfdriver.beans.bean;

/**
 * A found flag with its index (b, i), or the server's vehicle-completeness answer (display, prompt).
 */
public class isResult {

    private boolean b;
    private int i;
    public String display;
    public String prompt;

    public boolean isB() {
        return b;
    }

    public void setB(boolean b) {
        this.b = b;
    }

    public int getI() {
        return i;
    }

    public void setI(int i) {
        this.i = i;
    }
}
