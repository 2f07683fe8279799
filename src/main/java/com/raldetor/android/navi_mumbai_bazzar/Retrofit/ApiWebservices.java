/*
 * Declares the backend calls as Retrofit methods. Executing a returned Call sends one POST with
 * the annotated fields. Gson, the only converter on the client ApiHelperClass builds, parses the
 * reply into the declared model. Most calls carry the session pair P_UID and P_TOKEN. Login,
 * sign-up, the forgotten-password call and the two parameterless lists send none, and the two
 * profile updates send only the map they are given. A null argument for a @Field is left out of
 * the form rather than sent empty.
 */
package com.raldetor.android.navi_mumbai_bazzar.Retrofit;

import com.raldetor.android.navi_mumbai_bazzar.Model.AccpetedOrderLIstModel;
import com.raldetor.android.navi_mumbai_bazzar.Model.AreaListModel;
import com.raldetor.android.navi_mumbai_bazzar.Model.AreaListModelRes;
import com.raldetor.android.navi_mumbai_bazzar.Model.BuyerOrderLIstModel;
import com.raldetor.android.navi_mumbai_bazzar.Model.BuyerProfileModel;
import com.raldetor.android.navi_mumbai_bazzar.Model.ByuerProfileModel;
import com.raldetor.android.navi_mumbai_bazzar.Model.CatSellerListModel;
import com.raldetor.android.navi_mumbai_bazzar.Model.CategoryListModel;
import com.raldetor.android.navi_mumbai_bazzar.Model.CityListModel;
import com.raldetor.android.navi_mumbai_bazzar.Model.CommonModelWithouSpace;
import com.raldetor.android.navi_mumbai_bazzar.Model.CommonSucessModel;
import com.raldetor.android.navi_mumbai_bazzar.Model.ImagePathModel;
import com.raldetor.android.navi_mumbai_bazzar.Model.LoginModelRes;
import com.raldetor.android.navi_mumbai_bazzar.Model.NewsModelRes;
import com.raldetor.android.navi_mumbai_bazzar.Model.OrderByuerListModel;
import com.raldetor.android.navi_mumbai_bazzar.Model.OrderPlaceModel;
import com.raldetor.android.navi_mumbai_bazzar.Model.SellerCategoryListModel;
import com.raldetor.android.navi_mumbai_bazzar.Model.SellerProfileModel;
import com.raldetor.android.navi_mumbai_bazzar.Model.SignUpModelRes;
import com.raldetor.android.navi_mumbai_bazzar.Model.StateListModel;
import com.raldetor.android.navi_mumbai_bazzar.Model.UpdateProfileModel;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The backend's methods: form-encoded POSTs to the method's name, relative to ApiHelperClass.BASE_URL.
 */
public interface ApiWebservices {

    // Account and session

    @FormUrlEncoded
    @POST("getLoginRes")
    Call<LoginModelRes> getLoginRes(@Field("P_USERNAME") String userName, @Field("P_PASSWORD") String password,
                                    @Field("P_FCMTOKEN") String fcmToken);

    /**
     * Sends only the session pair. CommonModelWithouSpace is the reply model shared with other
     * status-only calls such as cancel and feedback.
     */
    @FormUrlEncoded
    @POST("getLogoutRes")
    Call<CommonModelWithouSpace> getLogoutRes(@Field("P_UID") String userId, @Field("P_TOKEN") String token);

    /**
     * Keyed by mobile number and role alone, with no session pair. Its reply model is
     * CommonSucessModel, not the CommonModelWithouSpace of the other status calls.
     */
    @FormUrlEncoded
    @POST("getForgetPassRes")
    Call<CommonSucessModel> getForgetPassRes(@Field("P_MOBNO") String mobile, @Field("P_UROLE") String role);

    /**
     * Fields go out in parameter order, from P_UROLE to P_PASSWORD. catIds and areaId are single
     * strings sent as the caller formats them.
     */
    @FormUrlEncoded
    @POST("getSignUpRes")
    Call<SignUpModelRes> getSignUpRes(@Field("P_UROLE") String role, @Field("P_FCMTOKEN") String fcmToken,
                                      @Field("P_FNAME") String name, @Field("P_MOBNO") String mobile,
                                      @Field("P_EMAIL") String email, @Field("P_CATIDS") String catIds,
                                      @Field("P_AREAID") String areaId, @Field("P_PASSWORD") String password);

