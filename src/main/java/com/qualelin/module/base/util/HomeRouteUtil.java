/*
 * Turns page keys, home-card type numbers, push-message types and scanned links into ARouter
 * navigations, and also opens web pages and WeChat mini programs. The RoutePage entry points first
 * report a click statistic and then hand the page path to routePage(String) or routeWebView. Some
 * keys do not navigate directly. They call the listener registered through
 * setOnRouteMainItemListener with a tab label and indices, and the isShowHuiJia flag picks those
 * indices. If no listener is registered, those keys do nothing, except homeMall, which falls back
 * to an ARouter route. Push type "11" and scanned links go through the same key and route-path
 * logic.
 */
package com.qualelin.module.base.util;

import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.activity.ComponentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.qualelin.common.entity.UserEntity;
import com.qualelin.common.entity.UserMemberIdentityBean;
import com.qualelin.common.utils.SharedPreUtils;
import com.qualelin.module.base.app.BaseApplication;
import com.qualelin.module.base.model.RespWeChat;
import com.qualelin.module.base.model.bean.RoutePage;
import com.qualelin.module.base.model.request.StatisticsReq;
import com.qualelin.module.base.service.StatisticsServiceImpl;
import com.velbelia.tools.utils.AppUtil;

public class HomeRouteUtil {

    /**
     * Public web page addresses; none of the methods in this class reads them.
     */
    public static final String DISCLAIMER = "http://h5.portal.example/disclaimer.html";
    public static final String PRIVACY_POLICY = "http://h5.portal.example/privacy.html";
    public static final String USER_AGREEMENT = "http://h5.portal.example/agreement.html";
    /**
     * Key strings matched by the routePage(String) switch. Each value must be distinct, because
     * Java rejects duplicate string case labels at compile time.
     */
    public static final String certificatePage = "certificatePage";
    private static final String rechargePage = "rechargePage";
    private static final String repairPage = "repairPage";
    private static final String homePage = "homePage";
    private static final String familyBondPage = "familyBondPage";
    private static final String visitorInvitationPage = "visitorInvitationPage";
    private static final String myPropertyPage = "myPropertyPage";
    private static final String personalPage = "personalPage";

    //开站、楼书、交付等
    private static final String siteOpeningPage = "siteOpeningPage";
    private static final String projectProgressPage = "projectProgressPage";
    private static final String deliveryAppointmentPage = "deliveryAppointmentPage";
    private static final String proveHandlePage = "proveHandlePage";
    private static final String certificationAppealPage = "certificationAppealPage";

    public static final String AcceptanceGuideActivity = "AcceptanceGuideActivity";
    /**
     * Activity-style alias keys. routePage(String) sends each one to the same route as
     * acceptanceGuide or housingHandbook.
     */
    public static final String ElectronicInstructionActivity = "ElectronicInstructionActivity";

    public static final String videoSurveillance = "videoSurveillance";
    public static final String silencePass = "silencePass";
    public static final String quickOpenDoor = "quickOpenDoor";
    public static final String quickOpenDoor2 = "quickOpenDoor2";
    public static final String oneKeyWifi = "oneKeyWifi";
    public static final String cloudIntercom = "cloudIntercom";

    public static final String bonusIndexPage = "bonusIndexPage";

    //是否显示会家版本
    public static boolean isShowHuiJia = true;

    //直连会家路由
    public static final String uHomeCenter = "uHomeCenter";
    public static final String homeMall = "homeMall";
    //邻里生活
    public static final String goodExamples = "goodExamples";

    //邻里生活，会家版本，直连会家
    public static final String caringForYoungAndOld = "caringForYoungAndOld";
    public static final String activityRegister = "activityRegister";
    public static final String association = "association";


    public static final String deliveryCenter = "deliveryCenter";

    public static final String housingHandbook = "housingHandbook";

    public static final String acceptanceGuide = "acceptanceGuide";

    public static final String deliveryPaymentPage = "deliveryPaymentPage";

    /**
     * Single process-wide listener, held by a static field. Each call to
     * setOnRouteMainItemListener replaces it, and setting null disables every listener-driven key.
     */
    private static OnRouteMainItemListener gOnRouteMainItemListener;

