/*
 * Declares, as a Retrofit service interface, the HTTP endpoints a driver client calls. These cover
 * login and SMS codes, identity, vehicle and bank-card certification, order browsing, grabbing and
 * status updates, payments and wallet records, push messages, contracts and address lookup.
 * Retrofit builds the implementation from the annotations: each method turns its arguments into
 * one request relative to the base URL and returns an RxJava Observable carrying the decoded
 * XBaseBean envelope. The interface holds no state. With Retrofit's RxJava 2 call adapter, nothing
 * is sent until the Observable is subscribed, and each new subscription sends the request again.
 */
package api;

import com.google.gson.JsonElement;
import com.zenvano.sfdriver.base.XBaseBean;
import com.zenvano.sfdriver.beans.bean.AmapLocation;
import com.zenvano.sfdriver.beans.bean.OcrBean;
import com.zenvano.sfdriver.beans.bean.UpDate;
import com.zenvano.sfdriver.beans.bean.User;
import com.zenvano.sfdriver.beans.bean.ZytPushBean;
import com.zenvano.sfdriver.beans.bean.carTwoType;
import com.zenvano.sfdriver.beans.bean.carType;
import com.zenvano.sfdriver.beans.bean.isResult;
import com.zenvano.sfdriver.beans.model.AdDzBean;
import com.zenvano.sfdriver.beans.model.AssignDriverResp;
import com.zenvano.sfdriver.beans.model.AuthData;
import com.zenvano.sfdriver.beans.model.BankCardResp;
import com.zenvano.sfdriver.beans.model.BankListResp;
import com.zenvano.sfdriver.beans.model.CarrierBean;
import com.zenvano.sfdriver.beans.model.CiperIsUp;
import com.zenvano.sfdriver.beans.model.CloseAssignDriverMsgResp;
import com.zenvano.sfdriver.beans.model.Comment;
import com.zenvano.sfdriver.beans.model.CommentData;
import com.zenvano.sfdriver.beans.model.CommentList;
import com.zenvano.sfdriver.beans.model.CommentTags;
import com.zenvano.sfdriver.beans.model.DepositInfoResp;
import com.zenvano.sfdriver.beans.model.FaceCodeBean;
import com.zenvano.sfdriver.beans.model.FilterBillResp;
import com.zenvano.sfdriver.beans.model.FreightTipPopUp;
import com.zenvano.sfdriver.beans.model.GetOrderInfoVos;
import com.zenvano.sfdriver.beans.model.GrabOrderResp;
import com.zenvano.sfdriver.beans.model.HisCarrierBean;
import com.zenvano.sfdriver.beans.model.IsRegisterPhoneResp;
import com.zenvano.sfdriver.beans.model.ListUserDetail;
import com.zenvano.sfdriver.beans.model.LogoutInfoResponse;
import com.zenvano.sfdriver.beans.model.NationalListResp;
import com.zenvano.sfdriver.beans.model.OrderAssignDetailsResp;
import com.zenvano.sfdriver.beans.model.OrderDetailsResp;
import com.zenvano.sfdriver.beans.model.OrderOtherImg;
import com.zenvano.sfdriver.beans.model.OrderResp;
import com.zenvano.sfdriver.beans.model.OrderStatus;
import com.zenvano.sfdriver.beans.model.PayDetailsResp;
import com.zenvano.sfdriver.beans.model.PaymentProcessResp;
import com.zenvano.sfdriver.beans.model.PressMoneyInfoResp;
import com.zenvano.sfdriver.beans.model.PriceChangeResp;
import com.zenvano.sfdriver.beans.model.PushBean;
import com.zenvano.sfdriver.beans.model.PushBeanResp;
import com.zenvano.sfdriver.beans.model.QcloudKey;
import com.zenvano.sfdriver.beans.model.QueryFaceCodeBean;
import com.zenvano.sfdriver.beans.model.RatingResp;
import com.zenvano.sfdriver.beans.model.UserInfoResp;
import com.zenvano.sfdriver.beans.model.WalletInfoResp;
import com.zenvano.sfdriver.beans.model.WalletMoneyResp;
import com.zenvano.sfdriver.beans.model.esignResp;
import com.zenvano.sfdriver.beans.model.isEsignResp;
import com.zenvano.sfdriver.beans.request.AuthCollctionFileImg;
import com.zenvano.sfdriver.beans.request.DriverDetailBean;
import com.zenvano.sfdriver.beans.request.DriverFileImg;
import com.zenvano.sfdriver.beans.request.EmployeeBean;
import com.zenvano.sfdriver.beans.request.GoodsImg;
import com.zenvano.sfdriver.beans.request.GrabOrderListReq;
import com.zenvano.sfdriver.beans.request.IdentityFileImg;
import com.zenvano.sfdriver.beans.request.IsAcceptOrder;
import com.zenvano.sfdriver.beans.request.JoinCar;
import com.zenvano.sfdriver.beans.request.OrderOtherImgBean;
import com.zenvano.sfdriver.beans.request.ReceiptImg;
import com.zenvano.sfdriver.beans.request.SignInBean;
import com.zenvano.sfdriver.beans.request.TelBean;
import com.zenvano.sfdriver.beans.response.AddressBean;
import com.zenvano.sfdriver.beans.response.LoginTip;
import com.zenvano.sfdriver.beans.response.OrderPay;
import com.zenvano.sfdriver.beans.response.ShareBean;
import com.zenvano.sfdriver.beans.response.pay;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The paths have no leading slash, so Retrofit appends them to the base URL's path instead of
 * replacing it. Methods declared with a raw XBaseBean leave the payload type open, so their
 * callers can only act on the envelope itself, not on typed data.
 */
public interface DriverApi {


    /**
     * The converter Retrofit was built with serializes the whole EmployeeBean into the request
     * body, and the reply's payload is read as a plain String.
     */
    @POST("user/user/role/chooseV2")
    Observable<XBaseBean<String>> chooseRole(@Body EmployeeBean bean);

    @POST("user/user/loginByCodeV2")
    @FormUrlEncoded
    Observable<XBaseBean<User>> loginByCode(@Field("phone")String phone, @Field("code") String code, @Field("srcType") String srcType,
                                            @Field("invitedYard") String invitedYard);

