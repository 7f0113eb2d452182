/*
 * Orders banks by their pinyin code with "#" codes last, using the shared code comparison, and
 * breaks ties by the initials of the bank names.
 */
package com.zenvano.sfdriver.util.sortedcontact.sortlist;

import com.zenvano.sfdriver.beans.model.BankListResp;

import java.util.Comparator;

/**
 * 银行按拼音码排序，"#"（非字母开头）排最后；拼音码相同时按银行名称的拼音首字母排。
 */
public class PinyinBankComparator implements Comparator<BankListResp> {

    private final CharacterParser parser = CharacterParser.getInstance();

    @Override
    public int compare(BankListResp o1, BankListResp o2) {
        int result = PinyinNationalComparator.compareCode(o1.getPinyinCode(), o2.getPinyinCode());
        // For example, two banks with the same code are ordered by the initial strings
        // CharacterParser gives for their names, compared case-sensitively.
        return result != 0 ? result : parser.getSelling(o1.getBankName()).compareTo(parser.getSelling(o2.getBankName()));
    }
}