    public static void setOnRouteMainItemListener(OnRouteMainItemListener listener) {
        gOnRouteMainItemListener = listener;
    }

    /**
     * The statistic is uploaded before navigating, and it reads routePage.isUpload, so routePage
     * must not be null.
     */
    public static void routePage(RoutePage routePage) {
        uploadStaticsClickData(routePage);
        routePage(routePage.pagePath);
    }

    /**
     * Opens pagePath as a URL in BaseWebViewActivity with an empty title, after the same click
     * statistic as routePage.
     */
    public static void routeWeb(RoutePage routePage) {
        uploadStaticsClickData(routePage);
        routeWebView(routePage.pagePath);
    }

    public static void routeWX(ComponentActivity activity, RoutePage routePage, RespWeChat respWeChat) {
        uploadStaticsClickData(routePage);
        // If respWeChat is null, only the click statistic is recorded and nothing is launched.
        if (respWeChat != null) {
            WeChat.launchMiniProgram(activity, respWeChat);
        }
    }

    /**
     * Uploads only when isUpload is set. It needs both the cached user under "User" and the
     * identity under "member_identity_key"; if either is missing, the click is silently dropped.
     * The request carries the route code, path, member id, identity type, device model, app
     * version name and a string such as "Android 13".
     */
    public static void uploadStaticsClickData(RoutePage routePage) {
        if (routePage.isUpload) {
            UserEntity userEntity = SharedPreUtils.get("User", UserEntity.class);
            UserMemberIdentityBean identityBean = SharedPreUtils.get("member_identity_key", UserMemberIdentityBean.class);
            String model = Build.MODEL;
            String androidSystem = "Android " + Build.VERSION.RELEASE;
            // Logged for every flagged click, before the cached user and identity are checked.
            Log.i("HomeRouteUtil", "androidSystem=" + androidSystem + ",android.os.Build.VERSION.SDK_INT=" + Build.VERSION.SDK_INT);
            if (userEntity != null && identityBean != null) {
                StatisticsReq statisticsReq = new StatisticsReq(routePage.routeCode, routePage.pagePath, userEntity.getMemberId(), identityBean.getIdentityType(), model, AppUtil.getVersionName(BaseApplication.getInstance()), androidSystem);
                StatisticsServiceImpl.clickStatistic(statisticsReq);
            }
        }
    }

