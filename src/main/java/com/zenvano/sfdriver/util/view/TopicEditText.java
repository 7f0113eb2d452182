package com.zenvano.sfdriver.util.view;

import android.content.Context;
import android.text.Editable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;

import com.zenvano.sfdriver.util.DeplayInputCharacterLenghtEditText;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TopicEditText extends DeplayInputCharacterLenghtEditText {

    /**
     * 话题首尾标记 #
     */
    private String prefixTag = "#";
    private String endTag = "#";
    /**
     * A tag is '#' plus 1 to 300 non-'#' characters. The lazy match stops at the first space,
     * which is kept in the match, or at the end of the text. In "#ab cd" the match is "#ab "; in
     * "x #ab" it is "#ab".
     */
    public static final String DEF_REGEX = "#[^#]{1,300}? |#[^#]{1,300}?$";

    /**
     * 话题首尾标记 ＃
     */
    private String prefixTag1 = "＃";
    private String endTag1 = "＃";
    /**
     * Same rule for the full-width '＃'.
     */
    public static final String DEF_REGEX1 = "＃[^＃]{1,300}? |＃[^＃]{1,300}?$";


    private String tagRegex1 = DEF_REGEX1;

    private String tagRegex = DEF_REGEX;

    private int tagColor = COLOR_NIL;

    private static final int COLOR_NIL = -1;

    private boolean isChanged;

    public static final String DEF_REGEX2 = "(" + DEF_REGEX + ")|(" + DEF_REGEX1 + ")";


    public TopicEditText(Context context) {
        super(context);
        initView();
    }

    public TopicEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public TopicEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }


    private void initView() {
        //创建文本改变监听
        this.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s)) return;
                // setText below fires this watcher again. The flag stops that nested call from
                // re-spanning the text.
                if (isChanged) {
                    return;
                }
                // Read before setText, which moves the selection.
                int curPos = TopicEditText.this.getSelectionStart();
                TopicEditText.this.getSelectionEnd();
                if (s.toString().contains(prefixTag) || s.toString().contains(endTag)
                        || s.toString().contains(prefixTag1) || s.toString().contains(endTag1)
                ) {
                    final String text = s.toString();
                    Pattern pattern = Pattern.compile(DEF_REGEX2);
                    Matcher matcher = pattern.matcher(s);
                    ArrayList<String> matchList = new ArrayList<>();
                    while (matcher.find()) {
                        String matchStr = matcher.group(0);
                        matchList.add(matchStr);
                    }
                    if (matchList.isEmpty()) {
                        return;
                    }
                    //创建 SpannableStringBuilder
                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(s);
                    //处理完所有标签后，再统一为EditText设置标签内容

                    int startFrom = 0;
                    SpannableString spanStr;
                    for (String tagStr : matchList) {
                        // Matches arrive in text order. Searching from the end of the previous
                        // match maps repeated identical tags to successive occurrences.
                        int indexOfTag = text.indexOf(tagStr, startFrom);
                        spanStr = TopicSpan.getSpan(tagColor, tagStr, tagStr, null);
                        // Later tag offsets stay valid only while the span text has the same
                        // length as the match it replaces.
                        spannableStringBuilder.delete(indexOfTag, indexOfTag + spanStr.length());
                        spannableStringBuilder.insert(indexOfTag, spanStr);
                        startFrom = indexOfTag + spanStr.length();
                    }
                    //为EditText设置处理完成的内容
                    isChanged = true;
                    TopicEditText.this.setText(spannableStringBuilder);
                    // A cursor at the old end stays at the end; otherwise it keeps its index.
                    if (curPos == spannableStringBuilder.length()) {
                        //设置新光标所在的位置
                        TopicEditText.this.setSelection(spannableStringBuilder.length());
                    } else {
                        //设置新光标所在的位置
                        TopicEditText.this.setSelection(curPos);
                    }
                    isChanged = false;
                    invalidate();
                }

            }
        });
    }

    /**
     * @param content
     * @desc 添加文本内容
     */
    public void appendText(String content) {

        if (TextUtils.isEmpty(content)) return;
        SpannableStringBuilder builder = new SpannableStringBuilder(getText());
        builder.append(content);
        setText(builder);
    }


    /**
     * 获取标签数据
     */
    public List<String> getTagList() {
        String content = getText().toString();
        Pattern pattern = Pattern.compile(tagRegex);
        Matcher matcher = pattern.matcher(content);
        Set<String> tagSet = new HashSet<>();
        List<String> resultList = new ArrayList<>();
        // group(0) is the whole match, with or without the group that tag() adds. Only '#' tags are
        // read, and the set drops duplicates without keeping order.
        while (matcher.find()) {
            String tagStr = matcher.group(0).replace(prefixTag, "").replace(endTag, "");
            tagSet.add(tagStr);
        }
        resultList.clear();
        resultList.addAll(tagSet);
        return resultList;
    }

    /**
     * 光标落在话题内时，将光标移到该话题末尾
     */
    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        if (TextUtils.isEmpty(prefixTag) || TextUtils.isEmpty(endTag) || TextUtils.isEmpty(prefixTag1) || TextUtils.isEmpty(endTag1))
            return;

        Pattern pattern = Pattern.compile(DEF_REGEX2);
        Matcher matcher = pattern.matcher(getText());
        List<String> resultList = new ArrayList<>();
        Set<String> tagSet = new HashSet<>();
        while (matcher.find()) {
            // Reduces each match to its bare name so duplicates collapse; "#ab " becomes "ab".
            String tagStr = matcher.group(0).replace(prefixTag1, "").replace(endTag1, "").replace(prefixTag, "").replace(endTag, "").replace(" ", "").replace(" ", "");
            tagSet.add(tagStr);
        }
        resultList.clear();
        resultList.addAll(tagSet);
        if (resultList.size() == 0) return;
        for (int i = 0, indexOfTag = 0; i < resultList.size(); i++) {
            String s = resultList.get(i);
            int length = getText().toString().length();
            while (true) {
                // Steps back one position to the marker, so a missing name gives -2. In "#ab c",
                // "ab" is at 1, so indexOfTag is 0 and end is 3; a cursor at 1, 2 or 3 moves to 3.
                indexOfTag = getText().toString().indexOf(s, indexOfTag) - 1;
                int end = indexOfTag + s.length() + 1;

                if (indexOfTag == -1 || indexOfTag == -2) break;
                if (selStart > indexOfTag && selStart <= end) {
                    if (end + 1 > length) {
                        setSelection(end);

                    } else {
                        setSelection(end);

                    }
                    break;
                }

                // Continue past this occurrence to find a later one that holds the cursor.
                indexOfTag = end;
            }
        }
    }

    /**
     * 删除文本
     */
    public void removeText(String content) {
        if (TextUtils.isEmpty(content)) return;
        SpannableStringBuilder builder = new SpannableStringBuilder(getText());
        // Only the first occurrence is removed.
        int indexOfTag = getText().toString().indexOf(content);
        if (indexOfTag > -1) {
            try {
                setText(builder.delete(indexOfTag, indexOfTag + content.length()));
            } catch (Exception e) {
            }
        }

    }

    /**
     * 将标签正则包成一个分组
     */
    public TopicEditText tag() {
        if (!TextUtils.isEmpty(prefixTag) && !TextUtils.isEmpty(endTag)) {
            // Only the '#' form is wrapped, so getTagList never returns full-width tags.
            tagRegex = "(" + DEF_REGEX + ")";
        }
        return this;
    }

    /**
     * 设置话题颜色
     *
     * @param color 话题颜色
     */
    public TopicEditText tagColor(int color) {
        this.tagColor = color;
        return this;
    }
}
