/*
 * Lets the user pick a region at three levels (province, city, area) or by free-text search, and
 * hands the chosen AddressBean back to the caller through setResult. initView reads the "tag"
 * extra, sets up the search list and asks the AddressPresenter for provinces. The presenter
 * answers through showAddressList, whose type (1 to 4) selects the list to fill. Picking a
 * province loads its cities, and picking a city loads its areas. Picking an area, the "全国" or "全省"
 * entry, or a search hit puts a result and finishes; the result code is 101 for tag "addCity" and
 * 102 for "unloadCity", and no result is set for any other tag.
 */
package com.zenvano.sfdriver.module.city;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.zenvano.sfdriver.R;
import com.zenvano.sfdriver.adapter.AreaAdapter;
import com.zenvano.sfdriver.adapter.SearchCityAdapter;
import com.zenvano.sfdriver.base.XBaseActivity;
import com.zenvano.sfdriver.base.XBaseBean;
import com.zenvano.sfdriver.beans.response.AddressBean;
import com.zenvano.sfdriver.util.ToastUtil;
import com.zenvano.sfdriver.util.XUtil;
import com.zenvano.sfdriver.util.sortedcontact.sortlist.ClearEditText;
import com.zenvano.sfdriver.util.view.AutoGridView;
import com.zenvano.sfdriver.util.view.ItemDecoration;

