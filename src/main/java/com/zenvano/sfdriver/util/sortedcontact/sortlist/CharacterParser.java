/*
 * Maps each character to an uppercase pinyin initial by encoding it in GB2312 and finding which
 * range of the CODES table holds the two-byte code. ASCII characters, characters that do not
 * encode to two bytes and codes outside every range are returned unchanged.
 */
package com.zenvano.sfdriver.util.sortedcontact.sortlist;

import java.nio.charset.Charset;

/**
 * 汉字转拼音首字母。GB2312 一级汉字（16–55 区）按拼音排序，每个声母字母的第一个字的编码
 * 就是区间的起点，所以查出汉字的 GB2312 编码落在哪个区间即得首字母。
 * 二级汉字（按部首排序）和其他字符原样保留。
 */
public class CharacterParser {

    private static final Charset GB2312 = Charset.forName("GB2312");

    /**
     * 各声母区间的起始编码（高字节 << 8 | 低字节），最后一项是一级汉字的结束
     */
    private static final int[] CODES = {
            0xB0A1, 0xB0C5, 0xB2C1, 0xB4EE, 0xB6EA, 0xB7A2, 0xB8C1, 0xB9FE, 0xBBF7, 0xBFA6,
            0xC0AC, 0xC2E8, 0xC4C3, 0xC5B6, 0xC5BE, 0xC6DA, 0xC8BB, 0xC8F6, 0xCBFA, 0xCDDA,
            0xCEF4, 0xD1B9, 0xD4D1, 0xD7FA};
    /**
     * There are 23 letters, which skip I, U and V. CODES has one more entry than LETTERS, so
     * CODES[i + 1] is always the exclusive end of the range for LETTERS[i].
     */
    private static final char[] LETTERS = "ABCDEFGHJKLMNOPQRSTWXYZ".toCharArray();

    private static final CharacterParser INSTANCE = new CharacterParser();

    public static CharacterParser getInstance() {
        return INSTANCE;
    }

    /**
     * 每个一级汉字换成其拼音首字母（大写），例如 "中国bank" -> "ZGbank"
     */
    public String getSelling(String chs) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < chs.length(); i++) {
            sb.append(initial(chs.charAt(i)));
        }
        return sb.toString();
    }

    private char initial(char c) {
        // ASCII characters are returned as they are, which keeps letters and digits unchanged.
        if (c < 0x80) {
            return c;
        }
        byte[] bytes = String.valueOf(c).getBytes(GB2312);
        // A character GB2312 cannot map is encoded as a one-byte replacement, so it is returned
        // unchanged here.
        if (bytes.length != 2) {
            return c;
        }
        // Masking with 0xff makes both bytes unsigned before combining them, so a code lands in
        // the same 0xB0A1 to 0xD7FA scale as the table.
        int code = (bytes[0] & 0xff) << 8 | (bytes[1] & 0xff);
        for (int i = LETTERS.length - 1; i >= 0; i--) {
            if (code >= CODES[i] && code < CODES[i + 1]) {
                return LETTERS[i];
            }
        }
        return c;
    }
}
