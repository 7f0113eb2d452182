/*
 * Groups a parent name with its list of child name strings.
 */
package com.zenvano.sfdriver.beans.bean;

import java.util.List;

public class carTwoType {
    public String parentName;
    public List<String> childList;
}