    /**
     * Null or empty paths return at once. Any path that matches no case falls to default and does
     * nothing.
     */
    public static void routePage(String path) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        switch (path) {
            case rechargePage://收费充值、我的账单
                ARouter.getInstance().build("/paycost//view/MainActivity").navigation();
                break;
            case certificatePage://认证
                ARouter.getInstance().build("/myroom/view/CertificationActivity").navigation();
                break;
            case repairPage://物业报修、我要报修
                ARouter.getInstance().build("/repairs/view/MainActivity").navigation();
                break;
            case siteOpeningPage://开站
                ARouter.getInstance().build("/ProjectDelivery/SiteOpeningActivity").navigation();
                break;
            case projectProgressPage://楼书
                ARouter.getInstance().build("/ProjectDelivery/HomeBookActivity").navigation();
                break;
            case deliveryAppointmentPage://交付
                ARouter.getInstance().build("/ProjectDelivery/DeliveryActivity").navigation();
                break;
            case proveHandlePage://产权证
                ARouter.getInstance().build("/ProjectDelivery/ProductionCertificateActivity").navigation();
                break;
            case certificationAppealPage://认证申诉记录
                ARouter.getInstance().build("/myroom/view/AppealRecordsActivity").navigation();
                break;
            // Two keys share one route, so either spelling opens the acceptance guide screen.
            case AcceptanceGuideActivity:
            case acceptanceGuide://验房宝典
                ARouter.getInstance().build("/ProjectDelivery/AcceptanceGuideActivity").navigation();
                break;
            case ElectronicInstructionActivity:
            case housingHandbook://入住手册
                ARouter.getInstance().build("/ProjectDelivery/ElectronicInstructionActivity").navigation();
                break;
            case familyBondPage://亲属绑定
                ARouter.getInstance().build("/familyBind/view/MainActivity").navigation();
                break;
            case visitorInvitationPage://访客邀请、访客登记
                ARouter.getInstance().build("/visitorin/view/VisitorInMainActivity").navigation();
                break;
            case videoSurveillance://视频监视
                ARouter.getInstance().build("/skyeye/view/AngelEyesMainActivity").navigation();
                break;
            case silencePass://无感通行
                ARouter.getInstance().build("/nosense/view/NoSenseMainActivity").navigation();
                break;
            case quickOpenDoor://一键开门
                ARouter.getInstance().build("/visitorin/view/QuickOpenDoorActivity").navigation();
                break;
            case quickOpenDoor2://一键开门
                ARouter.getInstance().build("/visitorin/view/QuickOpenDoor2Activity").navigation();
                break;
            case myPropertyPage://我的房产、我的房屋
                ARouter.getInstance().build("/myroom/view/RoomsActivity").navigation();
                break;
            // Sends tab index 3 while isShowHuiJia is true and 2 otherwise; the third argument is
            // always -1.
            case bonusIndexPage://权益
                if (gOnRouteMainItemListener != null) {
                    gOnRouteMainItemListener.itemMain("权益", !isShowHuiJia ? 2 : 3, -1);
                }
                break;
            case homeMall://一到家
                // The listener path is used only when both conditions hold. If the flag is true
                // but no listener is set, the code still falls back to the "/hjMall/yldj" route.
                if (isShowHuiJia && gOnRouteMainItemListener != null) {
                    gOnRouteMainItemListener.itemMain("回家", 1, -1);
                } else {
                    ARouter.getInstance().build("/hjMall/yldj").navigation();
                }
                break;
            case uHomeCenter://直连会家
                // Opens a fixed shop URL through routeYouZanWeb with an empty title, bypassing
                // BaseWebViewActivity.
                routeYouZanWeb("https://shop.example/v2/showcase/homepage?alias=placeholder");
                break;
            case goodExamples://榜样力量
                if (gOnRouteMainItemListener != null) {
                    // Tab 1 when the flag is false and 2 when it is true, with sub-index 1.
                    // association and activityRegister write the ternary the other way round but
                    // give the same mapping, with sub-indices 3 and 2.
                    gOnRouteMainItemListener.itemMain("邻里生活", !isShowHuiJia ? 1 : 2, 1);
                }
                break;
            case association://业委会
                if (gOnRouteMainItemListener != null) {
                    gOnRouteMainItemListener.itemMain("邻里生活", isShowHuiJia ? 2 : 1, 3);
                }
                break;
            case caringForYoungAndOld://孝亲敬老、欧朗管家
                break;
            case activityRegister://活动报名
                if (gOnRouteMainItemListener != null) {
                    gOnRouteMainItemListener.itemMain("邻里生活", isShowHuiJia ? 2 : 1, 2);
                }
                break;
            case cloudIntercom://云对讲
                break;
            case deliveryCenter://验房中心
                ARouter.getInstance().build("/ProjectDelivery/PdDeliveryCenterActivity").navigation();
                break;
            case deliveryPaymentPage://交付缴费
                ARouter.getInstance().build("/deliver/view/DeliverMainActivity").navigation();
                break;
            case oneKeyWifi://一键入网
                break;
            case homePage://活动首页
                break;
            case personalPage://个人中心
                break;
            default:
                break;
        }
    }

    /**
     * Dispatches on numeric card types. Only 1, 4, 6, 7, 8, 9 and 10 navigate; any other value,
     * such as 2 or 5, does nothing. projectId is passed as the "detailId" extra only for types 7,
     * 8 and 9, and type 9 also passes title and url.
     */
    public static void homeCardRoute(int type, String projectId, String title, String url) {
        switch (type) {
            case 1://认证业主
                ARouter.getInstance().build("/myroom/view/CertificationActivity").navigation();
                break;
            case 4://亲属绑定
                ARouter.getInstance().build("/familyBind/view/MainActivity").navigation();
                break;
            case 6://认证申诉记录
                ARouter.getInstance().build("/myroom/view/AppealRecordsActivity").navigation();
                break;
            case 7://开站
                ARouter.getInstance().build("/ProjectDelivery/SiteOpeningDetails").withString("detailId", projectId).navigation();
                break;
            case 8://交付
                ARouter.getInstance().build("/ProjectDelivery/DeliveryDetails").withString("detailId", projectId).navigation();
                break;
            case 9://楼书
                ARouter.getInstance().build("/ProjectDelivery/HomeBookDetails").withString("title", title).withString("detailId", projectId).withString("url", url).navigation();
                break;
            case 10://产权证
                ARouter.getInstance().build("/ProjectDelivery/ProductionCertificateActivity").navigation();
                break;
        }
    }


    public static void routeWebView(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // Delegates with an empty title. The two-argument overload repeats the empty-URL check.
        routeWebView(url, "");
    }

    public static void routeWebView(String url, String title) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        ARouter.getInstance().build("/view/BaseWebViewActivity").withString("url", url).withString("title", title).navigation();
    }

    public static void routeYouZanWeb(String url) {
        // No check here: the two-argument overload returns early on a null or empty URL.
        routeYouZanWeb(url, "");
    }

    public static void routeYouZanWeb(String url, String title) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        ARouter.getInstance().build("/view/YouZanWebActivity").withString("url", url).withString("title", title).navigation();
    }

    /**
     * Push types arrive as strings. Only "1" to "7", "9" and "11" navigate, so "8", "10" and
     * unknown types are ignored. sourceId is forwarded as the "sourceId" extra only for types "1",
     * "4" and "9".
     */
    public static void routePushMessage(String type, String sourceId) {
        if (TextUtils.isEmpty(type)) {
            return;
        }
        switch (type) {
            case "1"://亲属绑定审核
                ARouter.getInstance().build("/message/view/BindReviewActivity").withString("sourceId", sourceId).navigation();
                break;
            case "2"://租赁审核
                ARouter.getInstance().build("/myroom/view/RoomsActivity").navigation();
                break;
            case "3"://资料审核
                ARouter.getInstance().build("/myroom/view/AppealRecordsActivity").navigation();
                break;
            case "4"://工单
                ARouter.getInstance().build("/repairs/view/DetailActivity").withString("sourceId", sourceId).navigation();
                break;
            case "5"://开站
                ARouter.getInstance().build("/ProjectDelivery/SiteOpeningActivity").navigation();
                break;
            case "6"://交付
                ARouter.getInstance().build("/ProjectDelivery/DeliveryActivity").navigation();
                break;
            case "7"://楼书
                ARouter.getInstance().build("/ProjectDelivery/HomeBookActivity").navigation();
                break;
            case "9"://缴费
                ARouter.getInstance().build("/paycost//view/MyBillsActivity").withString("sourceId", sourceId).navigation();
                break;
            case "11"://自定义路由跳转
                // For type "11", sourceId is read as a routePage key, and an empty one opens the
                // main screen. This calls routePage(String) directly, so no click statistic is
                // uploaded.
                if (TextUtils.isEmpty(sourceId)) {
                    ARouter.getInstance().build("/main/view/MainActivity").navigation();
                    break;
                }
                routePage(sourceId);
                break;
            default:
                break;

        }


    }

    public static void scanRoutePage(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Uri uri = Uri.parse(url);
        String domain = "";
        if (uri.getHost() != null) {
            domain = uri.getHost();
        }
        String params = "";
        if (uri.getPath() != null) {
            params = uri.getPath();
        }

        StringBuilder builder = new StringBuilder();
        // The slash is added only before a non-empty host, because the URI path already starts
        // with "/".
        if (!TextUtils.isEmpty(domain)) {
            builder.append("/");
        }
        builder.append(domain).append(params);
        //标准的域名格式 + 路径，跳转到对应路由页
        if ("jinmaohui".equals(uri.getScheme())) {
            ARouter.getInstance().build(builder.toString()).navigation();
        }
    }
}