    /**
     * Takes no arguments and decodes a list of carTwoType items, unlike the carType lists that the
     * hang, accessory and gooseneck lookups return.
     */
    @GET("user/carType/list")
    Observable<XBaseBean<List<carTwoType>>> listTwoCarTypes();

    /**
     * Posts a ZytPushBean, the same body type getUnreadPushTotal sends, and declares no typed
     * payload for the reply.
     */
    @POST("push/api/plat/savePlatUser")
    Observable<XBaseBean> savePlatUser(@Body ZytPushBean bean);

    /**
     * A bare GET with no parameters and an untyped reply, so the caller can only judge the result
     * from the envelope.
     */
    @GET("user/user/startPhoneStatistical")
    Observable<XBaseBean> startPhoneStatistics();

    //保存手机位置信息
    @POST("order/phoneLocation/save")
    Observable<XBaseBean> savePhoneLocation(@Body AmapLocation bean);

    //获取运单签约信息
    @GET("order/public/findCarrierAuth")
    Observable<XBaseBean<AuthData>> getCarrierAuth(@Query("orderNo") String orderNo);

    /**
     * All four values go into the URL query string. Retrofit leaves out any that are null instead
     * of sending them empty.
     */
    @GET("user/user/verify/identityInformation")
    Observable<XBaseBean> verifyIdentityInformation(@Query("orderNo") String orderNo, @Query(
            "phone") String phone, @Query("userName") String userName, @Query("idCardNumber") String idCardNumber);

    /**
     * The phone String is sent as a query parameter. The reply decodes to a list of
     * ListUserDetail, the element type that getTransferInfo and transferAccount return singly.
     */
    @GET("user/public/phoneList")
    Observable<XBaseBean<List<ListUserDetail>>> listPhoneUsers(@Query("phone") String phone);

    /**
     * The whole IsAcceptOrder is serialized as the body. The payload is a boxed Integer, so
     * unboxing it assumes a value was actually decoded.
     */
    @POST("order/public/driver/operationAssign")
    Observable<XBaseBean<Integer>> operateAssign(@Body IsAcceptOrder bean);

    //取消订单
    @FormUrlEncoded
    @POST("order/public/applyCancel")
    Observable<XBaseBean> applyCancelOrder(@Field("orderNo") String orderNo);

    /**
     * Takes no arguments and decodes an AssignDriverResp. closeAppointMessage posts a
     * CloseAssignDriverMsgResp to the matching close path.
     */
    @GET("order/public/selectAppointMsg")
    Observable<XBaseBean<AssignDriverResp>> getAppointMessage();

    /**
     * A type named as a response is used here as the request body. Retrofit only needs the
     * converter to serialize it, so the naming has no effect on the request.
     */
    @POST("order/public/closeAppointMsg")
    Observable<XBaseBean> closeAppointMessage(@Body CloseAssignDriverMsgResp bean);

    //提交银行卡信息
    @POST("user/user/verifyIdentity/contracts")
    Observable<XBaseBean<FaceCodeBean>> getFaceCode(@Body BankCardResp bean);


    //点赞
    @FormUrlEncoded
    @POST("order/likes")
    Observable<XBaseBean<Comment>> likeComment(@Field("commentId") String commentId);


    //查询银行卡证书
    @GET("user/user/getBankCardLicense")
    Observable<XBaseBean<List<BankCardResp>>> listBankCards(@Query("isAppoint") String isAppoint,
                                                    @Query("isOwner") String isOwner, @Query("orderNo") String orderNo);


    /**
     * Posts the CarrierBean as the body, and the reply is untyped.
     */
    @POST("user/user/uploadCarrierCertificate")
    Observable<XBaseBean> uploadCarrierCertificate(@Body CarrierBean bean);

    //查询临时银行卡信息
    @GET("user/user/temporarilyBankQuery")
    Observable<XBaseBean<QueryFaceCodeBean>> queryTemporaryBank(@Query("orderNo") String orderNo);


    //校验身份证
    @POST("common/id-card/validate")
    Observable<XBaseBean> validateIdCard(@Body OcrBean ocrBean);

    /**
     * Form-encoded with a single field, bankCardId, the same key that unbindCard and
     * syncOrderPayee send.
     */
    @FormUrlEncoded
    @POST("user/user/againSignPA")
    Observable<XBaseBean> resignPa(@Field("bankCardId") String bankCardId);

    //获取短信验证码
    @FormUrlEncoded
    @POST("user/account/sendMessageCode")
    Observable<XBaseBean> sendMessageCode(@Field("phone") String phone);


    //根据验证码设置密码
    @FormUrlEncoded
    @POST("user/account/setPassword")
    Observable<XBaseBean> setPassword(@Field("password") String password,
                                      @Field("phone") String phone, @Field("messageCode") String messageCode);


    //提现
    @FormUrlEncoded
    @POST("user/account/withdrawal")
    Observable<XBaseBean> withdraw(@Field("openId") String openId, @Field("amount") Double amount,
                                   @Field("appSrc") String appSrc, @Field("pwd") String pwd);

    /**
     * type is a primitive int, so it is always sent, including 0. The three String parameters are
     * dropped from the query string when null.
     */
    @GET("user/user/getCodeByType")
    Observable<XBaseBean> sendBindSmsCode(@Query("phone") String phone, @Query("type") int type,
                                        @Query("plateNum") String plateNum, @Query("bankCardName") String bankCardName);


    //查询行别
    @GET("common/bank/list")
    Observable<XBaseBean<List<BankListResp>>> getBankList(@Query("name") String name);


    //运单基础信息
    @GET("order/orderItemInfo/base")
    Observable<XBaseBean<OrderDetailsResp>> getOrderBaseInfo(@Query("orderNo") String orderNo);

    /**
     * Form POST whose only field is bankCardId, with an untyped reply.
     */
    @FormUrlEncoded
    @POST("user/user/unbindBankCard")
    Observable<XBaseBean> unbindCard(@Field("bankCardId") String bankCardId);

    //获取运单信息
    @GET("order/orderItemInfo/historyOrder")
    Observable<XBaseBean<OrderDetailsResp>> getOrderDetails(@Query("orderNo") String orderNo);

