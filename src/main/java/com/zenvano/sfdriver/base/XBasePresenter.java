/*
 * Base presenter that keeps a view reference, runs RxJava requests under one shared
 * CompositeDisposable, and builds bottom-sheet date picker dialogs that write the chosen date back
 * into a caller's TextView. addDisposable subscribes on the io scheduler and delivers on the
 * Android main thread, and detachView clears the view and disposes every tracked subscription.
 * Each init...DatePicker method reads the TextView's current text to seed the wheels, builds a
 * TimePickerView with a custom layout, and hands it to setDialogStyle. The two range pickers share
 * tv_starttime, tv_endtime, selectStartFlag and isSwitch, and their start tab, end tab, long-term
 * toggle and confirm button all move between start and end editing through selectStartFlag.
 */
package com.zenvano.sfdriver.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.donkingliang.contrarywind.view.WheelView;
import com.donkingliang.imageselector.R;
import com.donkingliang.pickerview.builder.TimePickerBuilder;
import com.donkingliang.pickerview.listener.CustomListener;
import com.donkingliang.pickerview.listener.OnTimeSelectChangeListener;
import com.donkingliang.pickerview.listener.OnTimeSelectListener;
import com.donkingliang.pickerview.view.BasePickerView;
import com.donkingliang.pickerview.view.TimePickerView;
import com.zenvano.sfdriver.util.StringUtils;
import com.zenvano.sfdriver.util.ToastUtil;
import com.zenvano.sfdriver.util.calendarview.utils.CalendarUtil;
import com.zenvano.sfdriver.util.http.RetrofitService;
import com.zenvano.sfdriver.util.view.CilckableLinearLayout;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * V is the view type this presenter drives. Subclasses reach it through baseView or getBaseView,
 * and both return null once detachView has run.
 */
public class XBasePresenter<V extends XBaseView> {

    /**
     * Public and mutable. detachView sets it to null, so code that runs after a request completes
     * must check it before use.
     */
    public V baseView;
    /**
     * Fetched once in the constructor from RetrofitService.getInstance(), so every presenter built
     * this way shares whatever instance that call returns.
     */
    protected RetrofitService retrofitService;
    /**
     * Created lazily on the first addDisposable, so it stays null for presenters that never start
     * a request. removeDisposable checks for that null case.
     */
    private CompositeDisposable compositeDisposable;
    /**
     * Each picker field holds the picker most recently built by its init method. The button
     * listeners inside each layout read the field, not a local variable, so rebuilding a picker
     * redirects those buttons to the new instance.
     */
    public TimePickerView pvCustomHDate;
    public TimePickerView pvCustomRDate;
    public TimePickerView pvCustomRDate1;
    public TimePickerView pvCustomCDate;
    /**
     * Shared by initIdCardNumDatePicker, initIdNumDatePicker and initIdNumDatePicker1. Whichever
     * of these ran last owns this field, and the confirm and cancel buttons of that picker act on
     * it.
     */
    public TimePickerView pvCustomTime;
    public TimePickerView pvCustomTimeJsz;
    public TimePickerView pvCustomDate;
    /**
     * Long-term flag: 1 means the long-term toggle is on and 0 means it is off. It is reset each
     * time a picker with a toggle is built, and it is read by the grey-out runnable, the toggle
     * listeners and the confirm callback of initIdNumDatePicker1.
     */
    public int isSwitch = 0;
    public int isSwitch1 = 0;
    /**
     * Reassigned to the toggle image of each layout that contains one, so it refers to the most
     * recently built picker.
     */
    public ImageView ck_longtime;//日历选择长期
    public ImageView ck_longtime1;//日历选择长期1
    /**
     * Seed date for the single-date pickers. Each of their init methods overwrites it before
     * building, either with the parsed field text or with the current time.
     */
    Calendar calendar = Calendar.getInstance();

    /**
     * Both labels are assigned inside the range pickers' customLayout and are null until one of
     * those pickers is built. The change listener, the tab handlers and the confirm button all
     * read and write them.
     */
    TextView tv_starttime;//选择起始日期
    TextView tv_endtime;//选择结束日期
    /**
     * Tells the change listener which label to update and tells the confirm button which
     * validation stage to run. The start tab, the end tab and the range-picker initializers set
     * it.
     */
    private boolean selectStartFlag; // true: 选择起始日期, false: 选择截止日期

    /**
     * The view is stored as given. Nothing here checks it for null, and it stays until detachView
     * clears it.
     */
    public XBasePresenter(V baseView) {
        this.retrofitService = RetrofitService.getInstance();
        this.baseView = baseView;
    }

    /**
     * Runs the upstream on the io scheduler and delivers results on the main thread. subscribeWith
     * returns the observer itself, and that observer is the Disposable being tracked, so disposing
     * the container cancels the request and its callbacks.
     */
    protected void addDisposable(Observable<?> observable, XBaseObserver observer) {
        // The container is never set back to null after removeDisposable. RxJava disposes anything
        // added to a disposed CompositeDisposable at once, so a request started after detachView
        // is cancelled straight away.
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }

        compositeDisposable.add(observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer)
        );
    }

    /**
     * dispose, unlike clear, leaves the container permanently disposed. This is only called from
     * detachView.
     */
    private void removeDisposable() {
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
    }

    /**
     * Package-private, so only code in this package can end the presenter's life. The view is
     * cleared before subscriptions are disposed, so an observer callback that arrives in between
     * sees a null view.
     */
    void detachView() {
        this.baseView = null;
        removeDisposable();
    }

    public V getBaseView() {
        return baseView;
    }

    // 车挂检验有效期
    public void initCarHangNumDatePicker(Context context, TextView textView) {
        // Year-and-month picker. It seeds from the field's text through
        // CalendarUtil.toRegistTimeCar and writes the confirmed date back with
        // CalendarUtil.RegistTimeCar. When the field is empty it opens on the current time. It
        // overwrites the shared calendar field.
        String text = textView.getText().toString();
        if (!StringUtils.isNull(text)) {
            calendar = CalendarUtil.toRegistTimeCar(text);
        } else {
            calendar = Calendar.getInstance();
        }

        //时间选择器
        pvCustomHDate = new TimePickerBuilder(context, new OnTimeSelectListener() {
            // Fires only when the confirm button calls returnData. The picker itself never calls
            // it on scroll, so the field changes only on confirm.
            @Override
            public void onTimeSelect(Date date, View v) {
                //回调
                textView.setText(CalendarUtil.RegistTimeCar(date));
            }
        })
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        // The ids tvTitle, tv_finish, iv_cancel and rl_data must exist in
                        // pickerview_custom_time. If one is missing, findViewById returns null and
                        // the listener setup below throws.
                        TextView tvTitle = v.findViewById(R.id.tvTitle);
                        tvTitle.setText("车挂检验有效期");
                        TextView tvSubmit = v.findViewById(R.id.tv_finish);
                        ImageView ivCancel = v.findViewById(R.id.iv_cancel);
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData comes before dismiss so that onTimeSelect receives
                                // the wheel's current date and writes it into the field before the
                                // dialog closes.
                                pvCustomHDate.returnData();
                                pvCustomHDate.dismiss();
                            }
                        });
                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Cancel only dismisses, so the TextView keeps its previous text.
                                pvCustomHDate.dismiss();
                            }
                        });
                        // Setting a listener, even an empty one, makes rl_data clickable. Taps on
                        // it are therefore consumed there and do not reach the views behind it.
                        v.findViewById(R.id.rl_data).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        });
                    }
                })
                .setDate(calendar)// 如果不设置，就是系统当前时间
                .setType(new boolean[]{true, true, false, false, false, false})//显示类型，默认全部显示{year, month, day hours minutes seconds}
                .isCenterLabel(false)
                .setDividerColor(Color.parseColor("#D2DDFF"))
                .setContentTextSize(16)
                .setLabel("", "", "", "", "", "")
                .isAlphaGradient(true)//是否渐变色
                .setTextColorOut(Color.parseColor("#222222"))
                .setTextColorCenter(Color.parseColor("#0F30B9"))
                .setItemVisibleCount(5)
                .setLineSpacingMultiplier(2.5f)
                .setOutSideCancelable(false)
                .setDividerType(WheelView.DividerType.MATCH)
                .isDialog(true)//是否显示为对话框样式
                .build();
        // Must follow build, because setDialogStyle reads the built picker's dialog and container
        // layout.
        setDialogStyle(pvCustomHDate);
    }

    // 车头检验有效期
    public void initCarNumDatePicker(Context context, TextView textView) {
        // Same flow as the vehicle-hang picker (year and month only,
        // toRegistTimeCar/RegistTimeCar), but the result is stored in pvCustomDate and a different
        // title is shown. The two pickers can therefore stay open independently.
        String text = textView.getText().toString();
        if (!StringUtils.isNull(text)) {
            calendar = CalendarUtil.toRegistTimeCar(text);
        } else {
            calendar = Calendar.getInstance();
        }

        //时间选择器
        pvCustomDate = new TimePickerBuilder(context, new OnTimeSelectListener() {
            // Writes the year-month text for the confirmed date. The field's format must be one
            // toRegistTimeCar can read back when the picker is reopened.
            @Override
            public void onTimeSelect(Date date, View v) {
                //回调
                textView.setText(CalendarUtil.RegistTimeCar(date));
            }
        })

                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        TextView tvTitle = v.findViewById(R.id.tvTitle);
                        tvTitle.setText("车头检验有效期");
                        TextView tvSubmit = v.findViewById(R.id.tv_finish);
                        ImageView ivCancel = v.findViewById(R.id.iv_cancel);
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The same returnData-then-dismiss order is needed so the callback
                                // runs while the picker still holds the selection.
                                pvCustomDate.returnData();
                                pvCustomDate.dismiss();
                            }
                        });
                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomDate.dismiss();
                            }
                        });
                        // The empty listener makes this area absorb taps, as in the other
                        // single-date pickers.
                        v.findViewById(R.id.rl_data).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        });
                    }
                })
                .setDate(calendar)// 如果不设置，就是系统当前时间
                .setType(new boolean[]{true, true, false, false, false, false})//显示类型，默认全部显示{year, month, day hours minutes seconds}
                .isCenterLabel(false)
                .setDividerColor(Color.parseColor("#D2DDFF"))
                .setContentTextSize(16)
                .setLabel("", "", "", "", "", "")
                .isAlphaGradient(true)//是否渐变色
                .setTextColorOut(Color.parseColor("#222222"))
                .setTextColorCenter(Color.parseColor("#0F30B9"))
                .setItemVisibleCount(5)
                .setLineSpacingMultiplier(2.5f)
                .setOutSideCancelable(false)
                .setDividerType(WheelView.DividerType.MATCH)
                .isDialog(true)//是否显示为对话框样式
                .build();
        // Applies the shared bottom-sheet window setup to this picker.
        setDialogStyle(pvCustomDate);
    }

    //道路运输经营许可证
    public void initRoadTransportDatePicker(Context context, TextView textView) {
        // Full-date picker (year, month and day wheels). It parses with CalendarUtil.toRegistTime
        // and formats with CalendarUtil.RegistTime, which is a different pair from the vehicle
        // pickers, so field text written by one family should not be fed to the other.
        String text = textView.getText().toString();
        if (!StringUtils.isNull(text)) {
            calendar = CalendarUtil.toRegistTime(text);
        } else {
            calendar = Calendar.getInstance();
        }

        //时间选择器
        pvCustomRDate = new TimePickerBuilder(context, new OnTimeSelectListener() {
            // Runs only when the confirm button calls returnData, writing the day-precision date.
            @Override
            public void onTimeSelect(Date date, View v) {
                //回调
                textView.setText(CalendarUtil.RegistTime(date));
            }
        })
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        TextView tvTitle = v.findViewById(R.id.tvTitle);
                        // The title is the only difference from initRoadTransportDatePicker1 apart
                        // from the field each one stores its picker in.
                        tvTitle.setText("道路运输证有效期");
                        TextView tvSubmit = v.findViewById(R.id.tv_finish);
                        ImageView ivCancel = v.findViewById(R.id.iv_cancel);
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The confirm button acts on the pvCustomRDate field, so it always
                                // targets the picker most recently built by this method.
                                pvCustomRDate.returnData();
                                pvCustomRDate.dismiss();
                            }
                        });
                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomRDate.dismiss();
                            }
                        });
                        v.findViewById(R.id.rl_data).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        });
                    }
                })
                .setDate(calendar)// 如果不设置，就是系统当前时间
                .setType(new boolean[]{true, true, true, false, false, false})//显示类型，默认全部显示{year, month, day hours minutes seconds}
                .isCenterLabel(false)
                .setDividerColor(Color.parseColor("#D2DDFF"))
                .setContentTextSize(16)
                .setLabel("", "", "", "", "", "")
                .isAlphaGradient(true)//是否渐变色
                .setTextColorOut(Color.parseColor("#222222"))
                .setTextColorCenter(Color.parseColor("#0F30B9"))
                .setItemVisibleCount(5)
                .setLineSpacingMultiplier(2.5f)
                .setOutSideCancelable(false)
                .setDividerType(WheelView.DividerType.MATCH)
                .isDialog(true)//是否显示为对话框样式
                .build();

        // Applies the shared bottom-sheet window setup to this picker.
        setDialogStyle(pvCustomRDate);
    }
    // 从业资格证有效期
    public void initcongyeDatePicker(Context context, TextView textView) {
        // Same full-date flow as the road transport picker, but it stores its picker in
        // pvCustomCDate and shows its own title.
        String text = textView.getText().toString();
        if (!StringUtils.isNull(text)) {
            calendar = CalendarUtil.toRegistTime(text);
        } else {
            calendar = Calendar.getInstance();
        }

        //时间选择器
        pvCustomCDate = new TimePickerBuilder(context, new OnTimeSelectListener() {
            // Writes the confirmed date through RegistTime, matching the toRegistTime parse used
            // when the picker opens.
            @Override
            public void onTimeSelect(Date date, View v) {
                //回调
                textView.setText(CalendarUtil.RegistTime(date));
            }
        })
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        TextView tvTitle = v.findViewById(R.id.tvTitle);
                        tvTitle.setText("从业资格证有效期");
                        TextView tvSubmit = v.findViewById(R.id.tv_finish);
                        ImageView ivCancel = v.findViewById(R.id.iv_cancel);
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The confirm button calls returnData and then dismiss, in that
                                // order.
                                pvCustomCDate.returnData();
                                pvCustomCDate.dismiss();
                            }
                        });
                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomCDate.dismiss();
                            }
                        });
                        v.findViewById(R.id.rl_data).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        });
                    }
                })
                .setDate(calendar)// 如果不设置，就是系统当前时间
                .setType(new boolean[]{true, true, true, false, false, false})//显示类型，默认全部显示{year, month, day hours minutes seconds}
                .isCenterLabel(false)
                .setDividerColor(Color.parseColor("#D2DDFF"))
                .setContentTextSize(16)
                .setLabel("", "", "", "", "", "")
                .isAlphaGradient(true)//是否渐变色
                .setTextColorOut(Color.parseColor("#222222"))
                .setTextColorCenter(Color.parseColor("#0F30B9"))
                .setItemVisibleCount(5)
                .setLineSpacingMultiplier(2.5f)
                .setOutSideCancelable(false)
                .setDividerType(WheelView.DividerType.MATCH)
                .isDialog(true)//是否显示为对话框样式
                .build();
        // Applies the shared bottom-sheet window setup to this picker.
        setDialogStyle(pvCustomCDate);
    }

    //更新身份证有效期
    public void initIdCardNumDatePicker(Context context, TextView textView) {
        // Single full-date picker on the pickerview_custom_time_idnum layout. It stores its picker
        // in the shared pvCustomTime field, so building it replaces any range or long-term picker
        // previously held there.
        String text = textView.getText().toString();
        if (!StringUtils.isNull(text)) {
            calendar = CalendarUtil.toRegistTime(text);
        } else {
            calendar = Calendar.getInstance();
        }

        //时间选择器
        pvCustomTime = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                //回调
                textView.setText(CalendarUtil.RegistTime(date));
            }
        }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            // The change listener is empty, so scrolling updates nothing. Only the confirm path
            // changes the field.
            @Override
            public void onTimeSelectChanged(Date date) {
            }
        })
                .setLayoutRes(R.layout.pickerview_custom_time_idnum, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        // This layout sets no title. It only wires the absorbing area and the two
                        // buttons.
                        v.findViewById(R.id.rl_data).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        });
                        TextView tvSubmit = v.findViewById(R.id.tv_finish);
                        ImageView ivCancel = v.findViewById(R.id.iv_cancel);
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Confirm writes the date through onTimeSelect, then closes the
                                // dialog.
                                pvCustomTime.returnData();
                                pvCustomTime.dismiss();
                            }
                        });
                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomTime.dismiss();
                            }
                        });
                    }
                })
                .setDate(calendar)// 如果不设置，就是系统当前时间
                .setType(new boolean[]{true, true, true, false, false, false})//显示类型，默认全部显示{year, month, day hours minutes seconds}
                .isCenterLabel(false)//false只显示中间选中项的label文字，true每项item都显示label文字
                .setDividerColor(Color.parseColor("#E8EEFF")) //设置分割线的颜色
                .setContentTextSize(16)//滚轮文字大小
                .setLabel("", "", "", "", "", "")//设置空字符串以隐藏单位提示   hide label
                .isAlphaGradient(true)//是否渐变色
                .setTextColorOut(Color.parseColor("#222222"))//未选中文本颜色
                .setTextColorCenter(Color.parseColor("#0F30B9"))//选中文本颜色
                .setItemVisibleCount(5)//设置可见的子 Item 个数
                .setLineSpacingMultiplier(2.5f)//item间距
                .setOutSideCancelable(false)//点击外部是否取消
                .isAlphaGradient(true)//是否渐变色
                .setDividerType(WheelView.DividerType.MATCH) //线靠近边缘
                .isDialog(true)//是否显示为对话框样式
                .build();
        // Applies the shared bottom-sheet window setup to this picker.
        setDialogStyle(pvCustomTime);
    }

    //身份证有效期（起始日期-截止日期，可选长期）
    public void initIdNumDatePicker(Context context, TextView textView) {
        // Start-to-end range picker with a long-term option. It seeds both tabs from text of the
        // form start-end that this method's confirm button writes. For example,
        // "2020.01.02-2030.01.02" splits into "2020.01.02" and "2030.01.02", and each part is
        // parsed by CalendarUtil.getCalendarFromString.
        String text = textView.getText().toString().trim();

        // 解析输入的时间
        String endText = "";
        Calendar toStartCalendar = null;
        Calendar toFixTimeCalendar = null;

        // Text with no dash, including empty text, leaves both calendars null. Both tabs then show
        // the placeholder, and the wheel opens on the picker's default date.
        if (!text.isEmpty() && text.contains("-")) {
            // Splitting with a limit of 2 keeps any later dashes in the end part instead of
            // producing extra pieces.
            String[] parts = text.split("-", 2);
            String startText = "";

            if (parts.length >= 1) {
                startText = parts[0].trim();
            }
            if (parts.length >= 2) {
                endText = parts[1].trim();
            }

            // 转换开始日期文本为Calendar
            if (!TextUtils.isEmpty(startText)) {
                toStartCalendar = CalendarUtil.getCalendarFromString(startText);
            }

            // 转换结束日期文本为Calendar
            if (!TextUtils.isEmpty(endText)) {
                // An end part of 长期 or 长期有效 marks long-term. The wheel seed for the end tab then
                // becomes the current date, because the marker holds no date of its own.
                if (endText.equals("长期") || endText.equals("长期有效")) {
                    toFixTimeCalendar = Calendar.getInstance();
                } else {
                    toFixTimeCalendar = CalendarUtil.getCalendarFromString(endText);
                }
            }
        } else {
            endText = "";
            toStartCalendar = null;
            toFixTimeCalendar = null;
        }

        // Final copies are needed because the anonymous listeners below capture them.
        final Calendar startCalendar = toStartCalendar;
        final String fixTimeText = endText;
        final Calendar fixTimeCalendar = toFixTimeCalendar;

        //时间选择器
        selectStartFlag = true;
        // Single-element array so the anonymous change listener can store the latest wheel date in
        // a captured local.
        final Date[] selectedDate = {null}; // 记录最终选中的日期

        // Left empty on purpose: the confirm button builds and writes the range text itself, and
        // calls returnData only to finish the picker's own cycle.
        pvCustomTime = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
            }
        }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            // Called on every wheel scroll. It writes the wheel date into the label of the tab
            // being edited, so the labels always show the latest selection. For example, stopping
            // on 5 March 2024 gives "2024年03月05日".
            @Override
            public void onTimeSelectChanged(Date date) {
                selectedDate[0] = date; // 记录最新选择的日期
                // 实时更新显示
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault());
                String dateStr = sdf.format(date);
                if (selectStartFlag) {
                    tv_starttime.setText(dateStr);
                } else {
                    tv_endtime.setText(dateStr);
                }
            }
        })
                .setLayoutRes(R.layout.pickerview_custom_time_range, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        // Stores this layout's toggle in the shared field, replacing any toggle
                        // from an earlier picker.
                        ck_longtime = v.findViewById(R.id.ck_longtime);
                        LinearLayout lin_bottom = v.findViewById(R.id.lin_bottom);
                        CilckableLinearLayout timepicker = v.findViewById(R.id.timepicker);
                        // setOnClickListener with null still leaves the root clickable. Taps on
                        // empty areas are therefore consumed by the layout rather than passed
                        // through.
                        v.setClickable(true);
                        v.setOnClickListener(null);

                        LinearLayout lin_starttime = v.findViewById(R.id.lin_starttime);
                        LinearLayout lin_endtime = v.findViewById(R.id.lin_endtime);
                        TextView tv_starttitle = v.findViewById(R.id.tv_starttitle);
                        tv_starttime = v.findViewById(R.id.tv_starttime);
                        TextView tv_end = v.findViewById(R.id.tv_end);
                        tv_endtime = v.findViewById(R.id.tv_endtime);
                        View view_lines = v.findViewById(R.id.view_lines);
                        View view_linee = v.findViewById(R.id.view_linee);

                        // 初始化时显示解析的日期
                        if (startCalendar != null) {
                            // The start label shows the parsed start date, or the placeholder when
                            // no start part was found. The placeholder "-年-月-日" is the sentinel
                            // that the tab handlers and the confirm button test for.
                            tv_starttime.setText(CalendarUtil.getDateStr(startCalendar));
                        } else {
                            tv_starttime.setText("-年-月-日");
                        }

                        // 如果是长期有效
                        if (TextUtils.isEmpty(fixTimeText)) {
                            // 空时默认显示-年-月-日
                            tv_endtime.setText("-年-月-日");
                        } else if (fixTimeText.equals("长期") || fixTimeText.equals("长期有效")) {
                            // 已是长期有效
                            tv_endtime.setText(fixTimeText);
                        } else if (fixTimeCalendar != null) {
                            // The end label shows the placeholder for an empty end part, the
                            // long-term marker as written, or the parsed end date. If the end part
                            // is present but could not be parsed, it falls back to the
                            // placeholder.
                            tv_endtime.setText(CalendarUtil.getDateStr(fixTimeCalendar));
                        } else {
                            // 默认显示-年-月-日
                            tv_endtime.setText("-年-月-日");
                        }

                        // The dialog always opens on the start tab. The long-term strip is hidden
                        // and the start tab is highlighted, which matches the selectStartFlag
                        // value set just before.
                        lin_bottom.setVisibility(View.GONE);
                        selectStartFlag = true;
                        //初始化样式
                        tv_starttitle.setTextColor(context.getResources().getColor(R.color.color_5074f3));
                        tv_starttime.setTextColor(context.getResources().getColor(R.color.color_5074f3));
                        tv_end.setTextColor(context.getResources().getColor(R.color.color_3e));
                        tv_endtime.setTextColor(context.getResources().getColor(R.color.color_3e));
                        view_lines.setBackgroundColor(context.getResources().getColor(R.color.color_5074f3));
                        view_linee.setBackgroundColor(context.getResources().getColor(R.color.qh_line_color));

                        // 选择截止日期且为长期时，滚轮置灰不可选
                        Runnable userFuntion = new Runnable() {
                            @Override
                            public void run() {
                                // The wheel is greyed out only while the end tab is active and
                                // long-term is on. Saturation 0 applied through a hardware-layer
                                // paint renders the wheel in grayscale at half opacity. Saturation
                                // 1 is the identity matrix, which restores the normal colors.
                                if (!selectStartFlag && isSwitch == 1) {
                                    timepicker.setData(true);
                                    Paint mPaint = new Paint();
                                    ColorMatrix mColorMatrix = new ColorMatrix();
                                    mColorMatrix.setSaturation(0);
                                    mPaint.setColorFilter(new android.graphics.ColorMatrixColorFilter(mColorMatrix));
                                    timepicker.setLayerType(View.LAYER_TYPE_HARDWARE, mPaint);
                                    timepicker.setAlpha(0.5f);
                                } else {
                                    timepicker.setData(false);
                                    Paint mPaint = new Paint();
                                    ColorMatrix mColorMatrix = new ColorMatrix();
                                    mColorMatrix.setSaturation(1);
                                    mPaint.setColorFilter(new android.graphics.ColorMatrixColorFilter(mColorMatrix));
                                    timepicker.setLayerType(View.LAYER_TYPE_HARDWARE, mPaint);
                                    timepicker.setAlpha(1f);
                                }
                            }
                        };

                        //开始日期（选项卡）
                        lin_starttime.setOnClickListener(view -> activateIdNumStartDate(XBasePresenter.this, lin_bottom, tv_starttitle, context, tv_end, view_lines, view_linee, userFuntion, view));
                        //截至日期（选项卡）
                        lin_endtime.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // End tab handler. It moves the wheel to the end label's date,
                                // using the current date when the label shows long-term or the
                                // placeholder. For example, "2030年01月02日" is parsed and set. A
                                // parse failure is only printed, and the tab still switches.
                                String endText = tv_endtime.getText().toString().trim();

                                // 更新日期选择器到结束日期
                                try {
                                    if (endText.equals("长期") || endText.equals("长期有效")) {
                                        pvCustomTime.setDate(Calendar.getInstance());
                                    } else if (!endText.equals("-年-月-日")) {
                                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault());
                                        Date date = sdf.parse(endText);
                                        Calendar cal = dateToCalendar(date);
                                        pvCustomTime.setDate(cal);
                                    } else {
                                        pvCustomTime.setDate(Calendar.getInstance());
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                // The flag is cleared before userFuntion runs, so the grey-out
                                // check sees the end tab as active.
                                selectStartFlag = false;
                                lin_bottom.setVisibility(View.VISIBLE);

                                //样式设置
                                tv_starttitle.setTextColor(context.getResources().getColor(R.color.color_3e));
                                tv_starttime.setTextColor(context.getResources().getColor(R.color.color_3e));
                                tv_end.setTextColor(context.getResources().getColor(R.color.color_5074f3));
                                tv_endtime.setTextColor(context.getResources().getColor(R.color.color_5074f3));
                                view_linee.setBackgroundColor(context.getResources().getColor(R.color.color_5074f3));
                                view_lines.setBackgroundColor(context.getResources().getColor(R.color.qh_line_color));
                                // Reapplies the grey-out state now that the end tab is active.
                                userFuntion.run();
                            }
                        });

                        //设置长期按钮状态
                        if (fixTimeText.equals("长期") || fixTimeText.equals("长期有效")) {
                            // The initial toggle state comes from the end text parsed at open
                            // time, so isSwitch is reset for every new picker regardless of its
                            // earlier value.
                            ck_longtime.setBackgroundResource(R.mipmap.ok_1);
                            isSwitch = 1;
                            lin_bottom.setBackgroundResource(R.drawable.long_shape);
                        } else {
                            isSwitch = 0;
                            lin_bottom.setBackgroundResource(R.drawable.long_shape_1);
                            ck_longtime.setBackgroundResource(R.mipmap.no_1);
                        }
                        // Runs once at build time. Because the start tab is active here, this
                        // always leaves the wheel in full color.
                        userFuntion.run();

                        ck_longtime.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Turning long-term on writes 长期 into the end label. Turning it
                                // off restores the end date parsed when the dialog opened, not the
                                // last scrolled date. A dialog opened as long-term therefore shows
                                // the current date.
                                if (isSwitch == 0) {
                                    isSwitch = 1;
                                    lin_bottom.setBackgroundResource(R.drawable.long_shape);
                                    ck_longtime.setBackgroundResource(R.mipmap.ok_1);
                                    tv_endtime.setText("长期");
                                } else {
                                    isSwitch = 0;
                                    lin_bottom.setBackgroundResource(R.drawable.long_shape_1);
                                    ck_longtime.setBackgroundResource(R.mipmap.no_1);
                                    tv_endtime.setText(CalendarUtil.getDateStr(fixTimeCalendar));
                                }
                                userFuntion.run();
                            }
                        });

                        //tvSubmit
                        TextView tvSubmit = v.findViewById(R.id.tv_finish);
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Two-stage confirm. On the start tab it validates the start date
                                // and moves on to the end tab. On the end tab it validates both
                                // dates and writes the range into the caller's TextView.
                                String startTimeText = tv_starttime.getText().toString().trim();
                                String endTimeText = tv_endtime.getText().toString().trim();

                                // 验证逻辑
                                try {
                                    DateFormat originalFormat = new SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault());
                                    Date currentDate = new Date();

                                    // The start date must be set and must not be later than now.
                                    // For example, a start of 2099年01月01日 shows a toast and keeps
                                    // the dialog on the start tab.
                                    if (selectStartFlag) {
                                        // 验证开始时间
                                        if (startTimeText.equals("-年-月-日") || TextUtils.isEmpty(startTimeText)) {
                                            ToastUtil.showToast("请选择起始日期");
                                            return;
                                        }

                                        Date startDate = originalFormat.parse(startTimeText);
                                        // The parsed start is midnight of that day, so a start of
                                        // today is not after the current instant and passes.
                                        if (startDate.after(currentDate)) {
                                            ToastUtil.showToast("起始日期不能大于当天日期");
                                            return;
                                        }

                                        // 验证通过，移动到结束时间选择
                                        lin_endtime.performClick();
                                        // Returning here skips returnData and dismiss, so the
                                        // dialog stays open and the user continues on the end tab.
                                        return;
                                    } else {
                                        // 验证结束时间
                                        if (startTimeText.equals("-年-月-日") || TextUtils.isEmpty(startTimeText)) {
                                            ToastUtil.showToast("请选择起始日期");
                                            return;
                                        }

                                        Date startDate = originalFormat.parse(startTimeText);
                                        if (startDate.after(currentDate)) {
                                            ToastUtil.showToast("起始日期不能大于当天日期");
                                            return;
                                        }

                                        // An end still showing the placeholder blocks
                                        // confirmation. A long-term marker passes this check.
                                        if (endTimeText.equals("-年-月-日") || TextUtils.isEmpty(endTimeText)) {
                                            ToastUtil.showToast("请选择截止日期");
                                            return;
                                        }

                                        // 转换日期格式为 yyyy.mm.dd
                                        DateFormat newFormat = new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault());
                                        // Converts the display format to the dotted form. For
                                        // example, "2020年01月02日" and "2030年01月02日" become
                                        // "2020.01.02-2030.01.02", and a long-term end gives
                                        // "2020.01.02-长期". This is the shape the parse at the top
                                        // of this method splits again on reopening.
                                        String formattedStartTime = startTimeText;
                                        String formattedEndTime = endTimeText;

                                        // A long-term marker passes through unchanged instead of
                                        // being parsed as a date.
                                        if (!startTimeText.equals("长期") && !startTimeText.equals("长期有效")) {
                                            Date startDateObj = originalFormat.parse(startTimeText);
                                            formattedStartTime = newFormat.format(startDateObj);
                                        }

                                        if (!endTimeText.equals("长期") && !endTimeText.equals("长期有效")) {
                                            Date endDateObj = originalFormat.parse(endTimeText);
                                            formattedEndTime = newFormat.format(endDateObj);
                                        }

                                        // 验证起始日期不能大于截止日期
                                        if (!endTimeText.equals("长期") && !endTimeText.equals("长期有效")) {
                                            // The order is checked only when the end is a real
                                            // date. For example, a start of 2025年05月01日 with an
                                            // end of 2024年05月01日 shows a toast and keeps the
                                            // dialog open.
                                            Date endDate = originalFormat.parse(endTimeText);
                                            // 使用原始格式进行比较
                                            if (originalFormat.parse(startTimeText).after(endDate)) {
                                                ToastUtil.showToast("起始日期不能大于截止日期");
                                                return;
                                            }
                                        }

                                        // The dash joining the two parts is the separator that the
                                        // split on reopening relies on.
                                        textView.setText(formattedStartTime + '-' + formattedEndTime);
                                    }
                                } catch (Exception e) {
                                    // Any parse exception ends up here. Execution then continues
                                    // to returnData and dismiss below, so the dialog closes
                                    // without the TextView being written.
                                    ToastUtil.showToast("日期格式不正确，请重新选择");
                                }
                                // Reached after a successful write or after a parse error.
                                // returnData fires the empty onTimeSelect, so the text written
                                // above is the only result.
                                pvCustomTime.returnData();
                                pvCustomTime.dismiss();
                            }
                        });
                        //ivcancel
                        ImageView ivCancel = v.findViewById(R.id.iv_cancel);
                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Cancel closes the dialog, leaving the caller's TextView and any
                                // label edits unapplied.
                                pvCustomTime.dismiss();
                            }
                        });
                    }
                })
                .setDate(startCalendar)// 如果不设置，就是系统当前时间
                .setType(new boolean[]{true, true, true, false, false, false})//显示类型，默认全部显示{year, month, day hours minutes seconds}
                .isCenterLabel(false)
                .setOutSideCancelable(false)
                .setDividerColor(Color.parseColor("#E8EEFF")) //设置分割线的颜色
                .setContentTextSize(18)//滚轮文字大小
                .setLabel("", "", "", "", "", "")//设置空字符串以隐藏单位提示   hide label
                .setTextColorOut(Color.parseColor("#222222"))
                .setTextColorCenter(Color.parseColor("#0F30B9"))
                .setItemVisibleCount(5)
                .setDividerType(WheelView.DividerType.MATCH)
                .setItemVisibleCount(5)
                .setLineSpacingMultiplier(2.4f)//item高度
                .isAlphaGradient(true)//是否渐变色
                .isCyclic(false)
                .setTextXOffset(0, 0, 0, 0, 0, 0)
                .isDialog(true)
                .build();

        // Applies the shared bottom-sheet window setup to this picker.
        setDialogStyle(pvCustomTime);
    }


    //开始日期（长期有效）
    public static void activateIdNumStartDate(XBasePresenter presenter, LinearLayout lin_bottom, TextView tv_starttitle, Context context, TextView tv_end, View view_lines, View view_linee, Runnable userFuntion, View view) {
        // Static entry point used by the start-tab lambda. It forwards to the given presenter's
        // private method, so that presenter's shared labels, flag and pvCustomTime are the ones
        // changed.
        presenter.showIdNumStartDate(lin_bottom, tv_starttitle, context, tv_end, view_lines, view_linee, userFuntion, view);
    }

    //开始日期（长期有效）
    private void showIdNumStartDate(LinearLayout lin_bottom, TextView tv_starttitle, Context context, TextView tv_end, View view_lines, View view_linee, Runnable userFuntion, View view) {
        // Start tab handler. It sets the flag, hides the long-term strip, and moves the wheel to
        // the start label's date.
        selectStartFlag = true;
        lin_bottom.setVisibility(View.GONE);

        //开始日期的逻辑
        try {
            // A placeholder label makes parse throw. The catch then leaves the wheel where it is.
            String currentText = tv_starttime.getText().toString();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault());
            Date currentDate = sdf.parse(currentText);
            Calendar calendar = dateToCalendar(currentDate);
            pvCustomTime.setDate(calendar);
        } catch (Exception e) {
            // 如果解析失败或字段为空，保持当前日期
        }

        //样式设置
        tv_starttitle.setTextColor(context.getResources().getColor(R.color.color_5074f3));
        tv_starttime.setTextColor(context.getResources().getColor(R.color.color_5074f3));
        tv_end.setTextColor(context.getResources().getColor(R.color.color_3e));
        tv_endtime.setTextColor(context.getResources().getColor(R.color.color_3e));
        view_lines.setBackgroundColor(context.getResources().getColor(R.color.color_5074f3));
        view_linee.setBackgroundColor(context.getResources().getColor(R.color.qh_line_color));
        
        // With the flag now true, this restores the wheel to full color even if long-term is on.
        userFuntion.run();
    }

    /**
     * Uses the default time zone and locale of Calendar.getInstance, so the date keeps the
     * wall-clock fields that SimpleDateFormat parsed.
     */
    private Calendar dateToCalendar(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar;
    }

    //设置日历弹框样式
    private void setDialogStyle(BasePickerView mPickerView) {
        // The dialog is null-checked before any styling, so a picker that has no dialog is left
        // unchanged.
        Dialog mDialog = mPickerView.getDialog();
        if (mDialog != null) {

            // Anchors the picker's container to the bottom at full width, with height fitted to
            // its content.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            mPickerView.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                // Back presses and outside touches do not close the dialog, so only the layout's
                // own confirm and cancel buttons can dismiss it.
                mDialog.setCancelable(false);
                mDialog.setCanceledOnTouchOutside(false);
                // Applies the picker_view_slide_anim style to the dialog window's open and close.
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                // Dims the screen behind the sheet at half strength.
                dialogWindow.setDimAmount(0.5f);
                // Removing the decor padding, together with the MATCH_PARENT width below, lets the
                // sheet reach both screen edges.
                dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
                WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                dialogWindow.setAttributes(lp);
                View decorView = dialogWindow.getDecorView();
                // A transparent decor means only the container's own background is drawn around
                // the sheet.
                decorView.setBackgroundColor(Color.TRANSPARENT);
            }
        }
    }

    //jsz
    public void initJszNumDatePicker(Context context, TextView textView) {
        // Same range and long-term flow as initIdNumDatePicker, but on the
        // pickerview_custom_time_jsz layout, stored in pvCustomTimeJsz, and without making the
        // root view clickable. It still writes the shared tv_starttime, tv_endtime,
        // selectStartFlag and isSwitch fields.
        String text = textView.getText().toString().trim();

        // 解析输入的时间
        String endText = "";
        Calendar toStartCalendar = null;
        Calendar toFixTimeCalendar = null;

        // Text without a dash leaves both tabs on the placeholder. For example, "2019.06.01-长期"
        // splits into a start date and the long-term marker.
        if (!text.isEmpty() && text.contains("-")) {
            String[] parts = text.split("-", 2);
            String startText = "";

            if (parts.length >= 1) {
                startText = parts[0].trim();
            }
            if (parts.length >= 2) {
                endText = parts[1].trim();
            }

            // 转换开始日期文本为Calendar
            if (!TextUtils.isEmpty(startText)) {
                toStartCalendar = CalendarUtil.getCalendarFromString(startText);
            }

            // 转换结束日期文本为Calendar
            if (!TextUtils.isEmpty(endText)) {
                if (endText.equals("长期") || endText.equals("长期有效")) {
                    toFixTimeCalendar = Calendar.getInstance();
                } else {
                    toFixTimeCalendar = CalendarUtil.getCalendarFromString(endText);
                }
            }
        } else {
            endText = "";
            toStartCalendar = null;
            toFixTimeCalendar = null;
        }

        final Calendar startCalendar = toStartCalendar;
        final String fixTimeText = endText;
        final Calendar fixTimeCalendar = toFixTimeCalendar;

        //时间选择器
        selectStartFlag = true;
        final Date[] selectedDate = {null}; // 记录最终选中的日期
        
        // Left empty; the confirm button writes the range text itself.
        pvCustomTimeJsz = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
            }
        }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {
                // Mirrors each scroll into the active tab's label in the display pattern that the
                // handlers below parse back.
                selectedDate[0] = date; // 记录最新选择的日期
                // 实时更新显示
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault());
                String dateStr = sdf.format(date);
                if (selectStartFlag) {
                    tv_starttime.setText(dateStr);
                } else {
                    tv_endtime.setText(dateStr);
                }
            }
        })
                .setLayoutRes(R.layout.pickerview_custom_time_jsz, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        // The shared toggle field now points at this layout's toggle.
                        ck_longtime = v.findViewById(R.id.ck_longtime);
                        LinearLayout lin_bottom = v.findViewById(R.id.lin_bottom);
                        CilckableLinearLayout timepicker = v.findViewById(R.id.timepicker);

                        LinearLayout lin_starttime = v.findViewById(R.id.lin_starttime);
                        LinearLayout lin_endtime = v.findViewById(R.id.lin_endtime);
                        TextView tv_starttitle = v.findViewById(R.id.tv_starttitle);
                        tv_starttime = v.findViewById(R.id.tv_starttime);
                        TextView tv_end = v.findViewById(R.id.tv_end);
                        tv_endtime = v.findViewById(R.id.tv_endtime);
                        View view_lines = v.findViewById(R.id.view_lines);
                        View view_linee = v.findViewById(R.id.view_linee);
                        
                        // 初始化时显示解析的日期
                        if (startCalendar != null) {
                            // Shows the parsed start date, or the placeholder sentinel when there
                            // is none.
                            tv_starttime.setText(CalendarUtil.getDateStr(startCalendar));
                        } else {
                            tv_starttime.setText("-年-月-日");
                        }
                        
                        // 如果是长期有效
                        if (TextUtils.isEmpty(fixTimeText)) {
                            // 空时默认显示-年-月-日
                            tv_endtime.setText("-年-月-日");
                        } else if (fixTimeText.equals("长期") || fixTimeText.equals("长期有效")) {
                            // 已是长期有效
                            tv_endtime.setText(fixTimeText);
                        } else if (fixTimeCalendar != null) {
                            // The end label shows the parsed end date. An empty or unparseable end
                            // part gives the placeholder, and a long-term marker is shown as
                            // written.
                            tv_endtime.setText(CalendarUtil.getDateStr(fixTimeCalendar));
                        } else {
                            // 默认显示-年-月-日
                            tv_endtime.setText("-年-月-日");
                        }

                        // The dialog opens on the start tab with the long-term strip hidden.
                        lin_bottom.setVisibility(View.GONE);
                        selectStartFlag = true;
                        //初始化样式
                        tv_starttitle.setTextColor(context.getResources().getColor(R.color.color_5074f3));
                        tv_starttime.setTextColor(context.getResources().getColor(R.color.color_5074f3));
                        tv_end.setTextColor(context.getResources().getColor(R.color.color_3e));
                        tv_endtime.setTextColor(context.getResources().getColor(R.color.color_3e));
                        view_lines.setBackgroundColor(context.getResources().getColor(R.color.color_5074f3));
                        view_linee.setBackgroundColor(context.getResources().getColor(R.color.qh_line_color));

                        // 选择截止日期且为长期时，滚轮置灰不可选
                        Runnable userFuntion = new Runnable() {
                            @Override
                            public void run() {
                                // The wheel is greyed only while editing the end date with
                                // long-term on. The ColorMatrix saturation 0 or 1 switches between
                                // grayscale and normal color.
                                if (!selectStartFlag && isSwitch == 1) {
                                    timepicker.setData(true);
                                    Paint mPaint = new Paint();
                                    ColorMatrix mColorMatrix = new ColorMatrix();
                                    mColorMatrix.setSaturation(0);
                                    mPaint.setColorFilter(new android.graphics.ColorMatrixColorFilter(mColorMatrix));
                                    timepicker.setLayerType(View.LAYER_TYPE_HARDWARE, mPaint);
                                    timepicker.setAlpha(0.5f);
                                } else {
                                    timepicker.setData(false);
                                    Paint mPaint = new Paint();
                                    ColorMatrix mColorMatrix = new ColorMatrix();
                                    mColorMatrix.setSaturation(1);
                                    mPaint.setColorFilter(new android.graphics.ColorMatrixColorFilter(mColorMatrix));
                                    timepicker.setLayerType(View.LAYER_TYPE_HARDWARE, mPaint);
                                    timepicker.setAlpha(1f);
                                }
                            }
                        };

                        //开始日期（选项卡）
                        lin_starttime.setOnClickListener(view -> activateJszStartDate(XBasePresenter.this, lin_bottom, tv_starttitle, context, tv_end, view_lines, view_linee, userFuntion, view));
                        //截至日期（选项卡）
                        lin_endtime.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Moves this picker's wheel to the end label's date, using the
                                // current date for long-term or the placeholder. A parse failure
                                // is printed and the tab still switches.
                                String endText = tv_endtime.getText().toString().trim();

                                // 更新日期选择器到结束日期
                                try {
                                    if (endText.equals("长期") || endText.equals("长期有效")) {
                                        pvCustomTimeJsz.setDate(Calendar.getInstance());
                                    } else if (!endText.equals("-年-月-日")) {
                                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault());
                                        Date date = sdf.parse(endText);
                                        Calendar cal = dateToCalendar(date);
                                        pvCustomTimeJsz.setDate(cal);
                                    } else {
                                        pvCustomTimeJsz.setDate(Calendar.getInstance());
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                // The flag must be false before userFuntion runs so the grey-out
                                // can apply.
                                selectStartFlag = false;
                                lin_bottom.setVisibility(View.VISIBLE);

                                //样式设置
                                tv_starttitle.setTextColor(context.getResources().getColor(R.color.color_3e));
                                tv_starttime.setTextColor(context.getResources().getColor(R.color.color_3e));
                                tv_end.setTextColor(context.getResources().getColor(R.color.color_5074f3));
                                tv_endtime.setTextColor(context.getResources().getColor(R.color.color_5074f3));
                                view_linee.setBackgroundColor(context.getResources().getColor(R.color.color_5074f3));
                                view_lines.setBackgroundColor(context.getResources().getColor(R.color.qh_line_color));
                                userFuntion.run();
                            }
                        });

                        //设置长期按钮状态
                        if (fixTimeText.equals("长期") || fixTimeText.equals("长期有效")) {
                            // The toggle starts on only when the end part opened as 长期 or 长期有效.
                            ck_longtime.setBackgroundResource(R.mipmap.ok_1);
                            isSwitch = 1;
                            lin_bottom.setBackgroundResource(R.drawable.long_shape);
                        } else {
                            isSwitch = 0;
                            lin_bottom.setBackgroundResource(R.drawable.long_shape_1);
                            ck_longtime.setBackgroundResource(R.mipmap.no_1);
                        }
                        // Runs once at build time. With the start tab active, the wheel is left in
                        // full color.
                        userFuntion.run();

                        ck_longtime.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Turning long-term off restores the end date parsed at open,
                                // which is the current date when the dialog opened as long-term.
                                if (isSwitch == 0) {
                                    isSwitch = 1;
                                    lin_bottom.setBackgroundResource(R.drawable.long_shape);
                                    ck_longtime.setBackgroundResource(R.mipmap.ok_1);
                                    tv_endtime.setText("长期");
                                } else {
                                    isSwitch = 0;
                                    lin_bottom.setBackgroundResource(R.drawable.long_shape_1);
                                    ck_longtime.setBackgroundResource(R.mipmap.no_1);
                                    tv_endtime.setText(CalendarUtil.getDateStr(fixTimeCalendar));
                                }
                                userFuntion.run();
                            }
                        });

                        //tvSubmit
                        TextView tvSubmit = v.findViewById(R.id.tv_finish);
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The same two-stage confirm as the other range picker, acting on
                                // pvCustomTimeJsz.
                                String startTimeText = tv_starttime.getText().toString().trim();
                                String endTimeText = tv_endtime.getText().toString().trim();

                                // 验证逻辑
                                try {
                                    SimpleDateFormat originalFormat = new SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault());
                                    Date currentDate = new Date();

                                    // On the start tab, a valid start date that is not later than
                                    // now advances to the end tab and keeps the dialog open.
                                    if (selectStartFlag) {
                                        // 验证开始时间
                                        if (startTimeText.equals("-年-月-日") || TextUtils.isEmpty(startTimeText)) {
                                            ToastUtil.showToast("请选择起始日期");
                                            return;
                                        }

                                        Date startDate = originalFormat.parse(startTimeText);
                                        if (startDate.after(currentDate)) {
                                            ToastUtil.showToast("起始日期不能大于当天日期");
                                            return;
                                        }

                                        // 验证通过，移动到结束时间选择
                                        lin_endtime.performClick();
                                        return;
                                    } else {
                                        // 验证结束时间
                                        if (startTimeText.equals("-年-月-日") || TextUtils.isEmpty(startTimeText)) {
                                            ToastUtil.showToast("请选择起始日期");
                                            return;
                                        }

                                        Date startDate = originalFormat.parse(startTimeText);
                                        // The parsed start is midnight of that day, so today
                                        // passes the not-after-now check.
                                        if (startDate.after(currentDate)) {
                                            ToastUtil.showToast("起始日期不能大于当天日期");
                                            return;
                                        }

                                        // An end still on the placeholder blocks confirmation. A
                                        // long-term marker passes.
                                        if (endTimeText.equals("-年-月-日") || TextUtils.isEmpty(endTimeText)) {
                                            ToastUtil.showToast("请选择截止日期");
                                            return;
                                        }
                                        
                                        // 转换日期格式为 yyyy.mm.dd
                                        SimpleDateFormat newFormat = new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault());
                                        // For example, "2019年06月01日" with a long-term end is
                                        // written as "2019.06.01-长期".
                                        String formattedStartTime = startTimeText;
                                        String formattedEndTime = endTimeText;
                                        
                                        if (!startTimeText.equals("长期") && !startTimeText.equals("长期有效")) {
                                            Date startDateObj = originalFormat.parse(startTimeText);
                                            formattedStartTime = newFormat.format(startDateObj);
                                        }
                                        
                                        if (!endTimeText.equals("长期") && !endTimeText.equals("长期有效")) {
                                            Date endDateObj = originalFormat.parse(endTimeText);
                                            formattedEndTime = newFormat.format(endDateObj);
                                        }

                                        // 验证起始日期不能大于截止日期
                                        if (!endTimeText.equals("长期") && !endTimeText.equals("长期有效")) {
                                            // The start-after-end check runs only when the end is
                                            // a concrete date.
                                            Date endDate = originalFormat.parse(endTimeText);
                                            // 使用原始格式进行比较
                                            if (originalFormat.parse(startTimeText).after(endDate)) {
                                                ToastUtil.showToast("起始日期不能大于截止日期");
                                                return;
                                            }
                                        }

                                        // Writes the range as start, a dash, then end, which
                                        // matches the split on reopening.
                                        textView.setText(formattedStartTime + '-' + formattedEndTime);
                                    }
                                } catch (Exception e) {
                                    // After this toast, execution falls through to returnData and
                                    // dismiss, so the dialog closes without writing the TextView.
                                    ToastUtil.showToast("日期格式不正确，请重新选择");
                                }
                                // Fires the empty onTimeSelect and then closes the dialog.
                                pvCustomTimeJsz.returnData();
                                pvCustomTimeJsz.dismiss();
                            }
                        });
                        //ivcancel
                        ImageView ivCancel = v.findViewById(R.id.iv_cancel);
                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Cancel closes the dialog without writing the caller's TextView.
                                pvCustomTimeJsz.dismiss();
                            }
                        });
                    }
                })
                .setDate(startCalendar)// 如果不设置，就是系统当前时间
                .setType(new boolean[]{true, true, true, false, false, false})//显示类型，默认全部显示{year, month, day hours minutes seconds}
                .isCenterLabel(false)
                .setOutSideCancelable(false)
                .setDividerColor(Color.parseColor("#E8EEFF")) //设置分割线的颜色
                .setContentTextSize(18)//滚轮文字大小
                .setLabel("", "", "", "", "", "")//设置空字符串以隐藏单位提示   hide label
                .setTextColorOut(Color.parseColor("#222222"))
                .setTextColorCenter(Color.parseColor("#0F30B9"))
                .setItemVisibleCount(5)
                .setDividerType(WheelView.DividerType.MATCH)
                .setItemVisibleCount(5)
                .setLineSpacingMultiplier(2.4f)//item高度
                .isAlphaGradient(true)//是否渐变色
                .isCyclic(false)
                .setTextXOffset(0, 0, 0, 0, 0, 0)
                .isDialog(true)
                .build();

        // Applies the shared bottom-sheet window setup to this picker.
        setDialogStyle(pvCustomTimeJsz);
    }
    
    /**
     * Static entry point for the start-tab lambda of the second range picker. It forwards to the
     * given presenter so that presenter's shared fields and pvCustomTimeJsz are updated.
     */
    public static void activateJszStartDate(XBasePresenter presenter, LinearLayout lin_bottom, TextView tv_starttitle, Context context, TextView tv_end, View view_lines, View view_linee, Runnable userFuntion, View view) {
        presenter.showJszStartDate(lin_bottom, tv_starttitle, context, tv_end, view_lines, view_linee, userFuntion, view);
    }
    
    /**
     * Switches the second range picker to its start tab. It parses the start label to reposition
     * pvCustomTimeJsz, and leaves the wheel in place when the label holds the placeholder.
     */
    private void showJszStartDate(LinearLayout lin_bottom, TextView tv_starttitle, Context context, TextView tv_end, View view_lines, View view_linee, Runnable userFuntion, View view) {
        selectStartFlag = true;
        lin_bottom.setVisibility(View.GONE);

        //开始日期的逻辑
        try {
            String currentText = tv_starttime.getText().toString();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault());
            Date currentDate = sdf.parse(currentText);
            Calendar calendar = dateToCalendar(currentDate);
            // Only reached when the start label parsed, so the wheel follows the displayed start
            // date.
            pvCustomTimeJsz.setDate(calendar);
        } catch (Exception e) {
            // 如果解析失败或字段为空，保持当前日期
        }

        //样式设置
        tv_starttitle.setTextColor(context.getResources().getColor(R.color.color_5074f3));
        tv_starttime.setTextColor(context.getResources().getColor(R.color.color_5074f3));
        tv_end.setTextColor(context.getResources().getColor(R.color.color_3e));
        tv_endtime.setTextColor(context.getResources().getColor(R.color.color_3e));
        view_lines.setBackgroundColor(context.getResources().getColor(R.color.color_5074f3));
        view_linee.setBackgroundColor(context.getResources().getColor(R.color.qh_line_color));
        
        // The flag is true here, so this always restores the wheel's full color.
        userFuntion.run();
    }

    /**
     * Second instance of the road transport full-date picker, stored in pvCustomRDate1. It lets a
     * screen hold two such pickers for different fields at once.
     */
    public void initRoadTransportDatePicker1(Context context, TextView textView) {
        String text = textView.getText().toString();
        if (!StringUtils.isNull(text)) {
            calendar = CalendarUtil.toRegistTime(text);
        } else {
            calendar = Calendar.getInstance();
        }

        //时间选择器
        pvCustomRDate1 = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                //回调
                textView.setText(CalendarUtil.RegistTime(date));
            }
        })
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        TextView tvTitle = v.findViewById(R.id.tvTitle);
                        tvTitle.setText("道路运输证有效期");
                        TextView tvSubmit = v.findViewById(R.id.tv_finish);
                        ImageView ivCancel = v.findViewById(R.id.iv_cancel);
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The confirm button acts on pvCustomRDate1, so it never touches
                                // the picker built by initRoadTransportDatePicker.
                                pvCustomRDate1.returnData();
                                pvCustomRDate1.dismiss();
                            }
                        });
                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomRDate1.dismiss();
                            }
                        });
                        v.findViewById(R.id.rl_data).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        });
                    }
                })
                .setDate(calendar)// 如果不设置，就是系统当前时间
                .setType(new boolean[]{true, true, true, false, false, false})//显示类型，默认全部显示{year, month, day hours minutes seconds}
                .isCenterLabel(false)
                .setDividerColor(Color.parseColor("#D2DDFF"))
                .setContentTextSize(16)
                .setLabel("", "", "", "", "", "")
                .isAlphaGradient(true)//是否渐变色
                .setTextColorOut(Color.parseColor("#222222"))
                .setTextColorCenter(Color.parseColor("#0F30B9"))
                .setItemVisibleCount(5)
                .setLineSpacingMultiplier(2.5f)
                .setOutSideCancelable(false)
                .setDividerType(WheelView.DividerType.MATCH)
                .isDialog(true)//是否显示为对话框样式
                .build();

        // Applies the shared bottom-sheet window setup to this picker.
        setDialogStyle(pvCustomRDate1);
    }

    /**
     * Single end-date picker with a long-term toggle. On confirm it writes 长期 when the toggle is
     * on, and otherwise the date formatted by RegistTime. It uses the shared pvCustomTime field
     * and isSwitch.
     */
    public void initIdNumDatePicker1(Context context, TextView textView) {
        String text = textView.getText().toString();
        if (!StringUtils.isNull(text)) {
            calendar = CalendarUtil.toRegistTime(text);
        } else {
            calendar = Calendar.getInstance();
        }

        //时间选择器
        pvCustomTime = new TimePickerBuilder(context, new OnTimeSelectListener() {
            // The result is chosen at confirm time from isSwitch, not from the wheel. A greyed
            // wheel's date is therefore ignored when long-term is on.
            @Override
            public void onTimeSelect(Date date, View v) {
                //如果长期打勾成功
                if (isSwitch == 1) {
                    //设置长期文字
                    textView.setText("长期");
                } else {
                    //回调
                    textView.setText(CalendarUtil.RegistTime(date));
                }
            }
        }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {
            }
        })
                .setLayoutRes(R.layout.pickerview_custom_time_jzz, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        // Registering the empty listener makes rl_data consume taps before the
                        // toggle and buttons are wired.
                        v.findViewById(R.id.rl_data).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        });
                        ck_longtime = v.findViewById(R.id.ck_longtime);
                        CilckableLinearLayout timepicker = v.findViewById(R.id.timepicker);
                        LinearLayout lin_bottom = v.findViewById(R.id.lin_bottom);
                        //初始化时查看是否是长期
                        if (text.equals("长期") || text.equals("长期有效")) {
                            // The toggle starts on only when the untrimmed field text equals 长期 or
                            // 长期有效 exactly. In that case the wheel also starts greyed at half
                            // opacity.
                            ck_longtime.setBackgroundResource(R.mipmap.ok_1);
                            isSwitch = 1;
                            lin_bottom.setBackgroundResource(R.drawable.long_shape);
                            timepicker.setData(true);
                            Paint mPaint = new Paint();
                            ColorMatrix mColorMatrix = new ColorMatrix();
                            mColorMatrix.setSaturation(0);
                            mPaint.setColorFilter(new android.graphics.ColorMatrixColorFilter
                                    (mColorMatrix));
                            timepicker.setLayerType(View.LAYER_TYPE_HARDWARE, mPaint);
                            timepicker.setAlpha(0.5f);
                        } else {
                            //长期复位
                            isSwitch = 0;
                            // For any other text, long-term is reset to off and the wheel shows in
                            // full color, with saturation 1 as the identity color matrix.
                            timepicker.setData(false);
                            lin_bottom.setBackgroundResource(R.drawable.long_shape_1);
                            ck_longtime.setBackgroundResource(R.mipmap.no_1);
                            Paint mPaint = new Paint();
                            ColorMatrix mColorMatrix = new ColorMatrix();
                            mColorMatrix.setSaturation(1);
                            mPaint.setColorFilter(new android.graphics.ColorMatrixColorFilter
                                    (mColorMatrix));
                            timepicker.setLayerType(View.LAYER_TYPE_HARDWARE, mPaint);
                            timepicker.setAlpha(1f);
                        }
                        ck_longtime.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Flipping the toggle only changes isSwitch and the visuals. The
                                // field is not written until confirm runs onTimeSelect.
                                if (isSwitch == 0) {
                                    //选为长期
                                    isSwitch = 1;
                                    timepicker.setData(true);
                                    lin_bottom.setBackgroundResource(R.drawable.long_shape);
                                    ck_longtime.setBackgroundResource(R.mipmap.ok_1);
                                    Paint mPaint = new Paint();
                                    ColorMatrix mColorMatrix = new ColorMatrix();
                                    mColorMatrix.setSaturation(0);
                                    mPaint.setColorFilter(new android.graphics.ColorMatrixColorFilter
                                            (mColorMatrix));
                                    timepicker.setLayerType(View.LAYER_TYPE_HARDWARE, mPaint);
                                    timepicker.setAlpha(0.5f);
                                } else {
                                    isSwitch = 0;
                                    timepicker.setData(false);
                                    //选为非长期
                                    lin_bottom.setBackgroundResource(R.drawable.long_shape_1);
                                    ck_longtime.setBackgroundResource(R.mipmap.no_1);
                                    Paint mPaint = new Paint();
                                    ColorMatrix mColorMatrix = new ColorMatrix();
                                    mColorMatrix.setSaturation(1);
                                    mPaint.setColorFilter(new android.graphics.ColorMatrixColorFilter
                                            (mColorMatrix));
                                    timepicker.setLayerType(View.LAYER_TYPE_HARDWARE, mPaint);
                                    timepicker.setAlpha(1f);
                                }
                            }
                        });
                        TextView tvSubmit = v.findViewById(R.id.tv_finish);
                        ImageView ivCancel = v.findViewById(R.id.iv_cancel);
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData triggers onTimeSelect, which reads isSwitch to choose
                                // between the long-term text and the wheel date.
                                pvCustomTime.returnData();
                                pvCustomTime.dismiss();
                            }
                        });
                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomTime.dismiss();
                            }
                        });
                    }
                })
                .setDate(calendar)// 如果不设置，就是系统当前时间
                .setType(new boolean[]{true, true, true, false, false, false})//显示类型，默认全部显示{year, month, day hours minutes seconds}
                .isCenterLabel(false)//false只显示中间选中项的label文字，true每项item都显示label文字
                .setDividerColor(Color.parseColor("#E8EEFF")) //设置分割线的颜色
                .setContentTextSize(16)//滚轮文字大小
                .setLabel("", "", "", "", "", "")//设置空字符串以隐藏单位提示   hide label
                .isAlphaGradient(true)//是否渐变色
                .setTextColorOut(Color.parseColor("#222222"))//未选中文本颜色
                .setTextColorCenter(Color.parseColor("#0F30B9"))//选中文本颜色
                .setItemVisibleCount(5)//设置可见的子 Item 个数
                .setLineSpacingMultiplier(2.5f)//item间距
                .setOutSideCancelable(false)//点击外部是否取消
                .isAlphaGradient(true)//是否渐变色
                .setDividerType(WheelView.DividerType.MATCH) //线靠近边缘
                .isDialog(true)//是否显示为对话框样式
                .build();
        // Applies the shared bottom-sheet window setup to this picker.
        setDialogStyle(pvCustomTime);

    }
}
