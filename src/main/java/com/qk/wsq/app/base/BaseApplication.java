/*
 * Sets up process-wide state when the app starts. The static block installs classic refresh header
 * and footer factories for SmartRefreshLayout, and attachBaseContext installs MultiDex before
 * anything else runs. onCreate then sets up the helper singletons with the application context,
 * starts the Mob SDK and Umeng analytics, and finally fills the static fragmentMap with one
 * instance per screen, keyed by that screen's TAG. That map lives for the whole process, so other
 * code can fetch a screen by its TAG once onCreate has finished.
 */
package com.qk.wsq.app.base;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.multidex.MultiDex;
import android.support.v4.app.Fragment;

import com.example.wsq.library.utils.SharedTools;
import com.example.wsq.library.utils.ToastUtils;
import com.example.wsq.library.utils.Utils;
import com.mob.MobSDK;
import com.qk.wsq.app.fragment.WebFragment;
import com.qk.wsq.app.fragment.main.MainFragment;
import com.qk.wsq.app.fragment.scan.ScanCameraResultFragment;
import com.qk.wsq.app.fragment.search.CityFragment;
import com.qk.wsq.app.fragment.search.SearchFragment;
import com.qk.wsq.app.fragment.search.SearchResultFragment;
import com.qk.wsq.app.fragment.search.TypeFilerFragment;
import com.qk.wsq.app.fragment.user.AboutFragment;
import com.qk.wsq.app.fragment.user.BDOcrFragment;
import com.qk.wsq.app.fragment.user.InformationFragment;
import com.qk.wsq.app.fragment.user.LoginFragment;
import com.qk.wsq.app.fragment.user.OnlineFragment;
import com.qk.wsq.app.fragment.user.RegisterFragment;
import com.qk.wsq.app.fragment.user.ToolsFragment;
import com.qk.wsq.app.fragment.user.card.AllCardPackageFragment;
import com.qk.wsq.app.fragment.user.card.CardBillManagerFragment;
import com.qk.wsq.app.fragment.user.card.CardManagerFragment;
import com.qk.wsq.app.fragment.user.card.CustomCardFragment;
import com.qk.wsq.app.fragment.user.card.EditCardFragment;
import com.qk.wsq.app.fragment.user.card.ShowCardFragment;
import com.qk.wsq.app.fragment.user.collect.CollectAttractFragment;
import com.qk.wsq.app.fragment.user.collect.CollectCompanyFragment;
import com.qk.wsq.app.fragment.user.collect.CollectInviteJobFragment;
import com.qk.wsq.app.fragment.user.collect.CollectTradeShowFragment;
import com.qk.wsq.app.fragment.user.collect.CollectWholesaleFragment;
import com.qk.wsq.app.fragment.user.contact.ContactDetailsFragment;
import com.qk.wsq.app.fragment.user.contact.ContactEditFragment;
import com.qk.wsq.app.fragment.user.contact.ContactFragment;
import com.qk.wsq.app.fragment.user.setting.ForGetPasswordFragment;
import com.qk.wsq.app.fragment.user.setting.SettingFragment;
import com.qk.wsq.app.fragment.user.setting.UpdatePasswordFragment;
import com.qk.wsq.app.fragment.user.vip.AwaitServiceFragment;
import com.qk.wsq.app.fragment.user.vip.BillFragment;
import com.qk.wsq.app.fragment.user.vip.BillMessageFragment;
import com.qk.wsq.app.fragment.user.vip.NewOpenVipFragment;
import com.qk.wsq.app.fragment.user.vip.OpenFailureFragment;
import com.qk.wsq.app.fragment.user.vip.OpenSucceedFragment;
import com.qk.wsq.app.fragment.user.vip.OpenVipFragment;
import com.qk.wsq.app.fragment.user.vip.OrderCancelFragment;
import com.qk.wsq.app.fragment.user.vip.VipOpenCardFragment;
import com.qk.wsq.app.fragment.user.vip.VipRenewFragment;
import com.qk.wsq.app.tools.FragmentDataSave;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreater;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreater;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.util.HashMap;
import java.util.Map;

import org.litepal.LitePalApplication;

/**
 * Extends LitePalApplication, so the LitePal database library's application-level setup runs
 * together with the setup below; none of it runs unless the manifest declares this class as the
 * application.
 */
public class BaseApplication extends LitePalApplication {

    // 用于存放fragment
    public static Map<String,Fragment> fragmentMap = new HashMap<>();