    /**
     * Longitude and latitude travel as Strings, so the caller decides their text form. traceId is
     * the one parameter getAssignDetails lacks. A null traceId is omitted, which makes this query
     * string identical to that method's for the same order and position, though the paths differ.
     */
    @GET("order/public/v2/driver/orderGrabDetail")
    Observable<XBaseBean<OrderAssignDetailsResp>> queryAssignDetails(@Query("orderNo") String orderNo,
                                                          @Query("traceId") String traceId, @Query("phoneLongitude") String phoneLongitude,
                                                          @Query("phoneLatitude") String phoneLatitude);

    /**
     * Keyed by orderItemNo, as are getUploadLog and updateOrderItemStatus, while most order calls
     * here take orderNo. The payload is a boxed Integer.
     */
    @GET("order/getUploadDriverPicCount")
    Observable<XBaseBean<Integer>> getUploadPicCount(@Query("orderItemNo") String orderItemNo);


    /**
     * Posts an OrderOtherImgBean as the body and declares no typed reply. getUploadLog reads
     * OrderOtherImg items back under the orderItemNo key.
     */
    @POST("order/driver/uploadPic")
    Observable<XBaseBean> uploadDriverPic(@Body OrderOtherImgBean bean);


    //修改订单
    @GET("order/orderItem/update")
    Observable<XBaseBean<OrderStatus>> updateOrderItemStatus(@Query("status") int status, @Query("code") String code,
                                                             @Query("orderItemNo") String orderItemNo,
                                                             @Query("currentLocationLongitude") String currentLocationLongitude,
                                                             @Query("currentLocationLatitude") String currentLocationLatitude,
                                                             @Query("locationCode") String locationCode,
                                                             @Query("formatAddress") String formatAddress);


    //获取推送消息
    @POST("push/api/push/userHistoryMessage")
    Observable<XBaseBean<PushBean>> listHistoryMessages(@Body PushBeanResp bean);


    /**
     * deletePushMessage, listHistoryMessages, markMessageRead and cleanUnreadPush all post a
     * PushBeanResp and decode a PushBean, so one request shape serves all four push paths.
     */
    @POST("push/api/push/deleteMessage")
    Observable<XBaseBean<PushBean>> deletePushMessage(@Body PushBeanResp bean);


    /**
     * JoinCar is both the body and the payload, as in saveContract. getContractInfo and
     * listContracts decode the same type.
     */
    @POST("common/electronic-contract/signFv")
    Observable<XBaseBean<JoinCar>> signFvContract(@Body JoinCar bean);

    /**
     * id is sent as a query parameter. A null id is dropped, which leaves the path with no query
     * string.
     */
    @GET("common/contract/find-list-contract/info")
    Observable<XBaseBean<JoinCar>> getContractInfo(@Query("id") String id);

    /**
     * Both fields are Strings, so the caller fixes the amount's text form, such as "12.50" versus
     * "12.5". The payload is a String.
     */
    @FormUrlEncoded
    @POST("order/payment/prepayQrCode")
    Observable<XBaseBean<String>> prepayQrCode(@Field("amount") String amount, @Field("orderNo") String orderNo);

    /**
     * bucket goes as a query parameter, and the reply decodes to a QcloudKey.
     */
    @GET("user/public/getTmpSecret")
    Observable<XBaseBean<QcloudKey>> getTempSecret(@Query("bucket") String bucket);

    /**
     * The type argument replaces {type} in the path, and Retrofit throws if it is null. The plate
     * travels under the query key "lincensePlate" exactly as spelled, so changing that literal
     * changes the key that is sent.
     */
    @GET("common/contract/check/car-license-plate/{type}")
    Observable<XBaseBean<Boolean>> checkCarLicensePlate(@Path("type") String type,
                                                        @Query("lincensePlate") String plate);

    //查询司机车信息
    @GET("user/user/getCertificate")
    Observable<XBaseBean<DriverDetailBean>> getCertificate();

    //校验司机车信息
    @GET("order/public/driver/validCarAvailable")
    Observable<XBaseBean> validateCarAvailable(@Query("orderNo") String orderNo,
        @Query("carHeadPlateNumber") String headPlateNum, @Query("carHangPlateNumber") String hangPlateNum);

    /**
     * Despite the get prefix, this sends a form-encoded POST body holding only messageId, and the
     * reply is untyped.
     */
    @FormUrlEncoded
    @POST("order/public/cancelResult")
    Observable<XBaseBean> getCancelResult(@Field("messageId") String messageId);

    /**
     * operationType is a primitive int and is always sent, while orderNo and messageId are dropped
     * when null. The payload is a boxed Integer.
     */
    @FormUrlEncoded
    @POST("order/mqtt/priceOperationDriver")
    Observable<XBaseBean<Integer>> operateOrder(@Field("orderNo") String orderNo,
                                                      @Field("messageId") String messageId,
                                                      @Field("operationType") int operationType);

    /**
     * Sends orderNo and bankCardId together as form fields, whereas unbindCard and resignPa send
     * bankCardId alone.
     */
    @FormUrlEncoded
    @POST("user/user/syncOrderPayeeInfo")
    Observable<XBaseBean> syncOrderPayee(@Field("orderNo") String orderNo, @Field("bankCardId") String bankCardId);

    //获取保证金信息
    @GET("order/public/lookDeposit")
    Observable<XBaseBean<DepositInfoResp>> getDepositInfo();
    /**
     * Like the other push calls, this posts a PushBeanResp and decodes a PushBean.
     */
    @POST("push/api/push/messageReadied")
    Observable<XBaseBean<PushBean>> markMessageRead(@Body PushBeanResp bean);




    /**
     * Takes the same coordinates as queryAssignDetails, without traceId, and returns the same
     * response type.
     */
    @GET("order/public/v2/driver/selectOrderInfo")
    Observable<XBaseBean<OrderAssignDetailsResp>> getAssignDetails(@Query("orderNo") String orderNo,
                                                         @Query("phoneLongitude") String phoneLongitude,
                                                         @Query("phoneLatitude") String phoneLatitude);




    /**
     * All four query values are Strings and are omitted when null. The reply decodes to esignResp,
     * while getFaceStatusByIdCard reads an isEsignResp using idCardNumber alone.
     */
    @GET("common/verification/authentication/get/faceUrl")
    Observable<XBaseBean<esignResp>> getFaceUrl(@Query("idCardName") String idCardName,
                                            @Query("idCardNumber") String idCardNumber,
                                            @Query("type") String type,
                                            @Query("userRole") String userRole);