import address.AddressView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class CityActivity extends XBaseActivity<AddressPresenter> implements AddressView {

    /**
     * One grid per level: province, city, area. hideAllLists and the tab clicks keep only one of
     * them visible at a time.
     */
    @BindView(R.id.au_sheng)
    AutoGridView au_sheng;
    @BindView(R.id.au_shi)
    AutoGridView au_shi;
    @BindView(R.id.au_xian)
    AutoGridView au_xian;
    /**
     * One adapter per level, rebuilt every time showAddressList receives that level's data.
     */
    private AreaAdapter areaAdapter;
    private AreaAdapter cityAdapter;
    private AreaAdapter provinceAdapter;
    /**
     * Tab headers showing the chosen province, city and area names. The three views below are
     * their underline bars, recolored together with them.
     */
    @BindView(R.id.tv_shi)
    TextView tv_shi;
    @BindView(R.id.tv_sheng)
    TextView tv_sheng;
    @BindView(R.id.tv_xian)
    TextView tv_xian;
    @BindView(R.id.v_shenggang)
    View v_shenggang;
    @BindView(R.id.v_shigang)
    View v_shigang;
    @BindView(R.id.v_xiangang)
    View v_xiangang;


    @BindView(R.id.rl_show_back_visibility)
    RelativeLayout ShowBack;

    @BindView(R.id.tv_neirong_title)
    TextView tvTitle;

    /**
     * Read from the launching intent's "tag" extra. It picks the result code (101 or 102) and
     * decides whether the province list gets a "全国" entry.
     */
    private String tag;

    private List<AddressBean> provinceList;//省集合
    private List<AddressBean> cityList;//市集合
    private List<AddressBean> areaList;//区集合


    @BindView(R.id.filter_edit)
    ClearEditText mClearEditText;

    /**
     * Id and name of the current pick at each level, copied from the clicked item. They also fill
     * the lead entry of the next level's list.
     */
    String provinceId, provinceName;
    String cityId, cityName;
    String areaId, areaName;

    @BindView(R.id.sort_list_view)
    RecyclerView sortListView;

    /**
     * Backing list for the search RecyclerView; showAddressList type 4 replaces it or clears it.
     */
    private List<AddressBean> searchResults = new ArrayList<>();
    private SearchCityAdapter searchAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_city;
    }

    // 已选择的省份名称
    private String selectedProvince = "省";

    /**
     * Position of the highlighted item in each grid, or -1 when nothing is picked at that level.
     * The tab clicks use -1 to refuse opening a level before its parent is chosen.
     */
    private int provinceIndex = -1;
    private int cityIndex = -1;
    private int areaIndex = -1;

    /**
     * Deepest level picked so far: 0 province, 1 city, 2 area.
     */
    int currentLevel = 0;


    /**
     * 点击省份的item事件处理逻辑
     *
     * @param parent   省份列表父视图
     * @param view     被点击的省份列表项视图
     * @param position 被点击的项在列表中的位置
     * @param id       列表项的id
     */
    private void onProvinceSelected(AdapterView<?> parent, View view, int position, long id) {
        // Hides the keyboard that a search may have left open.
        XUtil.closeSoftKeyboard();

        // 获取被点击的省份tv
        TextView tv = view.findViewById(R.id.tv_areaname);

        // 若之前有选定的省份，则重置该项的文本颜色和背景
        int k;
        // Un-highlights the previous pick by its child position. Any exception here is swallowed
        // so the new selection still goes through.
        try {
            if (provinceIndex != -1) {
                k = provinceIndex;
                TextView textView = parent.getChildAt(k).findViewById(R.id.tv_areaname);
                textView.setTextColor(this.getResources().getColor(R.color.color_988ff7));
                textView.setBackground(this.getResources().getDrawable(R.drawable.wxts_bg_white_item));
            }
        } catch (Exception e) {

        }
        provinceIndex = position;
        // Clears all tab and underline colors before the province and city tabs are recolored
        // below.
        resetTabColors(); // 重置选项卡颜色

        provinceId = provinceList.get(position).provinceId;
        provinceName = provinceList.get(position).province;

        // "全国" only exists for unloadCity and is a final answer: the bean is returned as is and
        // the screen finishes.
        if ("全国".equals(provinceName)) {
            Intent intent = new Intent();
            intent.putExtra("result", provinceList.get(position));
            if ("addCity".equals(tag)) {
                setResult(101, intent);
            } else if ("unloadCity".equals(tag)) {
                setResult(102, intent);
            }
            finish();
        }


        // 设置当前选项的颜色和背景
        tv.setTextColor(this.getResources().getColor(R.color.text_default_color));
        tv.setBackground(this.getResources().getDrawable(R.drawable.wxts_bg_blue_item));

        // 若选择的省份与之前不同，则将市的显示文本重置为默认值
        if (!selectedProvince.equalsIgnoreCase(provinceName)) {
            tv_shi.setText("市");
        }

        // Colors the city tab and its underline as the next step to pick.
        tv_shi.setTextColor(this.getResources().getColor(R.color.color_791ae2));
        v_shigang.setBackgroundColor(this.getResources().getColor(R.color.color_791ae2)); // 市分割线
        tv_sheng.setText(provinceName);
        tv_sheng.setTextColor(this.getResources().getColor(R.color.text_color_selceter));

        //加载城市
        presenter.loadCities(provinceId);
        // Empties the lower levels and the city index. cityList is filled again only when
        // showAddressList type 2 arrives.
        cityList = new ArrayList<>();
        areaList = new ArrayList<>();
        cityIndex = -1;

        currentLevel = 0;
        // Remembered so that re-picking the same province keeps the city tab text. It starts as
        // "省", so the first pick always resets that text to "市".
        selectedProvince = provinceName; // 更新已选择的省份名称


    }


    /**
     * 处理城市选择事件的逻辑
     *
     * @param parent   城市列表父视图
     * @param view     被点击的城市视图
     * @param position 被点击的城市项在列表中的位置
     * @param id       城市项的id
     */
    private void onCitySelected(AdapterView<?> parent, View view, int position, long id) {
        // Hides the keyboard before handling the city pick.
        XUtil.closeSoftKeyboard();

        // 获取被点击的城市的文本视图
        TextView tv = view.findViewById(R.id.tv_areaname);


        // 若之前有选定的市，则重置该市的文本颜色和背景
        int k;
        // Same un-highlight step as for provinces, using the previous city index.
        try {
            if (cityIndex != -1) {
                k = cityIndex;
                TextView textView = parent.getChildAt(k).findViewById(R.id.tv_areaname);
                textView.setTextColor(this.getResources().getColor(R.color.color_988ff7));
                textView.setBackground(this.getResources().getDrawable(R.drawable.wxts_bg_white_item));
            }
        } catch (Exception e) {

        }

        cityIndex = position; // 更新选择的市
        resetTabColors();

        cityId = cityList.get(position).cityId;
        cityName = cityList.get(position).city;

        // "全省" is the entry showAddressList put first in the city list. It is returned with the
        // province name as its city, level "2" when that name contains 北京, 天津, 重庆 or 上海, and "1"
        // otherwise. Example: choosing 全省 under a province named 上海市 returns city "上海市" with level
        // "2".
        if ("全省".equals(cityName)) {
            Intent intent = new Intent();
            // Writes straight into the list item, so the returned bean is the same object that is
            // in cityList.
            cityList.get(position).city = provinceName;
            if (cityList.get(position).city.contains("北京")
                    || cityList.get(position).city.contains("天津")
                    || cityList.get(position).city.contains("重庆")
                    || cityList.get(position).city.contains("上海")
            ) {
                cityList.get(position).level = "2";
            } else {
                cityList.get(position).level = "1";
            }
            intent.putExtra("result", cityList.get(position));
            if ("addCity".equals(tag)) {
                setResult(101, intent);
            } else if ("unloadCity".equals(tag)) {
                setResult(102, intent);
            }
            finish();
        }

        tv.setTextColor(this.getResources().getColor(R.color.text_default_color));
        tv.setBackground(this.getResources().getDrawable(R.drawable.wxts_bg_blue_item));

        // Colors the area tab and its underline as the next step.
        tv_xian.setTextColor(this.getResources().getColor(R.color.text_default_color));
        v_xiangang.setBackgroundColor(this.getResources().getColor(R.color.text_default_color)); //县分割线


        tv_shi.setText(cityName);
        tv_shi.setTextColor(this.getResources().getColor(R.color.text_color_selceter));

        // Areas arrive later through showAddressList type 3; areaList stays empty until then.
        presenter.loadCounties(cityId);
        areaList = new ArrayList<>();

        currentLevel = 1; // 设置当前选择层级为市层


    }


    /**
     * 处理区域选择事件的逻辑
     *
     * @param parent   区域列表父视图
     * @param view     被点击的区域视图
     * @param position 被点击的区域项在列表中的位置
     * @param id       区域项的id
     */
    private void onAreaSelected(AdapterView<?> parent, View view, int position, long id) {
        // Hides the keyboard before handling the area pick.
        XUtil.closeSoftKeyboard();

        // 获取被点击的区域项视图中的文本视图
        TextView tv = view.findViewById(R.id.tv_areaname);
        int k;
        try {
            if (areaIndex != -1) {
                k = areaIndex;
                TextView textView = parent.getChildAt(k).findViewById(R.id.tv_areaname);
                textView.setTextColor(this.getResources().getColor(R.color.color_988ff7));
                textView.setBackground(this.getResources().getDrawable(R.drawable.wxts_bg_white_item));
            }
        } catch (Exception e) {

        }

        // Stores the new index after the previous item has been un-highlighted.
        areaIndex = position; // 更新选择的区域项索引

        // 设置当前选择的区域项文本颜色和背景
        tv.setTextColor(this.getResources().getColor(R.color.text_default_color));
        tv.setBackground(this.getResources().getDrawable(R.drawable.wxts_bg_blue_item));


        // Any area pick ends the screen. The lead "全市" entry gets the chosen city's name and id. A
        // real area has its own area name and areaId copied into city and cityId, so the caller
        // can always read city and cityId whatever level was picked.
        areaId = areaList.get(position).areaId;
        areaName = areaList.get(position).area;
        Intent intent = new Intent();
        if ("全市".equals(areaName)) {
            areaList.get(position).city = cityName;
            areaList.get(position).cityId = cityId;
        } else {
            areaList.get(position).city = areaName;
            areaList.get(position).cityId = areaId;
        }
        intent.putExtra("result", areaList.get(position));
        if ("addCity".equals(tag)) {
            setResult(101, intent);
        } else if ("unloadCity".equals(tag)) {
            setResult(102, intent);
        }
        finish();


        currentLevel = 2; // 设置当前选择层级为区域层

    }


    @SuppressLint("RestrictedApi")
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // A delete press or repeat (any action except ACTION_UP) on an already empty search box
        // reloads provinces. With nothing left to delete, the text does not change, so the
        // TextWatcher would not react.
        if (event.getKeyCode() == KeyEvent.KEYCODE_DEL && event.getAction() != KeyEvent.ACTION_UP) {
            // 删除按键事件
            if (mClearEditText.getText().toString().trim().equals("")) {
                presenter.loadProvinces();
                XUtil.closeSoftKeyboard();
            }
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void initData() {
        // 设置文本变更的监听器
        mClearEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String searchValue = s.toString().trim(); // 获取用户输入的搜索文本

                // An emptied box returns to the province grid and hides the search list. Any other
                // trimmed text queries towns and shows the list.
                if (searchValue.equals("")) { // 如果搜索框为空
                    presenter.loadProvinces();
                    XUtil.closeSoftKeyboard();
                    sortListView.setVisibility(View.GONE);
                } else {
                    sortListView.setVisibility(View.VISIBLE);
                    //加载
                    presenter.loadTowns(searchValue);
                    // The field gets a fresh list. The adapter keeps showing its current data
                    // until showAddressList type 4 calls setNewData.
                    searchResults = new ArrayList<>();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        // Scrolling the search results hides the keyboard.
        sortListView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull @NotNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                XUtil.closeSoftKeyboard();
            }
        });
    }


    /**
     * Needs searchAdapter, so it must run after initView has created it; initView calls this as
     * its last step.
     */
    void initListener() {
        au_sheng.setOnItemClickListener((parent, view, position, id) -> onProvinceSelected(parent, view, position, id));
        au_shi.setOnItemClickListener((parent, view, position, id) -> onCitySelected(parent, view, position, id));
        au_xian.setOnItemClickListener((parent, view, position, id) -> onAreaSelected(parent, view, position, id));

        searchAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                XUtil.closeSoftKeyboard();
                // Reads the adapter's current data, copies adcode into cityId and joins the
                // province, city and area names into city, so a hit has the same shape as a grid
                // pick. Example: "广东省", "深圳市" and "南山区" give city "广东省深圳市南山区".
                searchResults = searchAdapter.getData();
                Intent intent = new Intent();
                searchResults.get(position).cityId = searchResults.get(position).adcode;
                searchResults.get(position).city = searchResults.get(position).provinceName + searchResults.get(position).cityName + searchResults.get(position).areaName;
                intent.putExtra("result", (Serializable) searchResults.get(position));
                if ("addCity".equals(tag)) {
                    setResult(101, intent);
                } else if ("unloadCity".equals(tag)) {
                    setResult(102, intent);
                }
                finish();
            }
        });
    }


    @Override
    public void initView() {
        //设置状态栏样式
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.color_ffffff)
                .statusBarDarkFont(true)
                .init();

        // Shows the back-button area and sets the screen title.
        ShowBack.setVisibility(View.VISIBLE);
        tvTitle.setTextColor(this.getResources().getColor(R.color.color_4779f4));
        tvTitle.setText("请选择所在地区");

        //接收到的获取城市的标识
        tag = this.getIntent().getStringExtra("tag");

        // 获取搜索图标 Drawable
        Drawable drawable = getResources().getDrawable(R.drawable.ic_search);
        // 设置 Drawable 的边界
        drawable.setBounds(0, 0, 40, 40);
        // 设置搜索框左侧图标
        mClearEditText.setCompoundDrawables(drawable, null, null, null);

        // 创建一个新的布局对象
        View layout = LayoutInflater.from(this).inflate(R.layout.layout_empty_show, null, false);
        // 获取布局中的 ImageView 和 TextView
        ImageView imageView = layout.findViewById(R.id.iv_empty_show);
        // Builds the empty view shown when a search has no hits.
        TextView textView = layout.findViewById(R.id.tv_show_text);
        // 设置 ImageView 的源
        imageView.setImageResource(R.drawable.empty_show_icon);
        // 设置 TextView 的文本
        textView.setText("请输入正确的“省”、“市”、“区”名称,\n此名称包含省市区");
        textView.setTextColor(this.getResources().getColor(R.color.text_default_color));

        //设置适配器
        sortListView.setLayoutManager(new LinearLayoutManager(this));
        // 创建一个ItemDecoration对象，用于设置RecyclerView的分割线
        ItemDecoration divider = new ItemDecoration(this, 1, false);
        divider.setDrawable(ContextCompat.getDrawable(this, R.color.divider_horizontal));
        sortListView.addItemDecoration(divider);

        // The adapter starts on searchResults. Later replies swap its data through setNewData, and
        // the empty view built above covers the no-hit case.
        searchAdapter = new SearchCityAdapter(R.layout.city_item_layout, searchResults);
        sortListView.setAdapter(searchAdapter);
        searchAdapter.setEmptyView(layout);

        // First request. The province grid appears when the type 1 reply reaches showAddressList.
        presenter.loadProvinces();

        initListener();
    }


    /**
     * Receives each presenter reply: type 1 province, 2 city, 3 area, 4 search. For each of the
     * first three it replaces that level's list, shows only its grid, prepends an entry where the
     * code adds one, and builds a new adapter.
     */
    @Override
    public void showAddressList(XBaseBean<List<AddressBean>> bean, int type) {
        //省级
        if (type == 1) {
            provinceList = bean.result;
            hideAllLists();
            au_sheng.setVisibility(View.VISIBLE);

            // Only for unloadCity, a "全国" entry with empty cityId and level "1" goes first, so
            // position 0 in the grid is that entry.
            if ("unloadCity".equals(tag)) {
                // 在首位加入“全国”选项
                AddressBean addressBean = new AddressBean();
                addressBean.province = "全国";
                addressBean.city = "全国";
                addressBean.cityId = "";
                addressBean.level = "1";
                provinceList.add(0, addressBean);
            }

            provinceAdapter = new AreaAdapter(this, provinceList, 1);
            au_sheng.setAdapter(provinceAdapter);
            provinceAdapter.notifyDataSetChanged();
        }
        //市级
        if (type == 2) {
            cityList = bean.result;
            hideAllLists();
            au_shi.setVisibility(View.VISIBLE);

            // The "全省" entry carries the province id as cityId, so picking it in onCitySelected
            // returns the whole province.
            AddressBean addressBean = new AddressBean();
            addressBean.city = "全省";
            addressBean.cityId = provinceId;
            cityList.add(0, addressBean);

            cityAdapter = new AreaAdapter(this, cityList, 2);
            au_shi.setAdapter(cityAdapter);
            cityAdapter.notifyDataSetChanged();
        }
        //县级
        if (type == 3) {
            areaList = bean.result;
            hideAllLists();
            au_xian.setVisibility(View.VISIBLE);

            // The "全市" entry carries the current city's name and id with level "3".
            AddressBean addressBean = new AddressBean();
            addressBean.city = cityName;
            addressBean.area = "全市";
            addressBean.cityId = cityId;

            addressBean.level = "3";
            areaList.add(0, addressBean);

            areaAdapter = new AreaAdapter(this, areaList, 3);
            au_xian.setAdapter(areaAdapter);
            areaAdapter.notifyDataSetChanged();
        }

        //搜索
        if (type == 4) {
            // A null or empty reply clears the list, so the adapter's empty view with the search
            // hint shows.
            if (bean.result != null && bean.result.size() > 0) {
                searchResults = bean.result;
                searchAdapter.setNewData(searchResults);
            } else {
                searchResults.clear();
                searchAdapter.setNewData(searchResults);
            }
        }
    }


    /**
     * Tab clicks reopen a level only if its parent was picked (index not -1), marking that tab as
     * active. They do not reload data, so the grid still holds the last reply.
     */
    @OnClick({R.id.rl_show_back_visibility, R.id.tv_sheng, R.id.tv_shi, R.id.tv_xian})
    public void onViewClicked(View view) {
        XUtil.closeSoftKeyboard();
        switch (view.getId()) {
            case R.id.ShowBack:
                finish();
                break;
            case R.id.tv_sheng:
                resetTabColors();
                hideAllLists();
                au_sheng.setVisibility(View.VISIBLE);
                tv_sheng.setTextColor(this.getResources().getColor(R.color.text_default_color));
                v_shenggang.setBackgroundColor(this.getResources().getColor(R.color.text_default_color));
                break;
            case R.id.tv_shi:
                if (provinceIndex == -1) {
                    ToastUtil.showToast("请先选省份");
                } else {
                    resetTabColors();
                    hideAllLists();
                    au_shi.setVisibility(View.VISIBLE);

                    tv_shi.setTextColor(this.getResources().getColor(R.color.text_default_color));
                    v_shigang.setBackgroundColor(this.getResources().getColor(R.color.text_default_color));
                }
                break;

            case R.id.tv_xian:
                if (provinceIndex == -1) {
                    ToastUtil.showToast("请先选省份");
                } else {
                    if (cityIndex == -1) {
                        ToastUtil.showToast("请先选择市");
                    } else {
                        resetTabColors();
                        hideAllLists();
                        au_xian.setVisibility(View.VISIBLE);
                        tv_xian.setTextColor(this.getResources().getColor(R.color.text_default_color));
                        v_xiangang.setBackgroundColor(this.getResources().getColor(R.color.text_default_color));
                    }

                }
                break;
        }
    }

    // 隐藏所有的地址列表
    public void hideAllLists() {
        // Callers show one grid right after this, so exactly one level is visible.
        au_sheng.setVisibility(View.GONE);
        au_shi.setVisibility(View.GONE);
        au_xian.setVisibility(View.GONE);
    }

    // 重置所有选项卡的颜色
    public void resetTabColors() {
        // Puts every tab and underline in its idle color; callers then recolor the tab they
        // activate.
        tv_sheng.setTextColor(this.getResources().getColor(R.color.text_color_selceter));
        tv_shi.setTextColor(this.getResources().getColor(R.color.text_color_selceter));
        tv_xian.setTextColor(this.getResources().getColor(R.color.text_color_selceter));

        v_shenggang.setBackgroundColor(this.getResources().getColor(R.color.color_6eaffd));
        v_shigang.setBackgroundColor(this.getResources().getColor(R.color.color_6eaffd));
        v_xiangang.setBackgroundColor(this.getResources().getColor(R.color.color_6eaffd));
    }


    /**
     * The presenter reports back to this activity through the AddressView methods, showAddressList
     * among them.
     */
    @Override
    protected AddressPresenter createPresenter() {
        return new AddressPresenter(this);
    }


}