    /**
     * 设置默认刷新头/脚布局
     */
    static {
        // The static initializer runs once, when the class is first loaded, so these defaults are
        // in place before any screen inflates a SmartRefreshLayout. A layout that sets its own
        // header or footer overrides them.
        SmartRefreshLayout.setDefaultRefreshHeaderCreater(new DefaultRefreshHeaderCreater() {
            // Called for each layout that needs a header, returning a new ClassicsHeader each
            // time, so no header view is shared between two layouts.
            @NonNull
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                // 指定为经典Header
                return new ClassicsHeader(context);
            }
        });
        SmartRefreshLayout.setDefaultRefreshFooterCreater(new DefaultRefreshFooterCreater() {
            // Builds a new ClassicsFooter per layout. setDrawableSize returns the footer itself,
            // which lets the size of 20 be set inline in the return.
            @NonNull
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                //指定为经典Footer
                return new ClassicsFooter(context).setDrawableSize(20);
            }
        });
    }

    /**
     * The order matters: the parent's setup first, then the helpers that take the application
     * context, then the SDKs, and the fragment map last, so screens are created only after
     * everything they might use is ready.
     */
    @Override
    public void onCreate() {
        // Must stay first so LitePalApplication finishes its own setup before the code below runs.
        super.onCreate();

        // Uses the application context rather than an activity's, so the helper can keep it for
        // the life of the process without holding a screen in memory.
        Utils.init(this);
        // The returned instance is discarded; the call is made only for its side effect of setting
        // up the shared instance with this context.
        SharedTools.getInstance(BaseApplication.this);
        // Same pattern as the line above: called only so the toast helper is set up with the
        // application context.
        ToastUtils.getInstance(BaseApplication.this);
        // Set up before onAddFragment runs, so the fragment-data helper already exists when the
        // screens are created.
        FragmentDataSave.getInstance(BaseApplication.this);
        // Starts the Mob SDK with the application context; it needs no other setup from this
        // class.
        MobSDK.init(BaseApplication.this);
        // Analytics start before the fragment map is filled, so Umeng is ready before any screen
        // object exists.
        onInitUmeng();
        // Fills fragmentMap. Each put replaces any earlier entry with the same TAG, so two screens
        // sharing a TAG would leave only the one added later.
        onAddFragment();
    }


    /**
     * 方法数超过65535个解决方案
     */
    @Override
    protected void attachBaseContext(Context base) {
        // super must run first so the base context is attached before MultiDex reads the app
        // package through it.
        super.attachBaseContext(base);
        // attachBaseContext runs before onCreate and before any other component, so classes stored
        // in secondary dex files can be loaded by everything onCreate touches. Moving this call
        // later could cause class-not-found crashes on devices without built-in multidex support.
        MultiDex.install(this);
    }


    /**
     * 初始化友盟统计
     */
    private void onInitUmeng() {
        // These settings are made before UMConfigure.init below so they are already in effect when
        // the SDK starts: SDK logging off, and encryption of the data it sends on.
        UMConfigure.setLogEnabled(false);
        UMConfigure.setEncryptEnabled(true);
        // Picks the normal statistics scenario. Passing true to setCatchUncaughtExceptions makes
        // the SDK capture app crashes as error reports.
        MobclickAgent.setScenarioType(this, MobclickAgent.EScenarioType.E_UM_NORMAL);
        MobclickAgent.setCatchUncaughtExceptions(true);
        // Starts Umeng with the application context, the device-type argument 1 and the key
        // string. It runs after the configuration calls above, which must precede it.
        UMConfigure.init(BaseApplication.this, 1, "YOUR_UMENG_APPKEY");
    }

    /**
     * 添加fragment
     */
    private void onAddFragment() {
        // 添加主页fragment
        fragmentMap.put(MainFragment.TAG, MainFragment.getInstance());
        // 添加搜索fragment
        fragmentMap.put(SearchFragment.TAG, SearchFragment.getInstance());
        // 添加类型fragment
        fragmentMap.put(TypeFilerFragment.TAG, TypeFilerFragment.getInstance());
        // 添加城市fragment
        fragmentMap.put(CityFragment.TAG, CityFragment.getInstance());
        // 添加登录页面fragment
        fragmentMap.put(LoginFragment.TAG, LoginFragment.getInstance());
        // 添加注册页面fragment
        fragmentMap.put(RegisterFragment.TAG, RegisterFragment.getInstance());
        // 添加名片管理fragment
        fragmentMap.put(CardManagerFragment.TAG, CardManagerFragment.getInstance());
        // 添加编辑名片fragment
        fragmentMap.put(EditCardFragment.TAG, EditCardFragment.getInstance());
        // 添加联系人fragment
        fragmentMap.put(ContactFragment.TAG, ContactFragment.getInstance());
        // 添加所有卡包fragment
        fragmentMap.put(AllCardPackageFragment.TAG, AllCardPackageFragment.getInstance());
        // 添加设置fragment
        fragmentMap.put(SettingFragment.TAG, SettingFragment.getInstance());
        // 添加修改密码fragment
        fragmentMap.put(UpdatePasswordFragment.TAG, UpdatePasswordFragment.getInstance());
        // 添加关于us fragment
        fragmentMap.put(AboutFragment.TAG, AboutFragment.getInstance());
        // 添加web fragment
        fragmentMap.put(WebFragment.TAG, WebFragment.getInstance());
        // 添加搜索结果fragment
        fragmentMap.put(SearchResultFragment.TAG, SearchResultFragment.getInstace());
        // 添加收藏公司fragment
        fragmentMap.put(CollectCompanyFragment.TAG, CollectCompanyFragment.getInstance());
        // 添加收藏批发资讯fragment
        fragmentMap.put(CollectWholesaleFragment.TAG, CollectWholesaleFragment.getInstance());
        // 添加收藏招聘fragment
        fragmentMap.put(CollectInviteJobFragment.TAG, CollectInviteJobFragment.getInstance());
        // 添加收藏招商fragment
        fragmentMap.put(CollectAttractFragment.TAG, CollectAttractFragment.getInstance());
        // 添加收藏展会资讯fragment
        fragmentMap.put(CollectTradeShowFragment.TAG, CollectTradeShowFragment.getInstance());
        // 添加联系详情fragment
        fragmentMap.put(ContactDetailsFragment.TAG, ContactDetailsFragment.getInstance());
        // 添加忘记密码页面fragment
        fragmentMap.put(ForGetPasswordFragment.TAG, ForGetPasswordFragment.getInstance());
        // 添加OCR扫描页面fragment
        fragmentMap.put(BDOcrFragment.TAG, BDOcrFragment.getInstance());
        // 添加工具包fragment
        fragmentMap.put(ToolsFragment.TAG, ToolsFragment.getInstance());
        // 添加查看名片fragment
        fragmentMap.put(ShowCardFragment.TAG, ShowCardFragment.getInstance());
        // 添加支付vip页面fragment
        fragmentMap.put(OpenVipFragment.TAG, OpenVipFragment.getInstance());
        // 添加订单取消页面fragment
        fragmentMap.put(OrderCancelFragment.TAG, OrderCancelFragment.getInstance());
        // 添加开通成功页面fragment
        fragmentMap.put(OpenSucceedFragment.TAG, OpenSucceedFragment.getInstance());
        // 添加开通失败页面fragment
        fragmentMap.put(OpenFailureFragment.TAG, OpenFailureFragment.getInstance());
        // 添加扫描产生识别卡片页面fragment
        fragmentMap.put(ScanCameraResultFragment.TAG, ScanCameraResultFragment.getInstance());
        // 添加自定义卡包fragment
        fragmentMap.put(CustomCardFragment.TAG, CustomCardFragment.getInstance());
        // 添加等待服务页面fragment
        fragmentMap.put(AwaitServiceFragment.TAG, AwaitServiceFragment.getInstance());
        // 添加开票信息页面fragment
        fragmentMap.put(BillFragment.TAG, BillFragment.getInstance());
        // 添加我的发票页面fragment
        fragmentMap.put(BillMessageFragment.TAG, BillMessageFragment.getInstance());
        // 添加开通名片包页面fragment
        fragmentMap.put(VipOpenCardFragment.TAG, VipOpenCardFragment.getInstance());
        // 添加开通会员页面fragment
        fragmentMap.put(NewOpenVipFragment.TAG, NewOpenVipFragment.getInstance());
        // 添加名片票据管理页面fragment
        fragmentMap.put(CardBillManagerFragment.TAG, CardBillManagerFragment.getInstance());
        // 添加vip续费页面fragment
        fragmentMap.put(VipRenewFragment.TAG, VipRenewFragment.getInstance());
        // 添加联系人编辑页面fragment
        fragmentMap.put(ContactEditFragment.TAG, ContactEditFragment.getInstance());
        // 添加编辑资料fragment
        fragmentMap.put(InformationFragment.TAG, InformationFragment.getInstance());
        // 添加在线页面fragment
        fragmentMap.put(OnlineFragment.TAG, OnlineFragment.getInstance());
    }
}
