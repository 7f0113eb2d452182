/*
 * One photo group: a nullable Integer type with URL, source and picture lists.
 */
package com.zenvano.sfdriver.beans.request;

import java.util.List;

public class OtherBean {
    public Integer type;
    public List<String> picUrl;
    public List<Integer> picSources;
    public List<String> picList;
}
