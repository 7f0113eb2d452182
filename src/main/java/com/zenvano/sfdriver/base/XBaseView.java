/*
 * Defines the loading-dialog contract that observers call around requests.
 */
package com.zenvano.sfdriver.base;

public interface XBaseView {

    /**
     * 显示dialog
     */
    void showLoading();

    /**
     * 隐藏dialog
     */
    void hideLoading();

}