    //重新发送短信
    @FormUrlEncoded
    @POST("user/user/sendNote/again")
    Observable<XBaseBean> resendNote(@Field("orderNo") String orderNo);

    //查询是否面部认证
    @GET("user/audit/get/faceStatus/byIdCardNumber")
    Observable<XBaseBean<isEsignResp>> getFaceStatusByIdCard(@Query("idCardNumber") String idCardNumber);

    /**
     * Form POST with orderNo as its only field, sent to an addDepositActing path. The String
     * payload is exposed under the name getPayInfo.
     */
    @FormUrlEncoded
    @POST("order/acting/addDepositActing")
    Observable<XBaseBean<String>> getPayInfo(@Field("orderNo") String orderNo);

    /**
     * orderNo goes in the query string. The payload is a boxed Integer, so the caller must handle
     * a missing value before unboxing it.
     */
    @GET("order/public/orderCancelStatus")
    Observable<XBaseBean<Integer>> getOrderCancelStatus(@Query("orderNo") String orderNo);

    /**
     * pageNum and pageSize are primitive ints and are always sent, while businessType is dropped
     * when null. getTradeDetails sends the same three names as form fields to a user/account path
     * and decodes the same WalletMoneyResp.
     */
    @GET("order/public/selectFreightDetail")
    Observable<XBaseBean<WalletMoneyResp>> getFreightDetails(@Query("businessType") String businessType, @Query(
            "pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * This GET and listUserTypeDetails share the path order/public/selectUserTypeDetail. This one
     * puts the paging values in the query string and decodes a WalletMoneyResp. The other
     * form-posts them and decodes a list of WalletInfoResp.
     */
    @GET("order/public/selectUserTypeDetail")
    Observable<XBaseBean<WalletMoneyResp>> getUserTypeDetails(@Query("pageNum") int pageNum, @Query(
            "pageSize") int pageSize);

    //获取账户流水交易明细
    @POST("user/account/selectTradDetail")
    @FormUrlEncoded
    Observable<XBaseBean<WalletMoneyResp>> getTradeDetails(@Field("businessType") String businessType, @Field(
            "pageNum") int pageNum, @Field("pageSize") int pageSize);

    //运单变更价格
    @GET("order/public/checkPrice")
    Observable<XBaseBean<PriceChangeResp>> checkPrice(@Query("orderNo") String orderNo, @Query(
            "deposit") String deposit, @Query("totalPrice") String totalPrice);

    /**
     * Takes no parameters and decodes a LoginTip, the same type getLoginBottomTip returns.
     */
    @GET("user/public/getCopywritingTip")
    Observable<XBaseBean<LoginTip>> getCopywritingTip();

    /**
     * Sends orderNo, phone, name and idCardNumber as form fields, and any null among them is left
     * out of the body.
     */
    @FormUrlEncoded
    @POST("user/user/send/faceNote")
    Observable<XBaseBean> sendFaceNote(@Field("orderNo") String orderNo, @Field(
            "phone") String phone, @Field("name") String name, @Field("idCardNumber") String idCardNumber);

    /**
     * pageSize comes before pageNum in this signature, which is the reverse of getFreightDetails
     * and getTradeDetails, so positional arguments must follow this order. tagContent is dropped
     * when null.
     */
    @GET("order/selectCommentList")
    Observable<XBaseBean<CommentList>> listComments(@Query("orderNo") String orderNo, @Query(
            "tagContent") String tagContent, @Query("pageSize") int pageSize, @Query("pageNum") int pageNum);


    /**
     * Reads an IdentityFileImg by orderNo. getIdentityInformation returns the same type without
     * arguments, and submitAudit posts it.
     */
    @GET("order/public/getOrderInvoiceInfo")
    Observable<XBaseBean<IdentityFileImg>> getIdentityFileImg(@Query("orderNo") String orderNo);

    /**
     * Decodes one ListUserDetail for the given transferUserId. transferAccount sends the same key
     * as a form field.
     */
    @GET("user/public/transferInfo")
    Observable<XBaseBean<ListUserDetail>> getTransferInfo(@Query("transferUserId") String transferUserId);

    /**
     * Filters by orderNo, whereas listCommentTags returns the same CommentTags element type with
     * no argument.
     */
    @GET("order/getCommentTagsByOrderNo")
    Observable<XBaseBean<List<CommentTags>>> getCommentTagsByOrder(@Query("orderNo") String orderNo);


    /**
     * Shares its path with getUserInfoWithAppoint, but this variant sends no query string at all.
     */
    @GET("user/user/getUserInfoV2")
    Observable<XBaseBean<User>> getUserInfo();

    /**
     * Form POST with orderNo as its only field, and the reply is untyped.
     */
    @FormUrlEncoded
    @POST("order/public/app/v1/driver/order/info")
    Observable<XBaseBean> getAppOrderInfo(@Field("orderNo") String orderNo);

    /**
     * Posts a ReceiptImg as the body. getReceipt decodes the same type by orderNo.
     */
    @POST("order/uploadReceipt")
    Observable<XBaseBean> uploadReceipt(@Body ReceiptImg img);

    /**
     * Takes no arguments and decodes the same CommentTags list type as getCommentTagsByOrder.
     */
    @GET("order/getCommentTags")
    Observable<XBaseBean<List<CommentTags>>> listCommentTags();

    @POST("common/certificates/get_biz_token")
    Observable<XBaseBean<OcrBean>> getBizToken(@Body OcrBean bizToken);

    /**
     * Keyed by orderItemNo and decodes a list of OrderOtherImg.
     */
    @GET("order/driver/getUploadLog/v2")
    Observable<XBaseBean<List<OrderOtherImg>>> getUploadLog(@Query("orderItemNo") String orderItemNo);


    /**
     * Posts an AuthCollctionFileImg, the type listReceiverInfos returns and addReceiverInfo also
     * posts. The reply payload is a String.
     */
    @POST("user/user/previewSignPA")
    Observable<XBaseBean<String>> previewSignPa(@Body AuthCollctionFileImg img);


    /**
     * The parameter named bool travels under the query key isNew as a String, so the caller
     * chooses its text form.
     */
    @GET("user/audit/driver/license/info")
    Observable<XBaseBean<DriverFileImg>> getDriverLicenseInfo(@Query("isNew") String bool);

    //获取保证金支付状态
    @GET("order/public/statusOfDeposit")
    Observable<XBaseBean<PaymentProcessResp>> getDepositStatus(@Query(
            "orderNo") String orderNo);

    /**
     * Decodes a DriverFileImg by orderNo. queryCarHangInfo, getDriverLicenseInfo and
     * queryCarriageHistory return the same type.
     */
    @GET("user/user/carriage/temporarilyQuery")
    Observable<XBaseBean<DriverFileImg>> queryTemporaryCarriage(@Query("orderNo") String orderNo);

    /**
     * Posts a DriverFileImg and reads back a String, as submitDriverLicense does with the same
     * type on a different path.
     */
    @POST("user/audit/previewSignAgreement")
    Observable<XBaseBean<String>> previewSignAgreement(@Body DriverFileImg img);

    //修改司机信息
    @POST("user/user/updateCertificate")
    Observable<XBaseBean> updateCertificate(@Body DriverDetailBean bean);

    /**
     * Posts a DriverFileImg and decodes a GoodsImg, the payload type the goods-image uploads also
     * use.
     */
    @POST("user/public/carHangInfo/add")
    Observable<XBaseBean<GoodsImg>> addCarHangInfo(@Body DriverFileImg img);

    //车挂
    @GET("user/carType/carHang/types")
    Observable<XBaseBean<List<carType>>> listCarHangTypes();


    /**
     * Takes no arguments and decodes a list of carType, the same element type as the hang and
     * gooseneck lookups.
     */
    @GET("user/carType/carAccessory")
    Observable<XBaseBean<List<carType>>> listCarAccessories();

    /**
     * Takes no arguments and decodes a list of carType.
     */
    @GET("user/carType/carGooseneck/types")
    Observable<XBaseBean<List<carType>>> listGooseneckCarTypes();


    /**
     * name is the only query parameter. A null name sends the bare path.
     */
    @GET("user/public/national/findAll")
    Observable<XBaseBean<List<NationalListResp>>> getNationalList(@Query("name") String name);


    //提交认证
    @POST("user/audit/submitV2")
    Observable<XBaseBean<String>> submitAudit(@Body IdentityFileImg img);

    /**
     * Takes no parameters and decodes a UserInfoResp, which is a different type from the User that
     * getUserInfo returns.
     */
    @GET("user/public/index/userInfoV2")
    Observable<XBaseBean<UserInfoResp>> getUserIndexInfo();

    /**
     * srcType is a primitive int here, while loginByCode sends it as a String. Both give the same
     * form text for the same number, for example 2 and "2".
     */
    @FormUrlEncoded
    @POST("user/user/updateByCode")
    Observable<XBaseBean> updatePhoneByCode(@Field("phone") String phone, @Field("code") String code,
                                       @Field("srcType") int srcType);

    /**
     * Posts a BankCardResp, the type getFaceCode also posts and listBankCards returns, and decodes
     * a boxed Integer.
     */
    @POST("user/user/uploadBankCardLicense")
    Observable<XBaseBean<Integer>> addBankCard(@Body BankCardResp bankCardResp);

    /**
     * Takes no parameters and decodes a DriverFileImg.
     */
    @GET("user/public/carHangInfo/query")
    Observable<XBaseBean<DriverFileImg>> queryCarHangInfo();

    //上传人脸数据
    @FormUrlEncoded
    @POST("user/user/face/data")
    Observable<XBaseBean> submitFaceDataWithLocation(@Field("bizToken") String bizToken,
                   @Field("data") String data, @Field("sign") String sign, @Field("authType") String authType,
                   @Field("authLongitude") String authLongitude, @Field("authLatitude") String authLatitude,
                   @Field("authPosition") String authPosition, @Field("authName") String authName,
                                         @Field("authIdCardNum") String authIdCardNum,
                                         @Field("businessNo") String businessNo);

    /**
     * Returns the top level of the address lookup. findCities then takes a provinceId, and
     * findAreas takes a cityId, and each decodes an AddressBean list.
     */
    @GET("user/adcode/findProvince")
    Observable<XBaseBean<List<AddressBean>>> findProvinces();

    /**
     * provinceId goes in the query string. A null provinceId is dropped, which sends the bare
     * path.
     */
    @GET("user/adcode/findCity")
    Observable<XBaseBean<List<AddressBean>>> findCities(@Query("provinceId") String provinceId);

    /**
     * cityId goes in the query string, and the reply is an AddressBean list like the other adcode
     * calls.
     */
    @GET("user/adcode/findArea")
    Observable<XBaseBean<List<AddressBean>>> findAreas(@Query("cityId") String cityId);

    /**
     * Takes no parameters and decodes a LoginTip.
     */
    @GET("user/public/article/loginPage/bottom")
    Observable<XBaseBean<LoginTip>> getLoginBottomTip();

    //最新版本跟新
    @GET("user/app/update")
    Observable<XBaseBean<UpDate>> checkAppUpdate();


    /**
     * type is a primitive int and is always sent, while orderNo and identity are dropped when
     * null.
     */
    @GET("user/app/shareV2")
    Observable<XBaseBean<ShareBean>> getShareInfo(@Query("orderNo") String orderNo,
                                                  @Query("type") int type,
                                                  @Query("identity") String identity);

    /**
     * Uses the same path as getUserInfo. With a null isAppoint, Retrofit omits the parameter, so
     * the request equals the one getUserInfo sends.
     */
    @GET("user/user/getUserInfoV2")
    Observable<XBaseBean<User>> getUserInfoWithAppoint(@Query("isAppoint") String isAppoint);

    /**
     * isAppoint is sent as a query String, and the payload is a String.
     */
    @GET("user/user/query/plateNum")
    Observable<XBaseBean<String>> queryPlateNum(@Query("isAppoint") String isAppoint);

    /**
     * Takes no parameters and decodes a LogoutInfoResponse.
     */
    @GET("user/user/logout/text")
    Observable<XBaseBean<LogoutInfoResponse>> getLogoutText();

    /**
     * A multipart request in which each map entry becomes one part named by its key, with the
     * RequestBody as its content. certType fills {type} and must not be null. recognizeAuditOcr
     * sends the same shape to user/audit/ocr.
     */
    @POST("common/certificates/ocr/{type}")
    @Multipart
    Observable<XBaseBean<OcrBean>> recognizeCertificate(@Path("type") String certType,
                                                        @PartMap Map<String, RequestBody> params);


    /**
     * A POST with no body or parameters, and the reply is untyped.
     */
    @POST("user/user/cancel/logout")
    Observable<XBaseBean> cancelLogout();

    /**
     * Paging here uses the keys currentPage and pageSize rather than pageNum. Both ints are always
     * sent, and the coordinate Strings are dropped when null.
     */
    @GET("order/public/v2/driver/getfocuslist")
    Observable<XBaseBean<GrabOrderResp>> listFocusedOrders(@Query("currentPage") int page,
        @Query("pageSize") int pageSize, @Query("phoneLongitude") String phoneLongitude,
        @Query("phoneLatitude") String phoneLatitude);


    /**
     * The value travels under the query key orderNo, even though the path ends in byOrderItemNo.
     */
    @GET("order/orderItemInfo/byOrderItemNo")
    Observable<XBaseBean<OrderDetailsResp>> getOrderByItemNo(@Query("orderNo") String orderNo);

    //查询地址相关信息
    @GET("order/selectAddressAndGoodsInfo")
    Observable<XBaseBean<GetOrderInfoVos>> getAddressAndGoodsInfo(@Query("orderNo") String orderNo);

    /**
     * GoodsImg is both the body and the payload.
     */
    @POST("order/insert/goodsUrl")
    Observable<XBaseBean<GoodsImg>> uploadGoodsImg(@Body GoodsImg img);

    /**
     * Both values are query Strings, and the reply decodes to a WalletInfoResp.
     */
    @GET("user/user/getOpenIdByApp")
    Observable<XBaseBean<WalletInfoResp>> getOpenId(@Query("app") String app, @Query("code") String code);


    /**
     * A GET that takes actingId as a query parameter, with an untyped reply.
     */
    @GET("order/orderItem/cleanOverdue")
    Observable<XBaseBean> cleanOverdueActing(@Query("actingId") String actingId);

    /**
     * Posts a CommentData as the body, with an untyped reply.
     */
    @POST("order/insert/comment")
    Observable<XBaseBean> insertComment(@Body CommentData commentData);

    /**
     * Has the same GoodsImg body and payload shape as uploadGoodsImg, but on a different path.
     */
    @POST("order/insert/unLoadingGoodsUrl")
    Observable<XBaseBean<GoodsImg>> uploadUnloadingGoodsImg(@Body GoodsImg img);


    /**
     * Takes no parameters and decodes an isResult.
     */
    @GET("user/user/checkCarInfoCompleted")
    Observable<XBaseBean<isResult>> checkCarInfoCompleted();

    /**
     * Sends phone and messageCode as form fields. setPassword sends the same messageCode key along
     * with password.
     */
    @FormUrlEncoded
    @POST("user/account/checkMessageCode")
    Observable<XBaseBean> checkMessageCode(@Field("phone") String phone, @Field("messageCode") String messageCode);

    /**
     * srcType is a primitive int and is always sent, while phone and code are dropped when null.
     */
    @FormUrlEncoded
    @POST("user/user/logoutByCode")
    Observable<XBaseBean> logoutByCode(@Field("phone") String phone, @Field("code") String code,
                                       @Field("srcType") int srcType);

    /**
     * Form POST whose single field is address.
     */
    @FormUrlEncoded
    @POST("user/user/recordLastLoc")
    Observable<XBaseBean> recordLastLocation(@Field("address") String address);

    /**
     * Posts the same type that listReceiverInfos returns, and reads a String back.
     */
    @POST("user/user/addReceiverInfo")
    Observable<XBaseBean<String>> addReceiverInfo(@Body AuthCollctionFileImg img);

    /**
     * The search text goes under the query key "key", and the reply is an AddressBean list.
     */
    @GET("user/adcode/searchV3")
    Observable<XBaseBean<List<AddressBean>>> findTowns(@Query("key") String key);

    /**
     * Decodes the ReceiptImg for orderNo, the same type uploadReceipt posts.
     */
    @GET("order/selectReceipt")
    Observable<XBaseBean<ReceiptImg>> getReceipt(@Query("orderNo") String orderNo);

    //转账
    @FormUrlEncoded
    @POST("user/public/transferAccount")
    Observable<XBaseBean<ListUserDetail>> transferAccount(@Field("transferUserId") String transferUserId,
                                                          @Field("amount") String amount,
                                                          @Field("remark") String remark,
                                                          @Field("passWord") String passWord);

    /**
     * A DELETE that carries id in the query string rather than in the path or a body.
     */
    @DELETE("user/carriageCertificateHistory/carriageCertificate/history/delete")
    Observable<XBaseBean> deleteCarriageHistory(@Query("id") String id);

    /**
     * Decodes a list of HisCarrierBean. queryCarriageHistory and deleteCarriageHistory each take
     * an id on the same history path.
     */
    @GET("user/carriageCertificateHistory/carriageCertificate/history/list")
    Observable<XBaseBean<List<HisCarrierBean>>> listCarriageHistory();

    /**
     * Decodes a DriverFileImg for the given id.
     */
    @GET("user/carriageCertificateHistory/carriageCertificate/history/query")
    Observable<XBaseBean<DriverFileImg>> queryCarriageHistory(@Query("id") String id);

    /**
     * Posts a ZytPushBean and decodes a boxed Integer.
     */
    @POST("push/api/push/userUnReadTotal")
    Observable<XBaseBean<Integer>> getUnreadPushTotal(@Body ZytPushBean bean);

    /**
     * Posts a PushBeanResp and decodes a PushBean, like the other push-message calls.
     */
    @POST("push/api/push/cleanUnread")
    Observable<XBaseBean<PushBean>> cleanUnreadPush(@Body PushBeanResp bean);

    /**
     * Decodes a FreightTipPopUp for orderNo.
     */
    @GET("order/public/freightSettlementPopUp")
    Observable<XBaseBean<FreightTipPopUp>> getFreightPopUp(@Query("orderNo") String orderNo);

    /**
     * Takes no parameters and decodes a CiperIsUp.
     */
    @GET("user/public/getPubCiper")
    Observable<XBaseBean<CiperIsUp>> getPublicCipher();

    /**
     * Posts a DriverFileImg and decodes a String payload.
     */
    @POST("user/audit/driver/license/submit")
    Observable<XBaseBean<String>> submitDriverLicense(@Body DriverFileImg model);

    /**
     * Posts a TelBean as the body, with an untyped reply.
     */
    @POST("order/public/tel/consult")
    Observable<XBaseBean> consultTel(@Body TelBean bean);

    /**
     * Both fields are Strings. The payload is a boxed Boolean, so the caller must handle a missing
     * value before unboxing it.
     */
    @FormUrlEncoded
    @POST("order/payment/isSuccessPay")
    Observable<XBaseBean<Boolean>> isPaySuccessful(@Field("orderNo") String orderNo,
                                                 @Field("type") String type);

    /**
     * Decodes a boxed Integer by actingId. cancelActing and cleanOverdueActing send the same key.
     */
    @GET("order/api/selectActingPayState")
    Observable<XBaseBean<Integer>> getPayStatus(@Query("actingId") String actingId);

    /**
     * A GET with actingId as a query parameter, with an untyped reply.
     */
    @GET("order/acting/cancelActing")
    Observable<XBaseBean> cancelActing(@Query("actingId") String actingId);

    /**
     * Sends both orderNo and actingId. getPayDetails decodes the same PayDetailsResp from orderNo
     * alone.
     */
    @GET("order/acting/selectPayActingDepositInfo")
    Observable<XBaseBean<PayDetailsResp>> getPayDetailsByOrder(@Query("orderNo") String orderNo,
                                            @Query("actingId") String actingId);

    /**
     * A GET with two query Strings that decodes an OrderPay, the same payload type createPay
     * returns.
     */
    @GET("order/pay/refund/info")
    Observable<XBaseBean<OrderPay>> createOrderPay(@Query("orderNo") String orderNo,
                                               @Query("orderItemNo") String orderItemNo);

    /**
     * The payment id travels under the key "pamentId", the same key pressForMoney uses.
     */
    @GET("user/account/findTransfer")
    Observable<XBaseBean<ListUserDetail>> findTransfer(@Query("pamentId") String paymentId);

    /**
     * A POST with no body or parameters that decodes a WalletInfoResp.
     */
    @POST("user/account/selectAccountTotal")
    Observable<XBaseBean<WalletInfoResp>> getAccountTotal();

    /**
     * Both values are query Strings, and the payload is a boxed Boolean.
     */
    @GET("user/user/checkPhone")
    Observable<XBaseBean<Boolean>> checkPhoneForRole(@Query("phone") String phone,
                                   @Query("userRole") String userRole);

    /**
     * Form POST of a single text field that decodes a boxed Integer.
     */
    @FormUrlEncoded
    @POST("common/sensitive/checkWord")
    Observable<XBaseBean<Integer>> checkSensitiveWord(@Field("text") String text);

    /**
     * type is a String here and is dropped when null.
     */
    @FormUrlEncoded
    @POST("user/user/sendNoteByType/again")
    Observable<XBaseBean> resendNoteByType(@Field("orderNo") String orderNo,
                                              @Field("type") String type);

    /**
     * Decodes a list of FilterBillResp, the same type listAccountBusinessTypes returns from a
     * user/account path.
     */
    @GET("order/public/selectBusinessTypes")
    Observable<XBaseBean<List<FilterBillResp>>> listOrderBusinessTypes();

    /**
     * amountType is a primitive int, so 0 is sent rather than omitted.
     */
    @FormUrlEncoded
    @POST("order/public/pressForMoney")
    Observable<XBaseBean<PressMoneyInfoResp>> pressForMoney(@Field("pamentId") String paymentId,
                                                               @Field("amountType") int amountType);

    //上传人脸数据（不含定位信息）
    @FormUrlEncoded
    @POST("user/user/face/data")
    Observable<XBaseBean> submitFaceData(@Field("bizToken") String bizToken,
                                                        @Field("data") String data, @Field("sign") String sign,
                                                        @Field("authType") String authType,
                                                        @Field("authName") String authName,
                                                        @Field("authIdCardNum") String authIdCardNum);

    /**
     * The Java parameter activityId travels under the query key "tActivitiesId", the same key
     * recordAdStatistics uses as a form field.
     */
    @GET("user/user/adv/popup")
    Observable<XBaseBean<AdDzBean>> getAdPopup(@Query("tActivitiesId") String activityId,
                                                @Query("source") String source);

    /**
     * Decodes the same FilterBillResp list as listOrderBusinessTypes.
     */
    @GET("user/account/selectBusinessTypes")
    Observable<XBaseBean<List<FilterBillResp>>> listAccountBusinessTypes();

    /**
     * The query key here is paymentId, spelled in full, unlike findTransfer and pressForMoney.
     */
    @GET("user/account/statusOfWithdrawal")
    Observable<XBaseBean<PaymentProcessResp>> getWithdrawalStatus(@Query("paymentId") String paymentId);

    /**
     * type is an int and is always sent. amount is a String, so it goes out exactly as the caller
     * formats it. withdraw instead takes a Double, which Retrofit writes with Double.toString, so
     * 12.5 becomes "12.5" and 10000000.0 becomes "1.0E7".
     */
    @FormUrlEncoded
    @POST("order/payment/payByBalance")
    Observable<XBaseBean> payOrder(@Field("orderNo") String orderNo, @Field("type") int type,
                                       @Field("amount") String amount, @Field("password") String password);

    /**
     * All four form fields are Strings and are dropped when null, and the payload is a String.
     */
    @FormUrlEncoded
    @POST("user/user/adv/statistics")
    Observable<XBaseBean<String>> recordAdStatistics(@Field("address") String address,
                                                      @Field("tActivitiesId") String activityId,
                                                      @Field("type") String type, @Field("source") String source);

    /**
     * Takes orderNo only and decodes a PayDetailsResp.
     */
    @GET("order/acting/selectPayOrderDepositInfo")
    Observable<XBaseBean<PayDetailsResp>> getPayDetails(@Query("orderNo") String orderNo);

    /**
     * Both ints are always sent as form fields.
     */
    @FormUrlEncoded
    @POST("order/public/selectUserTypeDetail")
    Observable<XBaseBean<List<WalletInfoResp>>> listUserTypeDetails(@Field("pageNum") int pageNum,
                                                                    @Field("pageSize") int pageSize);

    /**
     * A POST with no body or parameters, and the reply is untyped.
     */
    @POST("order/public/cleanFocusOverdue")
    Observable<XBaseBean> cleanOverdueFocus();

    //获取验证码，图形验证结果放在请求头中
    @GET("user/user/code")
    Observable<XBaseBean> requestVerificationCode(@Header("ticket") String ticket, @Header("randstr") String randstr,
                                         @Header("sign") String sign, @Query("phone") String phone,
                                         @Header("type") String type);

    /**
     * Sends newPwd and oldPwd as form fields, with an untyped reply.
     */
    @FormUrlEncoded
    @POST("user/account/updatePassword")
    Observable<XBaseBean> updatePassword(@Field("newPwd") String newPwd, @Field("oldPwd") String oldPwd);

    /**
     * Decodes an AuthData, the same type getCarrierAuth returns by orderNo.
     */
    @GET("order/public/driver/getFaceAuthStatus")
    Observable<XBaseBean<AuthData>> getFaceAuthStatus(@Query("orderNo") String orderNo, @Query("type") String type);

    /**
     * srcType is a primitive int and is always sent.
     */
    @GET("user/public/phone/check")
    Observable<XBaseBean<IsRegisterPhoneResp>> checkPhoneRegistered(@Query("phone") String phone,
                                                                    @Query("srcType") int srcType);

    /**
     * Decodes a list of AuthCollctionFileImg.
     */
    @GET("user/user/receiverInfoList")
    Observable<XBaseBean<List<AuthCollctionFileImg>>> listReceiverInfos();

    /**
     * Takes no parameters and decodes an IdentityFileImg.
     */
    @GET("user/public/identity/information")
    Observable<XBaseBean<IdentityFileImg>> getIdentityInformation();

    /**
     * userRole is a primitive int, so even 0 is sent.
     */
    @FormUrlEncoded
    @POST("user/user/updateUserRole")
    Observable<XBaseBean> updateUserRole(@Field("userRole") int userRole);

    /**
     * Both form fields are Strings and are dropped when null.
     */
    @FormUrlEncoded
    @POST("user/user/logoutOrCancel/pre")
    Observable<XBaseBean> preLogoutOrCancel(@Field("src") String src, @Field("type") String type);

    /**
     * The key here is orderId, not orderNo. isProprietary is a primitive int and is always sent.
     */
    @FormUrlEncoded
    @POST("order/public/v2/driver/focus")
    Observable<XBaseBean> focusOrder(@Field("orderId") String orderId, @Field("isProprietary") int isProprietary);

    /**
     * Sends the name and number as form fields, whereas validateIdCard posts a whole OcrBean as
     * the body.
     */
    @FormUrlEncoded
    @POST("common/id-card/validateV2")
    Observable<XBaseBean> validateIdCardV2(@Field("idCardName") String idCardName,
                                           @Field("idCardNumber") String idCardNumber);

    /**
     * Sends phone and code as form fields, with an untyped reply.
     */
    @FormUrlEncoded
    @POST("user/user/verifyIdentityByCode")
    Observable<XBaseBean> checkSmsCode(@Field("phone") String phone, @Field("code") String code);

    /**
     * Has the same multipart shape as recognizeCertificate. Each map key names a part, and
     * certType fills {type} and must not be null.
     */
    @Multipart
    @POST("user/audit/ocr/{type}")
    Observable<XBaseBean<OcrBean>> recognizeAuditOcr(@Path("type") String certType,
                                                             @PartMap Map<String, RequestBody> params);

    /**
     * Sends reason and reasonId as form fields, with an untyped reply.
     */
    @FormUrlEncoded
    @POST("user/user/logout")
    Observable<XBaseBean> logout(@Field("reason") String reason, @Field("reasonId") String reasonId);

    /**
     * Posts a pay body and decodes an OrderPay.
     */
    @POST("order/public/v2/driver/prepay")
    Observable<XBaseBean<OrderPay>> createPay(@Body pay bean);

    /**
     * The payload is left as a Gson JsonElement, so the caller must check whether it is an object,
     * array or primitive before reading it.
     */
    @FormUrlEncoded
    @POST("order/public/v1/driver/orderGrab")
    Observable<XBaseBean<JsonElement>> grabOrder(@Field("orderNo") String orderNo, @Field("amount") String amount,
                                                 @Field("totalPrice") String totalPrice,
                                                 @Field("batchNumber") String batchNumber);

    /**
     * status is a primitive int and is always sent. pageSize precedes pageNum in the signature.
     */
    @GET("order/orderItem/select")
    Observable<XBaseBean<OrderResp>> listOrderItems(@Query("status") int status, @Query("pageSize") int pageSize,
                                                    @Query("pageNum") int pageNum);

    /**
     * Form POST whose single field is password, with an untyped reply.
     */
    @FormUrlEncoded
    @POST("user/account/checkPassword")
    Observable<XBaseBean> checkPassword(@Field("password") String password);

    /**
     * plugin-sign travels as an HTTP header, like ticket, randstr, sign and type in
     * requestVerificationCode. Retrofit omits a header whose value is null, and the
     * GrabOrderListReq goes in the body.
     */
    @POST("order/public/v2/driver/orderGrabList")
    Observable<XBaseBean<GrabOrderResp>> listGrabOrders(@Header("plugin-sign") String pluginSign,
                                                        @Body GrabOrderListReq req);

    /**
     * userRole is an int here, while checkPhoneForRole sends it as a String.
     */
    @GET("user/api/getStartByUserId")
    Observable<XBaseBean<RatingResp>> getUserRating(@Query("userId") String userId, @Query("userRole") int userRole);

    /**
     * Takes no arguments and decodes a list of JoinCar.
     */
    @GET("common/contract/find-list-contract")
    Observable<XBaseBean<List<JoinCar>>> listContracts();

    /**
     * Posts a SignInBean as the body, with an untyped reply.
     */
    @POST("user/signInRecord/signIn")
    Observable<XBaseBean> signIn(@Body SignInBean bean);

    /**
     * JoinCar is both the body and the payload, as in signFvContract.
     */
    @POST("common/contract/save")
    Observable<XBaseBean<JoinCar>> saveContract(@Body JoinCar bean);


}
