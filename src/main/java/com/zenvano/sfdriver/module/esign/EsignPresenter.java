/*
 * Passes the FaceVerifyListener view on to XBasePresenter and adds no behavior of its own.
 */
package com.zenvano.sfdriver.module.esign;

import com.zenvano.sfdriver.base.XBasePresenter;

import faceverify.FaceVerifyListener;

public class EsignPresenter extends XBasePresenter<FaceVerifyListener> {
    EsignPresenter(FaceVerifyListener loadDataView) {
        super(loadDataView);
    }

}