    /**
     * New password comes first, then old. All parameters are String, so swapped arguments still
     * compile and send the old value as P_NEWPASSWORD.
     */
    @FormUrlEncoded
    @POST("getChangepasswordLoginRes")
    Call<CommonModelWithouSpace> getChangepasswordLoginRes(@Field("P_UID") String userId, @Field("P_TOKEN") String token,
                                                           @Field("P_NEWPASSWORD") String newPassword,
                                                           @Field("P_OLDPASSWORD") String oldPassword);

    @FormUrlEncoded
    @POST("getUpdateTokenRes")
    Call<CommonModelWithouSpace> getUpdateTokenRes(@Field("P_UID") String userId, @Field("P_TOKEN") String token,
                                                   @Field("P_FCMTOKEN") String fcmToken);

    // Reference data

    @POST("getAllCatListModel")
    Call<SellerCategoryListModel> getAllCatListModel();

    @POST("getAreaListModel")
    Call<AreaListModel> getAreaListModel();

    /**
     * This overload keeps the Java name of the method above, but posts to getAreaListModelByCity
     * and adds the session pair and P_DISTID. The argument count therefore picks the endpoint.
     */
    @FormUrlEncoded
    @POST("getAreaListModelByCity")
    Call<AreaListModel> getAreaListModel(@Field("P_UID") String userId, @Field("P_TOKEN") String token,
                                         @Field("P_DISTID") String cityId);

    @FormUrlEncoded
    @POST("getImageListRes")
    Call<ImagePathModel> getImageListRes(@Field("P_UID") String userId, @Field("P_TOKEN") String token);

    @FormUrlEncoded
    @POST("getStateListModel")
    Call<StateListModel> getStateListModel(@Field("P_UID") String userId, @Field("P_TOKEN") String token);

    /**
     * stateId is sent as P_STATEID next to the session pair; the reply parses into CityListModel.
     */
    @FormUrlEncoded
    @POST("getCityListModel")
    Call<CityListModel> getCityListModel(@Field("P_UID") String userId, @Field("P_TOKEN") String token,
                                         @Field("P_STATEID") String stateId);

    /**
     * Returns CategoryListModel, while getAllCatListModel and getSelerCatListModel both parse into
     * SellerCategoryListModel.
     */
    @FormUrlEncoded
    @POST("getCategoriesRes")
    Call<CategoryListModel> getCategoriesRes(@Field("P_UID") String userId, @Field("P_TOKEN") String token);

    // Profiles

    @FormUrlEncoded
    @POST("getBuyerProfileModel")
    Call<ByuerProfileModel> getBuyerProfileModel(@Field("P_UID") String userId, @Field("P_TOKEN") String token);

    /**
     * Takes the same fields as getBuyerProfileModel but parses into a different class,
     * BuyerProfileModel rather than ByuerProfileModel.
     */
    @FormUrlEncoded
    @POST("getCustProfileRes")
    Call<BuyerProfileModel> getCustProfileRes(@Field("P_UID") String userId, @Field("P_TOKEN") String token);

    /**
     * The whole form comes from the map, with each key as a field name; nothing, not even the
     * session pair, is added here. A null key or value makes Retrofit throw when the request is
     * built.
     */
    @FormUrlEncoded
    @POST("getUpdateBuyerProfileRes")
    Call<UpdateProfileModel> getUpdateBuyerProfileRes(@FieldMap HashMap<String, String> fields);

    @FormUrlEncoded
    @POST("getSelerProfileModel")
    Call<SellerProfileModel> getSelerProfileModel(@Field("P_UID") String userId, @Field("P_TOKEN") String token);

    /**
     * Same shape as the buyer update: the form is exactly the map, and the reply is the shared
     * UpdateProfileModel.
     */
    @FormUrlEncoded
    @POST("getUpdateSellerProfileRes")
    Call<UpdateProfileModel> getUpdateSellerProfileRes(@FieldMap HashMap<String, String> fields);

    // Seller categories and areas

    @FormUrlEncoded
    @POST("getSelerCatListModel")
    Call<SellerCategoryListModel> getSelerCatListModel(@Field("P_UID") String userId, @Field("P_TOKEN") String token);

