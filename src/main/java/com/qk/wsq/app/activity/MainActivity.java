/*
 * Hosts the app's screens as fragments in one activity and routes between them. Callbacks
 * registered on the shared FunctionsManage by setFunctionsForFragment turn a screen id and its
 * arguments into onEnter, which hides the current fragment and shows or adds the next.
 * mListFragment mirrors the back stack with MainFragment at index 0, so every back or pop path
 * trims it together with fragmentManager and resets curFragment. At start the activity checks the
 * network, handles a card-collect link, replays saved fragments by tag, shows MainFragment, runs
 * an update check, then requests permissions and stores one location fix in shared preferences.
 */
package com.qk.wsq.app.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.WindowManager;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.example.wsq.library.struct.FunctionNoParamNoResult;
import com.example.wsq.library.struct.FunctionWithParamOnly;
import com.example.wsq.library.struct.FunctionsManage;
import com.example.wsq.library.utils.AppManager;
import com.example.wsq.library.utils.LogUtils;
import com.example.wsq.library.utils.NetworkUtils;
import com.example.wsq.library.utils.SharedTools;
import com.example.wsq.library.utils.ToastUtils;
import com.example.wsq.library.view.alertdialog.CustomDefaultDialog;
import com.qk.wsq.app.R;
import com.qk.wsq.app.base.BaseActivity;
import com.qk.wsq.app.base.BaseApplication;
import com.qk.wsq.app.base.BaseFragment;
import com.qk.wsq.app.constant.FragmentIDs;
import com.qk.wsq.app.fragment.MapFragment;
import com.qk.wsq.app.fragment.WebFragment;
import com.qk.wsq.app.fragment.main.MainFragment;
import com.qk.wsq.app.fragment.main.MenuFragment;
import com.qk.wsq.app.fragment.scan.BusinessCardCameraFragment;
import com.qk.wsq.app.fragment.scan.ScanCameraResultFragment;
import com.qk.wsq.app.fragment.scan.ScanFragment;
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
import com.qk.wsq.app.mvp.presenter.UserPresenter;
import com.qk.wsq.app.mvp.view.DefaultView;
import com.qk.wsq.app.tools.status.AppStatus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements DefaultView, so the presenter's results for the update check, card collection and web
 * request arrive at showData, onAddCARDCollect and onWeb below.
 */
public class MainActivity extends BaseActivity<DefaultView, UserPresenter<DefaultView>> implements DefaultView {
    /**
     * 当前显示fragment id
     */
    private int fragmentId = 0;
    /**
     * Selected menu position. The menu callback writes it, it is saved and restored under
     * "menu_poi", and it is handed to MainFragment as its argument at startup.
     */
    private int menuId = 0;
    private FragmentManager fragmentManager;
    /**
     * Fragment now shown. onEnter hides it before showing the next, and every back path resets it
     * to the new last element of mListFragment.
     */
    private Fragment curFragment;
    /**
     * Fragments in the order they were added, with MainFragment at index 0. The back paths trim it
     * from the end alongside popBackStack so both stay in step, and onSaveInstanceState saves the
     * tag of every entry after index 0.
     */
    private List<Fragment> mListFragment;
    /**
     * Shared-preference keys removed by onExitApp when the user logs out, so the stored token,
     * profile fields and password are cleared together.
     */
    public static String[] clearUserInfo = new String[]{"token", "name", "mobile", "password", "avatar", "id"};

