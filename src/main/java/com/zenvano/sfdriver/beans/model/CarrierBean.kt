package com.zenvano.sfdriver.beans.model

import java.io.Serializable

/**
 * 承运方实体类
 */
data class CarrierBean(
    val groupPhoto: String,
    /** 运输资质证书      */
    val qualificationCertificate: String,
    /** 资质证书编号      */
    val qualificationNumber: String,
    /** 资质证书失效日期  */
    val qualificationEndTime: String,
    /** 道路运输经营许可证  */
    val roadTransportPermit: String,
    /** 道路运输经营失效时间 */
    val roadTransportEndTime: String
) : Serializable