    /**
     * All category ids travel as one string in P_CATIDS. getUpdateAreaModel does the same for
     * areas under P_AREAIDS.
     */
    @FormUrlEncoded
    @POST("getUpdateCatModel")
    Call<UpdateProfileModel> getUpdateCatModel(@Field("P_UID") String userId, @Field("P_TOKEN") String token,
                                               @Field("P_CATIDS") String catIds);

    /**
     * Sends a city id as P_DISTID, as the three-argument getAreaListModel does, but parses into
     * AreaListModelRes instead of AreaListModel.
     */
    @FormUrlEncoded
    @POST("getSellerAreasModel")
    Call<AreaListModelRes> getSellerAreasModel(@Field("P_UID") String userId, @Field("P_TOKEN") String token,
                                               @Field("P_DISTID") String cityId);

    @FormUrlEncoded
    @POST("getUpdateAreaModel")
    Call<UpdateProfileModel> getUpdateAreaModel(@Field("P_UID") String userId, @Field("P_TOKEN") String token,
                                                @Field("P_AREAIDS") String areaIds);

    // Orders

    @FormUrlEncoded
    @POST("getCatSellerListModel")
    Call<CatSellerListModel> getCatSellerListModel(@Field("P_UID") String userId, @Field("P_TOKEN") String token,
                                                   @Field("P_MCID") String catId);

    /**
     * Category, seller, expected date, description and image extension all go out as plain
     * strings, so their formats are fixed by the caller.
     */
    @FormUrlEncoded
    @POST("getOrderPlace")
    Call<OrderPlaceModel> getOrderPlace(@Field("P_UID") String userId, @Field("P_TOKEN") String token,
                                        @Field("P_MCID") String catId, @Field("P_SELID") String sellerId,
                                        @Field("P_EXPDATE") String expectedDate, @Field("P_ORDINFO") String description,
                                        @Field("P_EXT") String imageExt);

    @FormUrlEncoded
    @POST("getBuyerOrderListModel")
    Call<BuyerOrderLIstModel> getBuyerOrderListModel(@Field("P_UID") String userId, @Field("P_TOKEN") String token);

    /**
     * getCancelOrderRes and getCanclDelverOrderRes send the same four fields to different paths.
     * P_ORDSTS is whatever status the caller passes.
     */
    @FormUrlEncoded
    @POST("getCancelOrderRes")
    Call<CommonModelWithouSpace> getCancelOrderRes(@Field("P_UID") String userId, @Field("P_TOKEN") String token,
                                                   @Field("P_ORDSTS") String status, @Field("P_ORDID") String orderId);

    @FormUrlEncoded
    @POST("getOrderByuerListModel")
    Call<OrderByuerListModel> getOrderByuerListModel(@Field("P_UID") String userId, @Field("P_TOKEN") String token,
                                                     @Field("P_MCID") String catId);

    /**
     * Takes the cancel calls' fields plus P_ORDAMT. The amount is a String, so any formatting or
     * checking must happen before the call.
     */
    @FormUrlEncoded
    @POST("getAcceptOrderRes")
    Call<CommonModelWithouSpace> getAcceptOrderRes(@Field("P_UID") String userId, @Field("P_TOKEN") String token,
                                                   @Field("P_ORDSTS") String status, @Field("P_ORDID") String orderId,
                                                   @Field("P_ORDAMT") String amount);

    @FormUrlEncoded
    @POST("getCanclDelverOrderRes")
    Call<CommonModelWithouSpace> getCanclDelverOrderRes(@Field("P_UID") String userId, @Field("P_TOKEN") String token,
                                                        @Field("P_ORDSTS") String status, @Field("P_ORDID") String orderId);

    @FormUrlEncoded
    @POST("getAcceptedOrdersModel")
    Call<AccpetedOrderLIstModel> getAcceptedOrdersModel(@Field("P_UID") String userId, @Field("P_TOKEN") String token);

    // News and feedback

    @FormUrlEncoded
    @POST("getNewsListRes")
    Call<NewsModelRes> getNewsListRes(@Field("P_UID") String userId, @Field("P_TOKEN") String token);

    /**
     * Form encoding escapes spaces and punctuation, so the title and feedback text can be passed
     * as typed.
     */
    @FormUrlEncoded
    @POST("getAddFeedbackSujjestionRes")
    Call<CommonModelWithouSpace> getAddFeedbackSujjestionRes(@Field("P_UID") String userId, @Field("P_TOKEN") String token,
                                                             @Field("P_TITLE") String title, @Field("P_FEEDBACK") String feedback);
}