    /**
     * Gives BaseActivity the presenter that this class uses as ipresenter for network checks,
     * update checks and card collection.
     */
    @Override
    protected UserPresenter<DefaultView> createPresenter() {
        return new UserPresenter<>();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mListFragment = new ArrayList<>();
        // Used for every transaction and pop in this class, so it is set before anything below can
        // call onEnter.
        fragmentManager = getSupportFragmentManager();
        // A missing connection only shows a dialog whose button opens the wireless settings.
        // Startup carries on either way.
        if (!NetworkUtils.isConnected()) {
            onShowDialog("提示", "请检查您的网络", "确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    NetworkUtils.openWirelessSettings();
                    dialog.dismiss();
                }
            });
        }
        // A link that launched the activity carries the card owner's name and id as query
        // parameters. A missing parameter gives null, which appears as "null" in the message and
        // is passed on as the id.
        Uri uri = getIntent().getData();
        if (uri != null) {
            final String name, id;
            name = uri.getQueryParameter("name");
            id = uri.getQueryParameter("id");
            String scheme = uri.getScheme();
            String host = uri.getHost();
            String port = uri.getPort() + "";
            String path = uri.getPath();
            String query = uri.getQuery();

            // The cancel button only dismisses, so nothing is collected.
            CustomDefaultDialog.Builder builder = new CustomDefaultDialog.Builder(this);
            builder.setCancelBtn("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                }
            }).setOkBtn("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    // Without a stored token the map screen is opened first. The collect request
                    // below is still sent whenever the network check passes.
                    if (TextUtils.isEmpty(SharedTools.getInstance(MainActivity.this).onGetString("token"))) {
                        onEnter(MapFragment.getInstance(), MapFragment.TAG, null, true);
                    }

                    dialogInterface.dismiss();
                    // Any exception from the presenter is only printed, so a failed request leaves
                    // the dialog closed and shows nothing.
                    try {
                        if (ipresenter.network()) {
                            ipresenter.onScanCardCollect(id);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }).setTitle("提示").setMessage("请确认收藏" + name + "的名片吗？").create().show();

            System.out.println(name);
        }

        // Restores screens saved by onSaveInstanceState. Each saved tag becomes a delayed message
        // for handler, which re-enters that fragment by tag.
        if (savedInstanceState != null && savedInstanceState.containsKey("f_tag")) {
            String[] infos;
            infos = savedInstanceState.getStringArray("f_tag");
            LogUtils.d("tag:  " + Arrays.toString(infos));
            menuId = savedInstanceState.getInt("menu_poi");
            for (int i = 0; i < infos.length; i++) {
                Message msg = new Message();
                msg.obj = infos[i];
                // The delay depends only on the tag count, e.g. 3 tags give 530 ms each. The
                // messages are queued in loop order and run after the synchronous onEnter of
                // MainFragment below, so MainFragment takes index 0 of mListFragment and the
                // restored screens follow in saved order.
                handler.sendMessageDelayed(msg, infos.length * 10 + 500);
            }
        }
        // MainFragment is entered without a back-stack entry, so popping the back stack never
        // removes it and it stays at index 0 of mListFragment.
        Bundle args = new Bundle();
        args.putInt("menu_poi", menuId);
        onEnter(MainFragment.getInstance(), MainFragment.TAG, args, false);
        // Any exception from the network check or the update request is only printed, and startup
        // continues to the permission request.
        try {
            if (ipresenter.network()) {
                ipresenter.onCheckUpdate(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Permissions are requested last. Location starts only from the permission listener's
        // onFinish.
        onApplyPermission();
    }

    /**
     * super.onSaveInstanceState is not called, so a restore depends only on the menu index and tag
     * array written here, which initView reads back.
     */
    @SuppressLint("MissingSuperCall")
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // MainFragment is skipped because initView always adds it again. For example, the list
        // [Main, Search, Web] saves the tags of Search and Web, in that order.
        outState.putInt("menu_poi", menuId);
        String[] infos = new String[mListFragment.size() - 1];
        for (int i = 1; i < mListFragment.size(); i++) {
            infos[i - 1] = mListFragment.get(i).getTag();
        }
        outState.putStringArray("f_tag", infos);

    }

    /**
     * 打开新页面
     *
     * @param newF
     */
    private void onEnter(Fragment newF, String tag, boolean isAddBackStack) {
        // Delegates with no arguments bundle, so a fragment that already carries arguments keeps
        // them.
        onEnter(newF, tag, null, isAddBackStack);
    }

    /**
     * Shows newF as the current screen. The current fragment is hidden, and newF is added to
     * layout_content and to mListFragment only if it is not yet added; then it is shown. An
     * already added fragment is only shown again: its arguments are not replaced, it is not
     * appended to mListFragment again and no back-stack entry is made.
     */
    @SuppressLint("NewApi")
    private void onEnter(Fragment newF, String tag, Bundle bundle, boolean isAddBackStack) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (curFragment != null) {
            transaction.hide(curFragment);
        }
        if (!newF.isAdded()) {
            if (bundle != null) {
                newF.setArguments(bundle);
            }
            // Appending here, when the transaction is built, keeps mListFragment in the same order
            // as the back-stack entries that the back paths pop.
            mListFragment.add(newF);
            transaction.add(R.id.layout_content, newF, tag);
            // Only fragments entered with true get an entry that popBackStack can undo.
            // MainFragment is entered with false, so it stays underneath.
            if (isAddBackStack) {
                transaction.addToBackStack(tag);
            }
        }
        transaction.show(newF);
        // After state is saved, a plain commit throws IllegalStateException, so the loss-allowing
        // commit is used then. Either way the transaction runs asynchronously.
        if (fragmentManager.isStateSaved()) {
            transaction.commitAllowingStateLoss();
        } else {
            transaction.commit();
        }
        /**
         * 当前显示fragment
         */
        curFragment = newF;
    }

    /**
     * 给fragment设置方法功能
     */
    public void setFunctionsForFragment(String tag) {
        // Registers this activity's callbacks on the shared FunctionsManage and hands the manager
        // to the fragment found by this tag. Each callback is keyed by a constant from
        // MenuFragment, BaseFragment or CardManagerFragment, and that key selects which callback a
        // caller reaches.
        BaseFragment baseF = (BaseFragment) getSupportFragmentManager().findFragmentByTag(tag);
        FunctionsManage manage = FunctionsManage.getInstance();
        // Menu selection: stores the index in menuId and, when the main screen is current, tells
        // MainFragment to show that section.
        manage.addFunction(new FunctionWithParamOnly<Integer>(MenuFragment.INTERFACE_WITHP) {
            @Override
            public void function(Integer result) {
                menuId = result;
                if (curFragment instanceof MainFragment) {
                    ((MainFragment) curFragment).onShowFragnentContent(result);
                }
            }
        });

        // Main router. result[0] is a screen id from FragmentIDs, and the remaining elements are
        // that screen's arguments in a fixed order.
        manage.addFunction(new FunctionWithParamOnly<Object[]>(BaseFragment._INTERFACE_WITHP) {

            @SuppressLint("NewApi")
            @Override
            public void function(Object... result) {
                // The status bar is switched to light mode on white for every call, before the
                // arguments are checked.
                AppStatus.setStatusBarLightMode(MainActivity.this, Color.WHITE);
                try {
                    // At least two elements are needed, even for screens that read nothing after
                    // the id, e.g. {F_CityFragment, null}. A lone id throws here and is only shown
                    // as a toast.
                    if (result.length <= 1) {
                        throw new Exception("参数不正确");
                    }
                    // The cast needs an Integer. Any failed cast, parse or index in the cases
                    // below is caught at the end and shown as a toast with the exception message.
                    fragmentId = (int) result[0];
                    Bundle bundle;
                    switch (fragmentId) {
                        case FragmentIDs.F_SearchFragment:
                            bundle = new Bundle();
                            bundle.putString("type", "" + result[1]);
                            onEnter(SearchFragment.getInstance(), SearchFragment.TAG, bundle, true);
                            break;
                        case FragmentIDs.F_TypeFilerFragment:
                            bundle = new Bundle();
                            bundle.putString("type", "" + result[1]);
                            onEnter(TypeFilerFragment.getInstance(), TypeFilerFragment.TAG, bundle, true);
                            break;
                        case FragmentIDs.F_CityFragment:
                            onEnter(CityFragment.getInstance(), CityFragment.TAG, true);
                            break;
                        case FragmentIDs.F_LoginFragment:
                            onEnter(LoginFragment.getInstance(), LoginFragment.TAG, true);
                            break;
                        case FragmentIDs.F_RegisterFragment:
                            onEnter(RegisterFragment.getInstance(), RegisterFragment.TAG, true);
                            break;
                        case FragmentIDs.F_CardManagerFragment:
                            onEnter(CardManagerFragment.getInstance(), CardManagerFragment.TAG, true);
                            break;
                        // This id is accepted but does nothing.
                        case 7:
                            break;
                        case FragmentIDs.F_EditCardFragment:
                            Bundle bundle8 = new Bundle();
                            // Each extra is put only when its element is non-null and not empty as
                            // text. result[2] must hold an Integer for the cast.
                            if (result[1] != null && !TextUtils.isEmpty(result[1].toString())) {
                                bundle8.putSerializable("data", (Serializable) result[1]);
                            }
                            if (result[2] != null && !TextUtils.isEmpty(result[2].toString())) {
                                bundle8.putInt("cardType", (int) result[2]);
                            }
                            onEnter(EditCardFragment.getInstance(), EditCardFragment.TAG, bundle8, true);
                            break;
                        case FragmentIDs.F_ContactFragment:
                            onEnter(ContactFragment.getInstance(), ContactFragment.TAG, true);
                            break;
                        case FragmentIDs.F_AllCardPackageFragment:
                            Bundle bundle12 = new Bundle();
                            bundle12.putInt("type", (int) result[1]);
                            onEnter(AllCardPackageFragment.getInstance(), AllCardPackageFragment.TAG, bundle12, true);
                            break;
                        case FragmentIDs.F_SettingFragment:
                            onEnter(SettingFragment.getInstance(), SettingFragment.TAG, true);
                            break;
                        case FragmentIDs.F_UpdatePasswordFragment:
                            onEnter(UpdatePasswordFragment.getInstance(), UpdatePasswordFragment.TAG, true);
                            break;
                        case FragmentIDs.F_AboutFragment:
                            onEnter(AboutFragment.getInstance(), AboutFragment.TAG, true);
                            break;
                        case FragmentIDs.F_WebFragment:
                            // A null URL becomes an empty string and shows the empty-address toast
                            // instead of opening the page.
                            String url = result[1] == null ? "" : "" + result[1];
                            if (!TextUtils.isEmpty(url)) {
                                Bundle web = new Bundle();
                                web.putString("url", "" + result[1]);
                                // A third element is passed as data only when the array has
                                // exactly three elements.
                                if (result.length == 3) {
                                    web.putSerializable("data", (Serializable) result[2]);
                                }
                                onEnter(WebFragment.getInstance(), WebFragment.TAG, web, true);
                            } else {
                                ToastUtils.onToast("地址为空");
                            }
                            break;
                        // Here result[1] is compared as text. "0" asks to log out, which clears
                        // user info and then opens LoginFragment; "1" toasts result[2]; any other
                        // value does nothing.
                        case 17:
                            switch ("" + result[1]) {
                                case "0":
                                    onExitApp(true, 0);
                                    break;
                                case "1":
                                    ToastUtils.onToast("您点击了" + result[2]);
                                    break;
                            }
                            break;
                        case FragmentIDs.F_SearchResultFragment:
                            // String concatenation turns null into "null", so only empty strings
                            // trip the check below. For example, {id, "", "abc"} toasts, while
                            // {id, null, "abc"} opens the results.
                            String t = "" + result[1];
                            String k = "" + result[2];
                            if (TextUtils.isEmpty(t) || TextUtils.isEmpty(k)) {
                                ToastUtils.onToast("搜索内容不能为空");

                            } else {
                                Bundle bundle1 = new Bundle();
                                bundle1.putString("type", "" + result[1]);
                                bundle1.putString("search_keywords", "" + result[2]);
                                onEnter(SearchResultFragment.getInstace(), SearchResultFragment.TAG, bundle1, true);
                            }
                            break;
                        // result[1] must be an Integer from 0 to 3 that selects one of four
                        // collection lists. Other values open nothing.
                        case FragmentIDs.F_CollectFragment://收藏列表
                            switch ((int) result[1]) {
                                case 0:
                                    onEnter(CollectCompanyFragment.getInstance(), CollectCompanyFragment.TAG, true);
                                    break;
                                case 1:
                                    onEnter(CollectWholesaleFragment.getInstance(), CollectWholesaleFragment.TAG, true);
                                    break;
                                case 2:
                                    onEnter(CollectAttractFragment.getInstance(), CollectAttractFragment.TAG, true);
                                    break;
                                case 3:
                                    onEnter(CollectInviteJobFragment.getInstance(), CollectInviteJobFragment.TAG, true);
                                    break;
                            }
                            break;
                        case FragmentIDs.F_ContactDetailsFragment:
                            Bundle bundle21 = new Bundle();
                            bundle21.putSerializable("data", (Serializable) result[1]);
                            onEnter(ContactDetailsFragment.getInstance(), ContactDetailsFragment.TAG, bundle21, true);
                            break;
                        case FragmentIDs.F_ForGetPasswordFragment:
                            onEnter(ForGetPasswordFragment.getInstance(), ForGetPasswordFragment.TAG, true);
                            break;
                        case FragmentIDs.F_BDOcrFragment:
                            onEnter(BDOcrFragment.getInstance(), BDOcrFragment.TAG, true);
                            break;
                        case FragmentIDs.F_ToolsFragment:
                            onEnter(ToolsFragment.getInstance(), ToolsFragment.TAG, true);
                            break;
                        case FragmentIDs.F_ShowCardFragment:
                            onEnter(ShowCardFragment.getInstance(), ShowCardFragment.TAG, true);
                            break;
                        case FragmentIDs.F_OpenVipFragment:
                            onEnter(OpenVipFragment.getInstance(), OpenVipFragment.TAG, true);

                            break;
                        case FragmentIDs.F_OrderCancelFragment:
                            Bundle codeBundle = new Bundle();
                            // Extras are filled only when result[1] is non-empty, and then
                            // result[1] through result[4] are all read. result[4] becomes true
                            // only when its text is "true", ignoring case.
                            if (result[1] != null && !TextUtils.isEmpty(result[1].toString())) {
                                codeBundle.putSerializable("data", (Serializable) result[1]);
                                codeBundle.putSerializable("data2", (Serializable) result[2]);
                                codeBundle.putString("orderNo", result[3] + "");
                                codeBundle.putBoolean("ISFIRSTYEAR", Boolean.parseBoolean(result[4].toString()));
                            }
                            onEnter(OrderCancelFragment.getInstance(), OrderCancelFragment.TAG, codeBundle, true);

                            break;
                        case FragmentIDs.F_OpenSucceedFragment:
                            Bundle succeedBundle = new Bundle();
                            // Same shape as the cancel route, except that result[3] must be an
                            // Integer and is stored under "pay".
                            if (result[1] != null && !TextUtils.isEmpty(result[1].toString())) {
                                succeedBundle.putSerializable("data", (Serializable) result[1]);
                                succeedBundle.putSerializable("data2", (Serializable) result[2]);
                                succeedBundle.putInt("pay", (int) result[3]);
                                succeedBundle.putBoolean("ISFIRSTYEAR", Boolean.parseBoolean(result[4].toString()));
                            }
                            onEnter(OpenSucceedFragment.getInstance(), OpenSucceedFragment.TAG, succeedBundle, true);
                            break;
                        case FragmentIDs.F_OpenFailureFragment:
                            Bundle failureBundle = new Bundle();
                            // Only result[1] to result[3] are read here, and result[3] is stored
                            // as text under "orderNo".
                            if (result[1] != null && !TextUtils.isEmpty(result[1].toString())) {
                                failureBundle.putSerializable("data", (Serializable) result[1]);
                                failureBundle.putSerializable("data2", (Serializable) result[2]);
                                failureBundle.putString("orderNo", result[3] + "");
                            }

                            onEnter(OpenFailureFragment.getInstance(), OpenFailureFragment.TAG, failureBundle, true);
                            break;
                        case FragmentIDs.F_ScanFragment:
                            bundle = new Bundle();
                            bundle.putInt("type", (int) result[1]);
                            onEnter(ScanFragment.getInstance(), ScanFragment.TAG, bundle, true);
                            break;
                        case FragmentIDs.F_BusinessCardCameraFragment:
                            bundle = new Bundle();
                            bundle.putBoolean("showBusinessTitle", (boolean) result[1]);
                            onEnter(BusinessCardCameraFragment.getInstance(), BusinessCardCameraFragment.TAG, bundle, true);
                            break;
                        case FragmentIDs.F_ScanCameraResultFragment:
                            bundle = new Bundle();
                            bundle.putString("url", (String) result[1]);
                            onEnter(ScanCameraResultFragment.getInstance(), ScanCameraResultFragment.TAG, bundle, true);
                            break;
                        case FragmentIDs.F_CustomCardFragment:
                            onEnter(CustomCardFragment.getInstance(), CustomCardFragment.TAG, true);
                            break;
                        case FragmentIDs.F_AwaitServiceFragment:
                            onEnter(AwaitServiceFragment.getInstance(), AwaitServiceFragment.TAG, true);
                            break;
                        case FragmentIDs.F_MapFragment:
                            bundle = new Bundle();
                            bundle.putString("address", (String) result[1]);
                            // Coordinates are added only when both are non-null, non-empty
                            // strings. A non-numeric string makes parseDouble throw, which ends in
                            // the toast below, so the map is not opened.
                            if (result[2] != null && result[3] != null && !"".equals(result[2]) && !"".equals(result[3])) {
                                bundle.putDouble("latitude", Double.parseDouble((String) result[2]));
                                bundle.putDouble("longitude", Double.parseDouble((String) result[3]));
                            }
                            onEnter(MapFragment.getInstance(), MapFragment.TAG, bundle, true);
                            break;
                        case FragmentIDs.F_Map:
                            // Hands the coordinates and address to the first EditCardFragment in
                            // mListFragment and returns at once. With none in the list, nothing
                            // happens. result[1] and result[2] must be Doubles.
                            for (int i = 0; i < mListFragment.size(); i++) {
                                if (mListFragment.get(i) instanceof EditCardFragment) {
                                    ((EditCardFragment) mListFragment.get(i)).getLatLng((Double) result[1], (Double) result[2], (String) result[3]);
                                    return;
                                }
                            }
                            break;
                        case FragmentIDs.F_BillFragment:
                            bundle = new Bundle();
                            bundle.putInt("order_id", (int) result[1]);
                            onEnter(BillFragment.getInstance(), BillFragment.TAG, bundle, true);
                            break;
                        case FragmentIDs.F_BillMessageFragment:
                            // Seven arguments are read in this order, and the last must be an
                            // Integer order id.
                            bundle = new Bundle();
                            bundle.putString("firm_name", (String) result[1]);
                            bundle.putString("taxpayer_number", (String) result[2]);
                            bundle.putString("register_address", (String) result[3]);
                            bundle.putString("register_phone", (String) result[4]);
                            bundle.putString("bank_name", (String) result[5]);
                            bundle.putString("bank_number", (String) result[6]);
                            bundle.putInt("order_id", (int) result[7]);
                            // BillMessageFragment reads the fields above only when "type" is present.
                            bundle.putString("type", "1");
                            onEnter(BillMessageFragment.getInstance(), BillMessageFragment.TAG, bundle, true);
                            break;

                        case FragmentIDs.F_VipOpenCardFragment:
                            bundle = new Bundle();
                            bundle.putString("cardId", (String) result[1]);
                            onEnter(VipOpenCardFragment.getInstance(), VipOpenCardFragment.TAG, bundle, true);
                            break;
                        case FragmentIDs.F_NewOpenVipFragment:
                            onEnter(NewOpenVipFragment.getInstance(), NewOpenVipFragment.TAG, true);
                            break;
                        case FragmentIDs.F_CardBillManagerFragment:
                            bundle = new Bundle();
                            bundle.putInt("cardId", (int) result[1]);
                            onEnter(CardBillManagerFragment.getInstance(), CardBillManagerFragment.TAG, bundle, true);
                            break;
                        case FragmentIDs.F_VipRenewFragment:
                            bundle = new Bundle();
                            bundle.putInt("cardId", (int) result[1]);
                            bundle.putInt("cardType", (int) result[2]);
                            onEnter(VipRenewFragment.getInstance(), VipRenewFragment.TAG, bundle, true);
                            break;
                        case FragmentIDs.F_ContactEditFragment:
                            // Same argument rules as the edit-card route: each extra is put only
                            // when its element is non-empty.
                            Bundle bundle47 = new Bundle();
                            if (result[1] != null && !TextUtils.isEmpty(result[1].toString())) {
                                bundle47.putSerializable("data", (Serializable) result[1]);
                            }
                            if (result[2] != null && !TextUtils.isEmpty(result[2].toString())) {
                                bundle47.putInt("cardType", (int) result[2]);
                            }
                            onEnter(ContactEditFragment.getInstance(), ContactEditFragment.TAG, bundle47, true);
                            break;
                        case FragmentIDs.F_InformationFramgnt:
                            onEnter(InformationFragment.getInstance(), InformationFragment.TAG, true);
                            break;
                        case FragmentIDs.F_OnlineFragment:
                            onEnter(OnlineFragment.getInstance(), OnlineFragment.TAG, true);
                            break;
                        // An id with no case throws, and the catch below shows its message.
                        default:
                            throw new Exception("未知的ID");
                    }
                } catch (Exception e) {
                    // Every failure in the router ends here. The exception message is toasted, the
                    // stack trace is printed and the current screen stays.
                    ToastUtils.onToast(e.getMessage());
                    e.printStackTrace();
                }
            }
        });

        // Plain back request from a fragment, handled like the back key's default path.
        manage.addFunction(new FunctionNoParamNoResult(BaseFragment.INTERFACE_BACK) {
            @Override
            public void function() {
                onKeyBack();
            }

        });
        // Pops screens until the fragment with the given tag is on top, never going below index 0.
        // For example, with list [Main, A, B, C] and the tag of A, C and B are popped, then A
        // matches and the loop stops. If no tag matches, everything above MainFragment is popped.
        manage.addFunction(new FunctionWithParamOnly<String>(BaseFragment.INTERFACE_BACK_PAGE) {
            @Override
            public void function(String result) {
                for (int i = mListFragment.size() - 1; i > 0; i--) {
                    if (mListFragment.get(i).getTag().equals(result)) {
                        break;
                    }
                    // Each pass pops one back-stack entry and removes the last list element,
                    // keeping both in step. Since i falls by one as the list shrinks, get(i)
                    // always reads the current top.
                    fragmentManager.popBackStack();
                    mListFragment.remove(mListFragment.size() - 1);
                    curFragment = mListFragment.get(mListFragment.size() - 1);
                }
            }
        });
        // Closes every screen opened above CardManagerFragment, through onFragmentFinish.
        manage.addFunction(new FunctionNoParamNoResult(CardManagerFragment.FINISH_CURRENT) {
            @Override
            public void function() {
                onFragmentFinish();
            }
        });
        baseF.setFunctionsManager(manage);
    }
    /**
     * Pops screens from the top until a CardManagerFragment is on top, with the same loop as the
     * pop-to-tag callback. If there is none in the list, all screens above index 0 are popped.
     */
    public void onFragmentFinish() {
        for (int i = mListFragment.size() - 1; i > 0; i--) {
            if (mListFragment.get(i) instanceof CardManagerFragment) {
                break;
            }
            fragmentManager.popBackStack();
            mListFragment.remove(mListFragment.size() - 1);
            curFragment = mListFragment.get(mListFragment.size() - 1);
        }
    }

    /**
     * 返回
     */
    private void onKeyBack() {
        // The back stack is popped first. The list is trimmed only while more than MainFragment
        // remains; otherwise a quit confirmation is shown and the list is left as is.
        fragmentManager.popBackStack();
        if (mListFragment.size() > 1) {
            mListFragment.remove(mListFragment.size() - 1);
            curFragment = mListFragment.get(mListFragment.size() - 1);
        } else {
            onExitApp(false, -1);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // These three fragments receive every key before any back handling below, and their
        // handling does not stop it.
        if (curFragment instanceof OpenSucceedFragment) {
            ((OpenSucceedFragment) curFragment).onKeyDown(keyCode, event);
        }
        if (curFragment instanceof OrderCancelFragment) {
            ((OrderCancelFragment) curFragment).onKeyDown(keyCode, event);
        }
        if (curFragment instanceof AwaitServiceFragment) {
            ((AwaitServiceFragment) curFragment).onKeyDown(keyCode, event);
        }

        // The back key never reaches super. The fragments listed first handle it themselves and
        // the event is consumed; the other paths pop or confirm exit and return false.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            if (curFragment instanceof TypeFilerFragment) {
                ((TypeFilerFragment) curFragment).onKeyDown(keyCode, event);
                return true;
            } else if (curFragment instanceof OpenVipFragment) {
                ((OpenVipFragment) curFragment).onKeyDown(keyCode, event);
                return true;
            } else if (curFragment instanceof WebFragment) {
                ((WebFragment) curFragment).onKeyDown(keyCode, event);
                return true;
            } else if (curFragment instanceof CardManagerFragment) {
                ((CardManagerFragment) curFragment).onKeyDown(keyCode, event);
                return true;
            } else if (curFragment instanceof LoginFragment) {
                // On the login screen, back without a token leaves it normally. With a token, it
                // offers to quit instead.
                if (TextUtils.isEmpty(SharedTools.getInstance(this).onGetString("token"))) {
                    onKeyBack();
                    return false;
                } else {
                    onExitApp(false, -1);
                    return false;
                }
            } else {
                onKeyBack();
                return false;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Asks for confirmation before acting. type -1 asks to quit and finishes the activity; type 0
     * asks to log out and opens LoginFragment; isCache clears the clearUserInfo keys. Once the
     * user confirms, location is stopped for any type.
     */
    private void onExitApp(final boolean isCache, final int type) {
        onShowDialog("提示", type == -1 ? "您确定退出应用吗？" : "您确定退出当前用户？", "确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (isCache) {
                    SharedTools.getInstance(MainActivity.this).onClearUserInfo(clearUserInfo);
                }
                if (null != mLocationClient) {
                    mLocationClient.stopLocation();
                }
                dialog.dismiss();
                if (type == -1) {
                    finish();
                } else if (type == 0) {
                    onEnter(LoginFragment.getInstance(), LoginFragment.TAG, true);
                }

            }
        }, "取消");
    }

    @Override
    public void showData(Map<String, Object> bmap) {
        // Reads the fields under "data" as text, so a missing field becomes "null".
        String curVersionCode = AppManager.getAppVersionCode() + "";
        Map<String, Object> map = (Map<String, Object>) bmap.get("data");
        String version = map.get("version") + "";
        String update_description = map.get("update_description") + "";
        String is_forcibly = map.get("is_force") + "";
        String version_code = map.get("version_code") + "";
        String need_validate = map.get("need_validate") + "";
        String download_page = map.get("download_page") + "";

        // A prompt is shown only when need_validate is "1" and the server's code differs from the
        // installed one. The test is inequality, so installed 12 prompts for both "13" and "11".
        if (need_validate.equals("1")) {
            if (!curVersionCode.equals(version_code)) {
                onUpdate("版本号：" + version + "\n更新内容：" + update_description, is_forcibly, download_page);
            }
        }
    }

    @Override
    public void onAddCARDCollect(Map<String, Object> bmap) {
        ToastUtils.onToast("收藏成功！");
    }

    /**
     * The positive button opens the download page through ACTION_VIEW. When isForcibly is "1", the
     * second button reads quit and finishes the activity; otherwise it reads cancel and only
     * dismisses.
     */
    private void onUpdate(String msg, final String isForcibly, final String download_page) {
        onShowDialog("更新提示", msg, "更新", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Uri uri = Uri.parse("https://www.app.example/" + download_page);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        }, isForcibly.equals("1") ? "退出" : "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (isForcibly.equals("1")) {
                    finish();
                } else {
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * 所有需要的权限
     **/

    private void onApplyPermission() {
        // Each entry pairs a permission with a display label and an icon resource under fixed
        // keys. Location, phone state and storage are requested together.
        List<Map<String, Object>> listP = new ArrayList<>();
        Map<String, Object> mapL = new HashMap<>();
        mapL.put("permission", Manifest.permission.ACCESS_FINE_LOCATION);
        mapL.put("permission_name", "定位");
        mapL.put("permission_icon", R.drawable.permission_ic_location);
        listP.add(mapL);
        Map<String, Object> mapP = new HashMap<>();
        mapP.put("permission", Manifest.permission.READ_PHONE_STATE);
        mapP.put("permission_name", "手机");
        mapP.put("permission_icon", R.drawable.permission_ic_phone);
        listP.add(mapP);

        Map<String, Object> mapS = new HashMap<>();
        mapS.put("permission", Manifest.permission.READ_EXTERNAL_STORAGE);
        mapS.put("permission_name", "储存");
        mapS.put("permission_icon", R.drawable.permission_ic_storage);
        listP.add(mapS);
        // Location starts only after onFinish. On failure nothing happens, so no location is
        // stored for this run.
        onRequestPermission(listP, new OnPermissionListener() {
            @Override
            public void onFinish() {
                onStartLocation();
            }

            @Override
            public void onFail() {
            }
        });
    }

    /**
     * Created only in onStartLocation, so it stays null when permissions fail. onExitApp and
     * onDestroy check for null before using it.
     */
    private AMapLocationClient mLocationClient = null;

    /**
     * 开始定位
     */
    private void onStartLocation() {
        // Takes a single high-accuracy fix with the address included and the location cache
        // disabled. The result goes to mLocationListener.
        mLocationClient = new AMapLocationClient(this);
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setOnceLocation(true);
        option.setNeedAddress(true);
        option.setLocationCacheEnable(false);
        mLocationClient.setLocationOption(option);
        mLocationClient.setLocationListener(mLocationListener);
        mLocationClient.startLocation();
    }

    @Override
    protected void onDestroy() {
        // Releases the location client, if one was created, before the activity is torn down.
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
        super.onDestroy();
    }

    AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            if (null != amapLocation) {
                // Only error code 0 is stored. The ad code keeps its first four digits with "00"
                // appended, e.g. 123456 becomes 123400; it is saved as curLocationCode, with the
                // city name as curLocation.
                if (amapLocation.getErrorCode() == 0) {
                    String code = amapLocation.getAdCode().substring(0, 4) + "00";
                    SharedTools.getInstance(MainActivity.this).onPutData("curLocationCode", code);
                    SharedTools.getInstance(MainActivity.this).onPutData("curLocation", amapLocation.getCity());
                }
            }
        }
    };

    /**
     * This presenter callback does nothing here.
     */
    @Override
    public void onWeb(Map<String, Object> bmap) {

    }

    /**
     * The layout must contain layout_content, the container that onEnter adds every fragment to.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Portrait leaves full screen and landscape enters it. Each branch clears the opposite
        // flag first, so the two flags never apply at once.
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_PORTRAIT:
                //竖屏
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                break;
            case Configuration.ORIENTATION_LANDSCAPE:
                //横屏
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                break;
        }
    }

    /**
     * Replays a restored screen. msg.obj is a fragment tag that is looked up in
     * BaseApplication.fragmentMap and entered with a back-stack entry. An unknown tag only prints
     * a stack trace, so that screen is not restored.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            String tag = ((String) msg.obj);
            try {
                if (BaseApplication.fragmentMap.containsKey(tag)) {
                    Fragment fragment = BaseApplication.fragmentMap.get(tag);
                    onEnter(fragment, tag, true);
                } else {
                    throw new Exception("未知的tag:" + tag);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    };


}
