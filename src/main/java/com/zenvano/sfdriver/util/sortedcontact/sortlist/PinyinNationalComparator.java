/*
 * Orders ethnic groups by pinyin code, putting codes that start with "#" after all others, and
 * breaks ties by comparing the initials CharacterParser gives for the names.
 */
package com.zenvano.sfdriver.util.sortedcontact.sortlist;

import com.zenvano.sfdriver.beans.model.NationalListResp;

import java.util.Comparator;

/**
 * 民族按首字母（pinyinCode）排序，"#" 排最后；首字母相同时按名称的拼音首字母排。
 */
public class PinyinNationalComparator implements Comparator<NationalListResp> {

    private final CharacterParser parser = CharacterParser.getInstance();

    @Override
    public int compare(NationalListResp o1, NationalListResp o2) {
        int result = compareCode(o1.getPinyinCode(), o2.getPinyinCode());
        return result != 0 ? result : parser.getSelling(o1.getNational()).compareTo(parser.getSelling(o2.getNational()));
    }

    /**
     * 字母序，以 "#" 开头的排在所有字母之后
     */
    static int compareCode(String c1, String c2) {
        // Both arguments must be non-null, since startsWith is called on each.
        boolean other1 = c1.startsWith("#");
        boolean other2 = c2.startsWith("#");
        if (other1 != other2) {
            // For example, "#" against "A" gives 1, so "#" sorts after "A".
            return other1 ? 1 : -1;
        }
        // Case is ignored, so "a" and "A" compare as equal and "a" sorts before "B".
        return c1.compareToIgnoreCase(c2);
    }
}
